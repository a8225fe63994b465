/*
 * Holds a notice row: the shared row views plus one text view, found by the same chat_content_tv
 * id text rows use.
 */
package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.renrivia.app.cc.R;

/**
 * 评价/客服接入离开的提示行
 */
public class IMCSRViewHolder extends BaseHolder {

    private TextView descTextView;

    public IMCSRViewHolder(int type) {
        super(type);
    }

    public IMCSRViewHolder initBaseHolder(View baseView, boolean isReceive) {
        super.initBaseHolder(baseView);
        descTextView = (TextView) baseView.findViewById(R.id.chat_content_tv);
        return this;
    }

    public TextView getDescTextView() {
        return descTextView;
    }
}
