/*
 * Holds the views of a file message row: type icon, file name, size, status text and a progress
 * bar. initBaseHolder must run once on the inflated row before any getter is used, since it fills
 * BaseHolder's shared views and then these five; it returns this typed as FileViewHolder so the
 * call can be chained into setTag.
 */
package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renrivia.app.cc.R;

/**
 * 文件消息行：图标、文件名、大小、状态和上传/下载进度
 */
public class FileViewHolder extends BaseHolder {

    private ImageView chat_content_iv_icon;
    private TextView chat_content_tv_name;
    private TextView chat_content_tv_size;
    private TextView chat_content_tv_status;
    private ProgressBar chat_content_pb_progress;

    public FileViewHolder(int type) {
        super(type);
    }

    public FileViewHolder initBaseHolder(View baseView, boolean isReceive) {
        super.initBaseHolder(baseView);
        chat_content_iv_icon = (ImageView) baseView.findViewById(R.id.chat_content_iv_icon);
        chat_content_tv_name = (TextView) baseView.findViewById(R.id.chat_content_tv_name);
        chat_content_tv_size = (TextView) baseView.findViewById(R.id.chat_content_tv_size);
        chat_content_tv_status = (TextView) baseView.findViewById(R.id.chat_content_tv_status);
        // This progress bar is the row's own, separate from BaseHolder's upload progress bar found
        // by the super call.
        chat_content_pb_progress = (ProgressBar) baseView.findViewById(R.id.chat_content_pb_progress);
        return this;
    }

    public ImageView getChat_content_iv_icon() {
        return chat_content_iv_icon;
    }

    public TextView getChat_content_tv_name() {
        return chat_content_tv_name;
    }

    public TextView getChat_content_tv_size() {
        return chat_content_tv_size;
    }

    public TextView getChat_content_tv_status() {
        return chat_content_tv_status;
    }

    public ProgressBar getChat_content_pb_progress() {
        return chat_content_pb_progress;
    }
}
