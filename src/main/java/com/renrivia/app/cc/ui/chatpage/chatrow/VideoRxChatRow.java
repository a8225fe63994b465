/*
 * Shows a received video-call record. buildChatView inflates the received-video layout once and
 * keeps a VideoViewHolder in its tag, and buildChattingData then picks the label, text color and
 * icon from message.videoStatus. A hang-up shows the talk time read from the message body, while
 * cancel and refuse use red text and a red icon.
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
 * 接收到的视频
 */
public class VideoRxChatRow extends BaseChatRow {
    private Context context;

    public VideoRxChatRow(int mRowType) {
        super(mRowType);
    }

    @Override
    protected void buildChattingData(Context context, BaseHolder baseHolder, WebChatMessage message, final int position) {
        this.context = context;
        VideoViewHolder videoViewHolder = (VideoViewHolder) baseHolder;

        if (message != null) {
            // Hangup is matched in two spellings. A status other than hangup, cancel or refuse
            // changes no views, so the row keeps whatever an earlier bind set.
            if ("Hangup".equals(NullUtil.checkNull(message.videoStatus)) || "hangup".equals(NullUtil.checkNull(message.videoStatus))) {
                String timeStr = "";
                try {
                    // The body is parsed as a number and divided by 1000 before formatting, e.g.
                    // "65000" becomes 65. If parsing fails, timeStr stays empty and the label ends
                    // right after the colon.
                    timeStr = TimeUtil.getVideoTime(Long.parseLong(NullUtil.checkNull(message.message))/1000);
                }catch (Exception e){

                }
                videoViewHolder.getDescTextView().setText(context.getString(R.string.ykf_sdk_main_talktime)+": "+timeStr);
                videoViewHolder.getDescTextView().setTextColor(context.getResources().getColor(R.color.drawer_tv));
                videoViewHolder.getVideoIcon().setImageResource(R.drawable.chatrow_video);
            } else if ("cancel".equals(NullUtil.checkNull(message.videoStatus))) {
                videoViewHolder.getDescTextView().setText(context.getString(R.string.ykf_sdk_main_videocancle));
                videoViewHolder.getDescTextView().setTextColor(context.getResources().getColor(R.color.red));
                videoViewHolder.getVideoIcon().setImageResource(R.drawable.chatrow_video_red);
            } else if ("refuse".equals(NullUtil.checkNull(message.videoStatus))) {
                videoViewHolder.getDescTextView().setText(context.getString(R.string.ykf_sdk_main_videorefuse));
                videoViewHolder.getDescTextView().setTextColor(context.getResources().getColor(R.color.red));
                videoViewHolder.getVideoIcon().setImageResource(R.drawable.chatrow_video_red);
            }
        }
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_row_video_rx, null);
            // The holder is built once per inflated view, and recycled views reuse the one stored
            // in their tag.
            convertView.setTag(new VideoViewHolder(mRowType).initBaseHolder(convertView,true));
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        return ChatRowType.VIDEO_ROW_RECEIVED.ordinal();
    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View view, WebChatMessage message) {
        return false;
    }
}
