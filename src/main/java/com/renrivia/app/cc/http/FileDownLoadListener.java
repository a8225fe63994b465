/*
 * Callbacks for one file download: progress updates, then the file or a failure.
 */
package com.renrivia.app.cc.http;

import java.io.File;

public interface FileDownLoadListener {
    void onSuccess(File file);

    void onProgress(int progress);

    void onFailed();
}
