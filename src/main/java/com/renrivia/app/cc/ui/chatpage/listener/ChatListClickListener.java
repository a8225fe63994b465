package com.renrivia.app.cc.ui.chatpage.listener;

import android.text.TextUtils;
import android.view.View;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivity;
import com.renrivia.app.cc.ui.chatpage.adapter.ChatAdapter;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.ViewHolderTag;
import com.renrivia.app.cc.utils.MediaPlayTools;
import com.renrivia.app.cc.utils.ToastUtils;

/**
 * The chat list's shared click listener. Rows put a ViewHolderTag on the clicked view; its type
 * says what to do: resend a failed message, play or stop a voice message, open a card link.
 */
public class ChatListClickListener implements View.OnClickListener {

    private final ChatForKfActivity mContext;
    /**
     * Gets the clicks whose view carries no ViewHolderTag or a type handled nowhere here. May be
     * null.
     */
    private final View.OnClickListener mOtherListener;

    public ChatListClickListener(ChatForKfActivity activity, View.OnClickListener otherListener) {
        this.mContext = activity;
        this.mOtherListener = otherListener;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (!(tag instanceof ViewHolderTag)) {
            if (mOtherListener != null) {
                mOtherListener.onClick(v);
            }
            return;
        }
        ViewHolderTag holderTag = (ViewHolderTag) tag;
        switch (holderTag.type) {
            case ViewHolderTag.TAG_RESEND_MSG:
                if (holderTag.detail != null) {
                    mContext.resendMsg(holderTag.detail, holderTag.position);
                }
                break;
            case ViewHolderTag.TAG_VOICE:
                playOrStopVoice(holderTag.detail, holderTag.position);
                break;
            case ViewHolderTag.TAG_NEW_CARD:
                if (!TextUtils.isEmpty(holderTag.target)) {
                    mContext.handleNewCardClick(holderTag.target);
                }
                break;
            default:
                if (mOtherListener != null) {
                    mOtherListener.onClick(v);
                }
                break;
        }
    }

    /**
     * A click on the row that is playing stops it; a click on any other voice row stops the
     * current one and plays the new one. The adapter's voice position marks the playing row.
     */
    private void playOrStopVoice(WebChatMessage message, final int position) {
        final ChatAdapter adapter = mContext.getChatAdapter();
        MediaPlayTools player = MediaPlayTools.getInstance();
        boolean wasPlaying = adapter.mVoicePosition == position && player.isPlaying();
        player.stop();
        adapter.setVoicePosition(-1);
        if (!wasPlaying && message != null) {
            String path = !TextUtils.isEmpty(message.filePath) ? message.filePath : message.message;
            if (TextUtils.isEmpty(path)) {
                ToastUtils.showShort(mContext.getString(R.string.ykf_sdk_main_voice_play_fail));
            } else {
                boolean started = player.playVoice(mContext, path, new MediaPlayTools.OnVoicePlayListener() {
                    @Override
                    public void onVoicePlayEnd() {
                        // Only clear the mark if no other row took over meanwhile.
                        if (adapter.mVoicePosition == position) {
                            adapter.setVoicePosition(-1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                if (started) {
                    adapter.setVoicePosition(position);
                } else {
                    ToastUtils.showShort(mContext.getString(R.string.ykf_sdk_main_voice_play_fail));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
