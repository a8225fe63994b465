/*
 * Holds a video call record row: initBaseHolder finds the shared views, then a status text by the
 * common chat_content_tv id and the video icon, and returns this so the row can store it as the
 * tag.
 */
package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrivia.app.cc.R;

/**
 * 视频通话记录行：状态文字和视频图标
 */
public class VideoViewHolder extends BaseHolder {

    private TextView descTextView;
    private ImageView videoIcon;

    public VideoViewHolder(int type) {
        super(type);
    }

    public VideoViewHolder initBaseHolder(View baseView, boolean isReceive) {
        super.initBaseHolder(baseView);
        descTextView = (TextView) baseView.findViewById(R.id.chat_content_tv);
        videoIcon = (ImageView) baseView.findViewById(R.id.chat_content_video_iv);
        return this;
    }

    public TextView getDescTextView() {
        return descTextView;
    }

    public ImageView getVideoIcon() {
        return videoIcon;
    }
}
