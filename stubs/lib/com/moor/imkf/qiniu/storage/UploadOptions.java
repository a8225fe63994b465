// Stand-in for the maker SDK's bundled cloud-storage client (com.moor.imkf.qiniu), which cannot be
// had: optional settings of one upload.
package com.moor.imkf.qiniu.storage;

import java.util.Map;

public final class UploadOptions {

    /** Extra query parameters sent with the upload; may be null. */
    final Map<String, String> params;
    /** Content type of the file; null sends application/octet-stream. */
    final String mimeType;
    /** Kept for the callers' signature; the stand-in server checks no CRC. */
    final boolean checkCrc;
    /** May be null. */
    final UpProgressHandler progressHandler;
    /** May be null. */
    final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
