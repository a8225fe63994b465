// Stand-in for the maker SDK's bundled cloud-storage client (com.moor.imkf.qiniu), which cannot be
// had: upload progress, reported on the main thread.
package com.moor.imkf.qiniu.storage;

public interface UpProgressHandler {

    /**
     * @param percent the share of the file sent so far, from 0.0 to 1.0
     */
    void progress(String key, double percent);
}
