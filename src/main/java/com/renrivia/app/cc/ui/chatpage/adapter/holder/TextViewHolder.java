/*
 * Holds a text message row's shared views plus its one text view.
 */
package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.renrivia.app.cc.R;

/**
 * 文本消息行
 */
public class TextViewHolder extends BaseHolder {

    private TextView descTextView;

    public TextViewHolder(int type) {
        super(type);
    }

    public TextViewHolder initBaseHolder(View baseView, boolean isReceive) {
        super.initBaseHolder(baseView);
        descTextView = (TextView) baseView.findViewById(R.id.chat_content_tv);
        return this;
    }

    public TextView getDescTextView() {
        // A null field is looked up again on the base view, so initBaseHolder must have run first
        // or getBaseView returns null.
        if (descTextView == null) {
            descTextView = (TextView) getBaseView().findViewById(R.id.chat_content_tv);
        }
        return descTextView;
    }
}
