/*
 * Holds a visitor-connected notice row; initBaseHolder finds only the shared views and returns
 * this for chaining.
 */
package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.view.View;

/**
 * 访客接入的提示行；布局里的文字是固定的
 */
public class UserConnViewHolder extends BaseHolder {

    public UserConnViewHolder(int type) {
        super(type);
    }

    public UserConnViewHolder initBaseHolder(View baseView, boolean isReceive) {
        super.initBaseHolder(baseView);
        return this;
    }
}
