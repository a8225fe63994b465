/*
 * Fills the row for a video call the agent started. buildChatView inflates chat_row_video_tx once
 * and stores a VideoViewHolder as the view's tag. buildChattingData later casts that holder back
 * and sets the description text, its color and the icon from message.videoStatus.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.VideoViewHolder;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.TimeUtil;

/**
 * 坐席发起的视频
 */
public class VideoTxChatRow extends BaseChatRow {

    public VideoTxChatRow(int mRowType) {
        super(mRowType);
    }

    @Override
    protected void buildChattingData(Context context, BaseHolder baseHolder, WebChatMessage message, final int position) {
        // The cast holds only for holders made by buildChatView below; any other holder type
        // throws ClassCastException.
        VideoViewHolder videoViewHolder = (VideoViewHolder) baseHolder;
        if (message != null) {
            // Same statuses as the received row: a finished call shows its length, a cancelled or
            // refused one shows in red.
            String status = NullUtil.checkNull(message.videoStatus);
            // Matching is exact: only "Hangup" and "hangup" count as a finished call, and any
            // other spelling or status sets nothing here.
            if ("Hangup".equals(status) || "hangup".equals(status)) {
                String timeStr = "";
                try {
                    // message.message carries the length in milliseconds, cut to whole seconds by
                    // integer division, so "65999" gives 65. A non-numeric or empty value throws
                    // inside the try and leaves timeStr empty, so the text ends in ": ".
                    timeStr = TimeUtil.getVideoTime(Long.parseLong(NullUtil.checkNull(message.message)) / 1000);
                } catch (Exception e) {
                }
                videoViewHolder.getDescTextView().setText(context.getString(R.string.ykf_sdk_main_talktime) + ": " + timeStr);
                videoViewHolder.getDescTextView().setTextColor(context.getResources().getColor(R.color.drawer_tv));
                videoViewHolder.getVideoIcon().setImageResource(R.drawable.chatrow_video);
            } else if ("cancel".equals(status)) {
                videoViewHolder.getDescTextView().setText(context.getString(R.string.ykf_sdk_main_videocancle));
                videoViewHolder.getDescTextView().setTextColor(context.getResources().getColor(R.color.red));
                videoViewHolder.getVideoIcon().setImageResource(R.drawable.chatrow_video_red);
            } else if ("refuse".equals(status)) {
                videoViewHolder.getDescTextView().setText(context.getString(R.string.ykf_sdk_main_videorefuse));
                videoViewHolder.getDescTextView().setTextColor(context.getResources().getColor(R.color.red));
                videoViewHolder.getVideoIcon().setImageResource(R.drawable.chatrow_video_red);
            }
        }
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_row_video_tx, null);
            // The holder is built and tagged only on first inflation; a recycled view keeps the
            // holder it already has.
            convertView.setTag(new VideoViewHolder(mRowType).initBaseHolder(convertView, false));
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        // The ordinal of VIDEO_ROW_TRANSMIT is the view type, so reordering ChatRowType changes
        // this number.
        return ChatRowType.VIDEO_ROW_TRANSMIT.ordinal();
    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View view, WebChatMessage message) {
        return false;
    }
}
