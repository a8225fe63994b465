/*
 * Renders a received video message as a thumbnail with a play button. Binding loads the thumbnail
 * through Glide, combines it with the chatfrom_bg_normal bubble via
 * ImageUtils.getRoundCornerImage, and wires the play button. A tap plays message.filePath in
 * PlayActivity when the video is already local. Otherwise it downloads the URL in message.message
 * with a progress bar, stores the path on the message and in the database, then opens the player.
 * The play button's tag holds the message the recycled view currently shows, and each download
 * callback checks it before touching views.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.WebChatMessageDao;
import com.renrivia.app.cc.http.FileDownLoadListener;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.activity.PlayActivity;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.WexinVideoViewHolder;
import com.renrivia.app.cc.utils.GlideUtils;
import com.renrivia.app.cc.utils.ImageUtils;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.ToastUtils;

import java.io.File;
import java.util.UUID;

/**
 * 接收微信视频消息ui
 */
public class WexinVideoRxChatRow extends BaseChatRow {


    public WexinVideoRxChatRow(int mRowType) {
        super(mRowType);
    }

    @Override
    protected void buildChattingData(final Context context, BaseHolder baseHolder, final WebChatMessage message, int position) {
        final WexinVideoViewHolder wexinVideoViewHolder = (WexinVideoViewHolder) baseHolder;
        if (message != null) {

            // A missing or empty thumbnail URL falls back to the built-in icon_chat_photo
            // drawable.
            if (message.thunmbnail != null && !"".equals(message.thunmbnail)) {
                Glide.with(context)
                        .asBitmap()
                        .load(message.thunmbnail)
                        .into(new ImageViewTarget<Bitmap>(wexinVideoViewHolder.getImageView()) {
                            @Override
                            protected void setResource(final Bitmap bitmap) {
                                Bitmap bubble = BitmapFactory.decodeResource(context.getResources(), R.drawable.chatfrom_bg_normal);
                                // A null bitmap leaves the view showing whatever it had before.
                                if (bitmap != null) {
                                    Bitmap roundCornerImage = ImageUtils.getRoundCornerImage(bubble, bitmap);
                                    wexinVideoViewHolder.getImageView().setImageBitmap(roundCornerImage);
                                }
                            }
                        });
            } else {
                GlideUtils.displayNative(wexinVideoViewHolder.getImageView(), R.drawable.icon_chat_photo);
            }

            // A holder rebound to another message drops the download state of the old one.
            if (wexinVideoViewHolder.getWeixin_play().getTag() != message) {
                wexinVideoViewHolder.getProgressBar().setVisibility(View.GONE);
                wexinVideoViewHolder.getWeixin_play().setVisibility(View.VISIBLE);
            }
            // Tagging after the check keeps an in-progress download's progress bar visible when
            // the same message is rebound. The tag is the identity test used by the click
            // handler's callbacks.
            wexinVideoViewHolder.getWeixin_play().setTag(message);
            //播放按钮监听
            if (message.message != null && !"".equals(message.message)) {
                wexinVideoViewHolder.getWeixin_play().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Loger.d("message.message" + message.message);
                        // Checked at tap time rather than bind time, so a video downloaded after
                        // this bind plays directly without downloading again.
                        if (message.filePath != null && !"".equals(message.filePath)) {
                            // 播放已下载的视频
                            Intent intent = new Intent(context, PlayActivity.class);
                            intent.putExtra("videourl", message.filePath);
                            context.startActivity(intent);
                        } else {
                            // Hiding the play button while the progress bar shows also stops
                            // repeat taps on it during the download.
                            wexinVideoViewHolder.getWeixin_play().setVisibility(View.GONE);
                            wexinVideoViewHolder.getProgressBar().setVisibility(View.VISIBLE);

                            File dirPath = new File(Environment.getExternalStorageDirectory() + File.separator + "cc/" + "downloadfile/");
                            if (!dirPath.exists()) {
                                dirPath.mkdirs();
                            }

                            // The UUID makes each tap that reaches this branch write to a new
                            // file, so the delete runs only on a collision.
                            File newFile = new File(dirPath, "7moor_wexinvideo_" + UUID.randomUUID() + ".mp4");
                            if (newFile.exists()) {
                                newFile.delete();
                            }

                            HttpManager.getInstance().downloadFile(message.message, newFile, new FileDownLoadListener() {
                                @Override
                                public void onSuccess(final File file) {
                                    // Views are reset only if this holder still shows the message.
                                    // The path is saved and the player opened in either case.
                                    if (wexinVideoViewHolder.getWeixin_play().getTag() == message) {
                                        wexinVideoViewHolder.getProgressBar().setVisibility(View.GONE);
                                        wexinVideoViewHolder.getWeixin_play().setVisibility(View.VISIBLE);
                                    }
                                    final String filePath = file.getAbsolutePath();
                                    message.filePath = filePath;
                                    //更新视频消息
                                    WebChatMessageDao.getInstance().updateMsgToDao(message);
                                    // 播放下载好的视频
                                    Intent intent = new Intent(context, PlayActivity.class);
                                    intent.putExtra("videourl", filePath);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onFailed() {
                                    // The toast shows even if the row was recycled. filePath stays
                                    // unset, so a later tap retries the download.
                                    ToastUtils.showShort(context.getString(R.string.ykf_sdk_main_videodownloadfail));
                                    if (wexinVideoViewHolder.getWeixin_play().getTag() == message) {
                                        wexinVideoViewHolder.getProgressBar().setVisibility(View.GONE);
                                        wexinVideoViewHolder.getWeixin_play().setVisibility(View.VISIBLE);
                                    }

                                }

                                @Override
                                public void onProgress(int progress) {
                                    // Progress reaches the bar only while this holder still shows
                                    // the message, so a recycled row never displays another
                                    // video's progress.
                                    if (wexinVideoViewHolder.getWeixin_play().getTag() == message) {
                                        wexinVideoViewHolder.getProgressBar().setProgress(progress);
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                // With no video URL the listener is cleared, so a recycled view cannot start a
                // download for the message it showed before.
                wexinVideoViewHolder.getWeixin_play().setOnClickListener(null);
            }
        }

    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_row_weixin_video_rx, null);
            convertView.setTag(new WexinVideoViewHolder(mRowType).initBaseHolder(convertView, true));
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        return ChatRowType.WEIXIN_VIDEO_ROW_RECEIVED.ordinal();
    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View v, WebChatMessage message) {
        return false;
    }
}
