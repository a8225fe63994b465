package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivity;
import com.renrivia.app.cc.ui.chatpage.adapter.ChatAdapter;

/**
 * 语音消息行：语音气泡（点击播放，长按转文字/切换听筒）、秒数和转出的文字
 */
public class VoiceViewHolder extends BaseHolder {

    /**
     * Bubble width grows by this many dp per second, between the two limits below.
     */
    private static final int DP_PER_SECOND = 4;
    private static final int MIN_WIDTH_DP = 70;
    private static final int MAX_WIDTH_DP = 200;

    public TextView voiceSecondView;
    /**
     * The message this recycled holder shows now; a finished download binds only while it does.
     */
    public WebChatMessage boundMessage;
    private LinearLayout voiceContent;
    private ImageView voiceAnim;
    private TextView voiceTextView;

    public VoiceViewHolder(int type) {
        super(type);
    }

    public VoiceViewHolder initBaseHolder(View baseView, boolean isReceive) {
        super.initBaseHolder(baseView);
        voiceContent = (LinearLayout) baseView.findViewById(R.id.chat_content_voice_ll);
        voiceAnim = (ImageView) baseView.findViewById(R.id.chat_content_voice_iv);
        voiceSecondView = (TextView) baseView.findViewById(R.id.chat_content_voice_second_tv);
        voiceTextView = (TextView) baseView.findViewById(R.id.chat_content_voice_text_tv);
        return this;
    }

    /**
     * Binds a voice message whose audio is local (filePath) or at least known by URL (message).
     * Clicks and long clicks on the bubble go to the adapter's shared listeners through a
     * TAG_VOICE tag; the row at the adapter's voice position shows the playing animation.
     */
    public static void initVoiceRow(VoiceViewHolder holder, WebChatMessage message, int position, ChatForKfActivity activity, boolean isReceive) {
        ChatAdapter adapter = activity.getChatAdapter();
        int second = getVoiceSecond(message);
        holder.voiceSecondView.setText(second > 0 ? second + "''" : "");

        float density = activity.getResources().getDisplayMetrics().density;
        int widthDp = Math.min(MAX_WIDTH_DP, MIN_WIDTH_DP + second * DP_PER_SECOND);
        ViewGroup.LayoutParams params = holder.voiceContent.getLayoutParams();
        params.width = (int) (widthDp * density + 0.5f);
        holder.voiceContent.setLayoutParams(params);

        ViewHolderTag tag = ViewHolderTag.createTag(message, ViewHolderTag.TAG_VOICE, position);
        holder.voiceContent.setTag(tag);
        if (adapter != null) {
            holder.voiceContent.setOnClickListener(adapter.getOnClickListener());
            holder.voiceContent.setOnLongClickListener(adapter.getOnLongClickListener());
        }

        boolean playing = adapter != null && adapter.mVoicePosition == position;
        if (playing) {
            holder.voiceAnim.setImageResource(isReceive ? R.drawable.voice_from_playing : R.drawable.voice_to_playing);
            Drawable drawable = holder.voiceAnim.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        } else {
            holder.voiceAnim.setImageResource(isReceive ? R.drawable.voice_from_icon : R.drawable.voice_to_icon);
        }

        // isCacheShowVtoT: a conversion was asked for and its answer has not come yet.
        if (message.isCacheShowVtoT) {
            holder.voiceTextView.setVisibility(View.VISIBLE);
            holder.voiceTextView.setText(activity.getString(R.string.ykf_sdk_main_voice_to_text_ing));
        } else if (message.isShowVtoT && !TextUtils.isEmpty(message.voiceToText)) {
            holder.voiceTextView.setVisibility(View.VISIBLE);
            holder.voiceTextView.setText(message.voiceToText);
        } else {
            holder.voiceTextView.setVisibility(View.GONE);
        }
    }

    /**
     * voiceSecond is text; anything that is not a whole number counts as 0.
     */
    private static int getVoiceSecond(WebChatMessage message) {
        if (message.voiceSecond == null) {
            return 0;
        }
        try {
            return Math.max(0, Integer.parseInt(message.voiceSecond.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
