// Stand-in for the maker SDK's bundled cloud-storage client (com.moor.imkf.qiniu), which cannot be
// had: called once on the main thread when an upload ends.
package com.moor.imkf.qiniu.storage;

import com.moor.imkf.qiniu.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    /**
     * @param key      the key the file was uploaded under
     * @param info     the outcome; info.isOK() tells success
     * @param response the server's JSON answer ({"key":..., "hash":...}), or null on failure
     */
    void complete(String key, ResponseInfo info, JSONObject response);
}
