/*
 * Shows a voice message from a visitor and, while the message has no local file, downloads its URL
 * into cc/downloadfile on external storage. On success the new path is written back to the message
 * and saved through WebChatMessageDao. The row is then rebuilt only if its holder's boundMessage
 * is still this message, since a recycled holder may show another message by then.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.os.Environment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.WebChatMessageDao;
import com.renrivia.app.cc.http.FileDownLoadListener;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivity;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.VoiceViewHolder;

import java.io.File;
import java.util.UUID;

/**
 * 访客发来的语音ui
 */
public class VoiceRxChatRow extends BaseChatRow {

    public VoiceRxChatRow(int mRowType) {
        super(mRowType);
    }

    @Override
    protected void buildChattingData(final Context context, BaseHolder baseHolder, final WebChatMessage message, final int position) {
        // The context must be a ChatForKfActivity, as in the sent row.
        final VoiceViewHolder voiceViewHolder = (VoiceViewHolder) baseHolder;
        // A null message returns before boundMessage is set, so the holder keeps whatever it
        // showed before.
        if (message == null) {
            return;
        }
        // Recorded so the download callback can tell whether this holder has since been reused for
        // another message.
        voiceViewHolder.boundMessage = message;
        voiceViewHolder.voiceSecondView.setText("");
        // The row is usable at once: without a local copy the click plays the URL in
        // message.message, and the download below then switches it to the local file.
        VoiceViewHolder.initVoiceRow(voiceViewHolder, message, position, (ChatForKfActivity) context, true);
        // Each bind with an empty filePath starts a new download; a failed one records nothing, so
        // the next bind tries again.
        if (message.filePath == null || "".equals(message.filePath)) {
            File downFilePath = new File(Environment.getExternalStorageDirectory() + File.separator + "cc/" + "downloadfile/");
            if (!downFilePath.exists()) {
                downFilePath.mkdirs();
            }
            // The random UUID keeps names unique, so every download writes a new file rather than
            // replacing an earlier one.
            File newFile = new File(downFilePath, "7moor_record_" + UUID.randomUUID() + ".amr");
            HttpManager.getInstance().downloadFile(message.message, newFile, new FileDownLoadListener() {
                @Override
                public void onSuccess(File file) {
                    message.filePath = file.getAbsolutePath();
                    //更新语音消息
                    WebChatMessageDao.getInstance().updateMsgToDao(message);
                    // This is a reference comparison. The path is saved either way, but the views
                    // are redrawn only for the message they still show.
                    if (voiceViewHolder.boundMessage != message) {
                        return;
                    }
                    VoiceViewHolder.initVoiceRow(voiceViewHolder, message, position, (ChatForKfActivity) context, true);
                }

                @Override
                public void onFailed() {
                }

                @Override
                public void onProgress(int progress) {
                }
            });
        }
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_row_voice_rx, null);
            convertView.setTag(new VoiceViewHolder(mRowType).initBaseHolder(convertView, true));
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        return ChatRowType.VOICE_ROW_RECEIVED.ordinal();
    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View view, WebChatMessage message) {
        return false;
    }
}
