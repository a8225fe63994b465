/*
 * Holds a visitor-disconnected notice row; only the shared views are found, and initBaseHolder
 * returns this for chaining.
 */
package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.view.View;

/**
 * 访客断开的提示行；布局里的文字是固定的
 */
public class UserDisconnViewHolder extends BaseHolder {

    public UserDisconnViewHolder(int type) {
        super(type);
    }

    public UserDisconnViewHolder initBaseHolder(View baseView, boolean isReceive) {
        super.initBaseHolder(baseView);
        return this;
    }
}
