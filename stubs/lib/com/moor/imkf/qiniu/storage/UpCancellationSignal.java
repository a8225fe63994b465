// Stand-in for the maker SDK's bundled cloud-storage client (com.moor.imkf.qiniu), which cannot be
// had: lets the caller stop an upload that is under way (the last UploadOptions argument).
package com.moor.imkf.qiniu.storage;

public interface UpCancellationSignal {

    boolean isCancelled();
}
