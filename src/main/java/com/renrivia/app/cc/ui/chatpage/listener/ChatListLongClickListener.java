package com.renrivia.app.cc.ui.chatpage.listener;

import android.text.TextUtils;
import android.view.View;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.db.dao.WebChatMessageDao;
import com.renrivia.app.cc.event.switchVoice;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivity;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.ViewHolderTag;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.widget.dialog.BottomMenuDialog2;

/**
 * The chat list's shared long click listener. A long press on a voice bubble offers converting
 * the voice to text and switching between earpiece and loudspeaker.
 */
public class ChatListLongClickListener implements View.OnLongClickListener {

    private final ChatForKfActivity mContext;
    private BottomMenuDialog2 mMenuDialog;

    public ChatListLongClickListener(ChatForKfActivity activity) {
        this.mContext = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        Object tag = v.getTag();
        if (!(tag instanceof ViewHolderTag)) {
            return false;
        }
        ViewHolderTag holderTag = (ViewHolderTag) tag;
        if (holderTag.type != ViewHolderTag.TAG_VOICE || holderTag.detail == null) {
            return false;
        }
        final WebChatMessage message = holderTag.detail;
        BottomMenuDialog2.Builder builder = new BottomMenuDialog2.Builder(mContext);
        // A voice already converted, or being converted, is not offered again.
        if (!message.isShowVtoT && !message.isCacheShowVtoT) {
            builder.addMenu(mContext.getString(R.string.ykf_sdk_main_voice_to_text), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenuDialog.dismiss();
                    voiceToText(message);
                }
            });
        }
        builder.addMenu(mContext.getString(R.string.ykf_sdk_main_voice_switch), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuDialog.dismiss();
                // ChatForKfActivity switches the audio mode and redraws the list.
                RxBus.getInstance().send(new switchVoice());
            }
        });
        mMenuDialog = builder.create();
        mMenuDialog.show();
        return true;
    }

    /**
     * Asks the server to convert the voice. The text itself comes later as a VoiceToText push,
     * which ChatForKfActivity turns into the row's text; until then the row shows "converting".
     */
    private void voiceToText(final WebChatMessage message) {
        User user = UserDao.getInstance().getUser();
        if (user == null || TextUtils.isEmpty(message._id)) {
            ToastUtils.showShort(mContext.getString(R.string.ykf_sdk_main_voiceTotext_fail));
            return;
        }
        HttpManager.getInstance().sendVoiceToText(user._id, user.account, message._id, message.sid, message.message, new ResponseListener() {
            @Override
            public void onSuccess(String responseStr) {
                if (HttpParser.getSucceed(responseStr)) {
                    message.isCacheShowVtoT = true;
                    WebChatMessageDao.getInstance().updateMsgToDao(message);
                    mContext.getChatAdapter().notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(mContext.getString(R.string.ykf_sdk_main_voiceTotext_fail));
                }
            }

            @Override
            public void onFailed() {
                ToastUtils.showShort(mContext.getString(R.string.ykf_sdk_main_checknet));
            }
        });
    }
}
