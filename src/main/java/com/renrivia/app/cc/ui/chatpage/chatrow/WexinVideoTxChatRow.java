/*
 * Renders an outgoing chat row for a video message: a thumbnail image plus a play button that
 * either opens the local file in PlayActivity or first downloads the video. buildChatView inflates
 * the row once and stores its WexinVideoViewHolder as the view's tag, and buildChattingData then
 * binds a message into that recycled holder. The play button's tag records which message the
 * holder currently shows. The download callbacks check this tag so that a holder reused for
 * another row is left alone. A finished download is written back to the message and the database.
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

public class WexinVideoTxChatRow extends BaseChatRow {

    public WexinVideoTxChatRow(int type) {
        super(type);
    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View v, final WebChatMessage message) {
        // Returning false adds no context menu entries for this row type.
        return false;
    }


    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        // Inflation and holder setup run only for a fresh view; a recycled convertView already
        // carries its holder as its tag, which buildChattingData casts back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_row_weixin_video_tx, null);
            WexinVideoViewHolder holder = new WexinVideoViewHolder(mRowType);
            convertView.setTag(holder.initBaseHolder(convertView, true));
        }
        return convertView;
    }

    @Override
    protected void buildChattingData(final Context context, BaseHolder baseHolder, final WebChatMessage message, int position) {
        // The cast relies on the view having been tagged with a WexinVideoViewHolder in
        // buildChatView.
        final WexinVideoViewHolder holder = (WexinVideoViewHolder) baseHolder;
        if (message == null) {
            return;
        }
        // A null or empty thumbnail address shows the stock photo icon instead of starting a
        // network load.
        if (message.thunmbnail == null || "".equals(message.thunmbnail)) {
            GlideUtils.displayNative(holder.getImageView(), R.drawable.icon_chat_photo);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(message.thunmbnail)
                    .into(new ImageViewTarget<Bitmap>(holder.getImageView()) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Each loaded thumbnail is combined with the outgoing bubble
                            // background through ImageUtils.getRoundCornerImage; a null bitmap
                            // leaves the image view as it was.
                            Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.chatto_bg_normal);
                            if (resource != null) {
                                Bitmap bitmap = ImageUtils.getRoundCornerImage(sourceBitmap, resource);
                                holder.getImageView().setImageBitmap(bitmap);
                            }
                        }
                    });
        }

        // A holder rebound to another message drops the download state of the old one.
        if (holder.getWeixin_play().getTag() != message) {
            holder.getProgressBar().setVisibility(View.GONE);
            holder.getWeixin_play().setVisibility(View.VISIBLE);
        }
        // The tag is set after the check, so rebinding the same message keeps a running download's
        // progress bar visible. The callbacks below compare this tag by identity to know whether
        // the holder still shows their message.
        holder.getWeixin_play().setTag(message);
        // message.message is the remote video address handed to the download; without it the
        // button gets no click action.
        if (message.message != null && !"".equals(message.message)) {

            holder.getWeixin_play().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Loger.d("message.message" + message.message);
                    if (message.filePath != null && !"".equals(message.filePath)) { // 已经下载了就马上播放
                        Intent intent = new Intent(context, PlayActivity.class);
                        intent.putExtra("videourl", message.filePath);
                        context.startActivity(intent);
                    } else {
                        // Hiding the button behind the progress bar shows that the download has
                        // started, and a GONE button cannot take a second tap.
                        holder.getWeixin_play().setVisibility(View.GONE);
                        holder.getProgressBar().setVisibility(View.VISIBLE);

                        // Downloads go to a cc/downloadfile folder on external storage, created on
                        // first use.
                        String cachePath = Environment.getExternalStorageDirectory()
                                + File.separator + "cc/downloadfile/";

                        File file = new File(cachePath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        // A random UUID gives each download its own file name, so the delete below
                        // matters only on a name collision.
                        File myFile = new File(file, "7moor_wexinvideo_" + UUID.randomUUID() + ".mp4");
                        if (myFile.exists()) {
                            myFile.delete();
                        }

                        HttpManager.getInstance().downloadFile(message.message, myFile, new FileDownLoadListener() {
                            @Override
                            public void onSuccess(File file) {
                                // The controls are restored only if this holder still shows the
                                // same message; otherwise the row now belongs to another message.
                                if (holder.getWeixin_play().getTag() == message) {
                                    holder.getProgressBar().setVisibility(View.GONE);
                                    holder.getWeixin_play().setVisibility(View.VISIBLE);
                                }

                                String path = file.getAbsolutePath();
                                // Saving the path on the message and through the DAO makes later
                                // taps take the direct-play branch instead of downloading again.
                                message.filePath = path;
                                WebChatMessageDao.getInstance().updateMsgToDao(message);
                                Intent intent = new Intent(context, PlayActivity.class);
                                intent.putExtra("videourl", path);
                                context.startActivity(intent);
                            }

                            @Override
                            public void onFailed() {
                                ToastUtils.showShort(context.getString(R.string.ykf_sdk_main_videodownloadfail));
                                if (holder.getWeixin_play().getTag() == message) {
                                    holder.getProgressBar().setVisibility(View.GONE);
                                    holder.getWeixin_play().setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onProgress(int progress) {
                                // Progress goes to the bar only while the holder is still bound to
                                // this message.
                                if (holder.getWeixin_play().getTag() == message) {
                                    holder.getProgressBar().setProgress(progress);
                                }
                            }
                        });
                    }

                }
            });
        } else {
            // Clearing the listener stops a recycled view from keeping a previous message's click
            // action.
            holder.getWeixin_play().setOnClickListener(null);
        }
    }

    @Override
    public int getChatViewType() {
        // The ordinal of WEIXIN_VIDEO_ROW_TRANSMIT identifies this row's view type to the list.
        return ChatRowType.WEIXIN_VIDEO_ROW_TRANSMIT.ordinal();
    }
}
