/*
 * Holds a revoked-message notice row; initBaseHolder only finds the shared views and returns this
 * for chaining.
 */
package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.view.View;

/**
 * 撤回消息的提示行；布局里的文字是固定的，只需要公共控件
 */
public class IMRevokeViewHolder extends BaseHolder {

    public IMRevokeViewHolder(int type) {
        super(type);
    }

    public IMRevokeViewHolder initBaseHolder(View baseView, boolean isReceive) {
        super.initBaseHolder(baseView);
        return this;
    }
}
