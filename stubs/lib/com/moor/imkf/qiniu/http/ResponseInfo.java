// Stand-in for the maker SDK's bundled cloud-storage client (com.moor.imkf.qiniu), which cannot be
// had: the result of one upload to the stand-in server.
package com.moor.imkf.qiniu.http;

public final class ResponseInfo {

    /** HTTP status of the upload; -1 when no answer came (network error or cancelled). */
    public final int statusCode;
    /** Why the upload failed; null when it succeeded. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    /** True when the server stored the file (HTTP 200). */
    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + "}";
    }
}
