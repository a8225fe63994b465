/*
 * Holds an image message row: initBaseHolder finds the shared row views through BaseHolder, then
 * the one content ImageView by chat_content_iv, and returns this for storing as the view's tag.
 */
package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import com.renrivia.app.cc.R;

/**
 * 图片消息行
 */
public class ImageViewHolder extends BaseHolder {

    private ImageView imageView;

    public ImageViewHolder(int type) {
        super(type);
    }

    public ImageViewHolder initBaseHolder(View baseView, boolean isReceive) {
        super.initBaseHolder(baseView);
        imageView = (ImageView) baseView.findViewById(R.id.chat_content_iv);
        return this;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
