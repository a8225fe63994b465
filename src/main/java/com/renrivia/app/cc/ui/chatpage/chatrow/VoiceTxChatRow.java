/*
 * Renders a voice message sent by the user. If the message already has a local filePath, the row
 * is set up at once through VoiceViewHolder.initVoiceRow. Otherwise the audio at the URL in
 * message.message is downloaded under external storage, and the path is saved on the message and
 * in the database. The row is set up when that download succeeds. The holder's boundMessage
 * records which message the recycled view currently shows, and the send-state indicator is set on
 * every non-null bind.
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
 * 用户发出的语音ui
 */
public class VoiceTxChatRow extends BaseChatRow {

    public VoiceTxChatRow(int mRowType) {
        super(mRowType);
    }

    @Override
    protected void buildChattingData(final Context context, BaseHolder baseHolder, final WebChatMessage message, final int position) {
        final VoiceViewHolder voiceViewHolder = (VoiceViewHolder) baseHolder;
        // This is set before any branch, so a download started by an earlier bind can tell that
        // the holder has since moved to another message.
        voiceViewHolder.boundMessage = message;
        if (message != null) {
            // Cleared first so that, on the download branch, a recycled view does not keep the
            // previous message's duration text.
            voiceViewHolder.voiceSecondView.setText("");
            if (message.filePath != null && !"".equals(message.filePath)) {
                // Both this call and the download callback cast context to ChatForKfActivity, so
                // any other context makes the cast throw ClassCastException.
                VoiceViewHolder.initVoiceRow(voiceViewHolder, message, position, (ChatForKfActivity) context, false);
            } else {
                // 语音的下载路径
                File downFilePath = new File(Environment.getExternalStorageDirectory() + File.separator + "cc/" + "downloadfile/");
                if (!downFilePath.exists()) {
                    downFilePath.mkdirs();
                }

                // 定资源文件名
                File newFile = new File(downFilePath, "7moor_record_" + UUID.randomUUID() + ".amr");
                if (newFile.exists()) {
                    newFile.delete();
                }

                // 开始下载
                HttpManager.getInstance().downloadFile(message.message, newFile, new FileDownLoadListener() {
                    @Override
                    public void onSuccess(File file) {
                        // The path is stored on the message and saved, so later binds take the
                        // local branch. The row is built with the holder and position captured at
                        // bind time, only if the holder still shows this message.
                        message.filePath = file.getAbsolutePath();
                        //更新语音消息
                        WebChatMessageDao.getInstance().updateMsgToDao(message);
                        if (voiceViewHolder.boundMessage == message) {
                            VoiceViewHolder.initVoiceRow(voiceViewHolder, message, position, (ChatForKfActivity) context, false);
                        }
                    }

                    @Override
                    public void onFailed() {
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
            }
            //消息状态
            getMsgStateResId(position, voiceViewHolder, message, ((ChatForKfActivity) context).getChatAdapter().getOnClickListener());
        }
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_row_voice_tx, null);
            convertView.setTag(new VoiceViewHolder(mRowType).initBaseHolder(convertView, false));
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        return ChatRowType.VOICE_ROW_TRANSMIT.ordinal();
    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View view, WebChatMessage message) {
        return false;
    }
}
