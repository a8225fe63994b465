package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renrivia.app.cc.R;

/**
 * 聊天行的公共控件：时间、头像、发送状态和上传进度。
 * Views missing from a row's layout stay null; the send-state views exist only in rows that can
 * hold an outgoing message.
 */
public class BaseHolder {

    /**
     * The ChatRowType id of the row that created this holder.
     */
    protected int type;
    protected View baseView;

    private TextView chattingTime;
    private ImageView chattingAvatar;
    private TextView chattingAvatar_tv;
    private ImageView uploadState;
    private ProgressBar uploadProgressBar;

    public BaseHolder(int type) {
        this.type = type;
    }

    /**
     * Finds the views every row shares. Subclasses call this first and then find their own.
     */
    public BaseHolder initBaseHolder(View baseView) {
        this.baseView = baseView;
        chattingTime = (TextView) baseView.findViewById(R.id.chatting_time_tv);
        chattingAvatar = (ImageView) baseView.findViewById(R.id.chatting_avatar_iv);
        chattingAvatar_tv = (TextView) baseView.findViewById(R.id.chatting_avatar_tv);
        uploadState = (ImageView) baseView.findViewById(R.id.chatting_state_iv);
        uploadProgressBar = (ProgressBar) baseView.findViewById(R.id.uploading_pb);
        return this;
    }

    public View getBaseView() {
        return baseView;
    }

    public TextView getChattingTime() {
        return chattingTime;
    }

    public ImageView getChattingAvatar() {
        return chattingAvatar;
    }

    public TextView getChattingAvatar_tv() {
        return chattingAvatar_tv;
    }

    /**
     * 发送失败时显示的重发图标
     */
    public ImageView getUploadState() {
        return uploadState;
    }

    public ProgressBar getUploadProgressBar() {
        return uploadProgressBar;
    }
}
