/*
 * Holds a screen-share message row; initBaseHolder finds the shared views, then the text view by
 * chat_content_tv, the same id TextViewHolder looks up, and returns this.
 */
package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.renrivia.app.cc.R;

/**
 * 屏幕分享消息行，使用文本消息的布局
 */
public class ScreenShareHolder extends BaseHolder {

    private TextView descTextView;

    public ScreenShareHolder(int type) {
        super(type);
    }

    public ScreenShareHolder initBaseHolder(View baseView, boolean isReceive) {
        super.initBaseHolder(baseView);
        descTextView = (TextView) baseView.findViewById(R.id.chat_content_tv);
        return this;
    }

    public TextView getDescTextView() {
        return descTextView;
    }
}
