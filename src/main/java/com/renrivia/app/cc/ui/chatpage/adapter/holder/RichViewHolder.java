/*
 * Holds a rich message row: a container layout with a title, a description and an image.
 * initBaseHolder fills the shared views through BaseHolder, then these four by their kf_chat_rich
 * ids, and returns this for use as the row view's tag; the getters return the found views
 * unchanged.
 */
package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrivia.app.cc.R;

/**
 * 图文消息行：标题、描述和图片，整块可点击
 */
public class RichViewHolder extends BaseHolder {

    private LinearLayout kf_chat_rich_lin;
    private TextView title;
    private TextView content;
    private ImageView imageView;

    public RichViewHolder(int type) {
        super(type);
    }

    public RichViewHolder initBaseHolder(View baseView, boolean isReceive) {
        super.initBaseHolder(baseView);
        // Each field stays null if its id is absent from the inflated layout.
        kf_chat_rich_lin = (LinearLayout) baseView.findViewById(R.id.kf_chat_rich_lin);
        title = (TextView) baseView.findViewById(R.id.kf_chat_rich_title);
        content = (TextView) baseView.findViewById(R.id.kf_chat_rich_content);
        imageView = (ImageView) baseView.findViewById(R.id.kf_chat_rich_iv);
        return this;
    }

    public LinearLayout getKf_chat_rich_lin() {
        return kf_chat_rich_lin;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getContent() {
        return content;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
