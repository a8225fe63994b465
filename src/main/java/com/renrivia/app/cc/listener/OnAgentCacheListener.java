/*
 * Callback pair telling a caller whether an agent cache load succeeded or failed.
 */
package com.renrivia.app.cc.listener;

public interface OnAgentCacheListener {
    void onLoadSuccess();
    void onLoadFail();
}
