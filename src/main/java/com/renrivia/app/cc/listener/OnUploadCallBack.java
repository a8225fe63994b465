/*
 * Reports an upload's outcome, its progress, or a failure to obtain an upload token.
 */
package com.renrivia.app.cc.listener;

public interface OnUploadCallBack {
    void onUploadSuccess(String fileKey);
    void onUploadFailed();
    void onUploadProgress(int progress);
    void onGetTokenFailed();
}
