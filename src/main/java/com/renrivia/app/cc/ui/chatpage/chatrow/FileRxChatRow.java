/*
 * Renders a received file message and drives its download. Binding fills name, size, status and
 * progress, picks an icon from the file extension, then branches on the download status. A
 * finished file opens in an external viewer, a failed one with no local path either waits for a
 * tap or starts a download, and an in-progress one only shows progress. Download callbacks update
 * the message, store it through WebChatMessageDao and refresh the ChatForKfActivity adapter, which
 * rebinds the row with the new status. A static set of failed sources, shared by all rows, keeps a
 * failed download from restarting on every rebind.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.WebChatMessageDao;
import com.renrivia.app.cc.http.FileDownLoadListener;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivity;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.FileViewHolder;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.MimeTypesTools;
import com.renrivia.app.cc.utils.NullUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class FileRxChatRow extends BaseChatRow {

    /**
     * Keyed by content.message, the value handed to downloadFile as the source. Being static, it
     * outlives rows and instances. onFailed adds to it and a tap on the row removes from it.
     */
    private static final Set<String> sFailedUrls = new HashSet<>();

    public FileRxChatRow(int rowType) {
        super(rowType);
    }

    @Override
    protected void buildChattingData(final Context context, BaseHolder holder, final WebChatMessage content, int position) {
        FileViewHolder mHolder = (FileViewHolder) holder;
        if (content != null) {
            mHolder.getChat_content_tv_name().setText(content.fileName);
            mHolder.getChat_content_tv_size().setText(content.fileSize);
            // The raw status string is shown first; the branches below may replace it with a
            // localized label.
            mHolder.getChat_content_tv_status().setText(content.fileDownLoadStatus);
            mHolder.getChat_content_pb_progress().setProgress(content.fileProgress);
            int icon = R.drawable.webchat_file_unknow;
            if (!TextUtils.isEmpty(content.fileName)) {
                // The extension is the text after the last dot, lower-cased, so "Report.PDF" gives
                // "pdf". With no dot, lastIndexOf returns -1 and substring(0) keeps the whole
                // name, so "readme" matches no case and keeps the unknown icon.
                String fileType = content.fileName.toLowerCase();
                int indexType = content.fileName.lastIndexOf(".");
                fileType = fileType.substring(indexType + 1);
                // Only the listed extensions change the icon. Anything else, including "xls" or
                // "pptx", keeps webchat_file_unknow.
                switch (fileType) {
                    case "zip":
                    case "rar": {
                        icon = R.drawable.webchat_file_zip;
                        break;
                    }
                    case "word": {
                        icon = R.drawable.webchat_file_word;
                        break;
                    }
                    case "doc": {
                        icon = R.drawable.webchat_file_word;
                        break;
                    }
                    case "docx": {
                        icon = R.drawable.webchat_file_word;
                        break;
                    }
                    case "wps": {
                        icon = R.drawable.webchat_file_word;
                        break;
                    }
                    case "ppt": {
                        icon = R.drawable.webchat_file_ppt;
                        break;
                    }
                    case "pdf": {
                        icon = R.drawable.webchat_file_pdf;
                        break;
                    }
                    case "excel": {
                        icon = R.drawable.webchat_file_excel;
                        break;
                    }
                    case "xlsx": {
                        icon = R.drawable.webchat_file_excel;
                        break;
                    }
                    case "mp4": {
                        icon = R.drawable.webchat_file_video;
                        break;
                    }
                    case "mov": {
                        icon = R.drawable.webchat_file_video;
                        break;
                    }
                    case "rmvb": {
                        icon = R.drawable.webchat_file_video;
                        break;
                    }
                    case "jpg":
                    case "png":
                    case "jpeg": {
                        icon = R.drawable.webchat_file_image;
                        break;
                    }
                }
            }
            mHolder.getChat_content_iv_icon().setImageDrawable(ContextCompat.getDrawable(context, icon));
            // A finished download hides the progress bar and makes the whole row open the file
            // stored at filePath.
            if ("success".equals(content.fileDownLoadStatus)) {
                mHolder.getChat_content_pb_progress().setVisibility(View.GONE);
                mHolder.getChat_content_tv_status().setVisibility(View.VISIBLE);
                mHolder.getChat_content_tv_status().setText(context.getString(R.string.ykf_sdk_main_down_ok));
                mHolder.getBaseView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent intent = new Intent();
                            File file = new File(content.filePath);
                            if (Build.VERSION.SDK_INT >= 24) {
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                                intent.setDataAndType(uri, MimeTypesTools.getMimeType(context,content.fileName));
                            } else {
                                Uri uri = Uri.fromFile(file);
                                intent.setDataAndType(uri, MimeTypesTools.getMimeType(context,content.fileName));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            // Any failure, such as no app for the MIME type, is only logged.
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Loger.d("open file failed: " + e);
                        }
                    }
                });
            } else if ("failed".equals(content.fileDownLoadStatus)) {
                mHolder.getChat_content_pb_progress().setVisibility(View.GONE);
                mHolder.getChat_content_tv_status().setVisibility(View.GONE);
                mHolder.getChat_content_pb_progress().setVisibility(View.VISIBLE);
                mHolder.getChat_content_tv_status().setVisibility(View.VISIBLE);
                mHolder.getChat_content_tv_status().setText(context.getString(R.string.ykf_sdk_main_down_ing));
                // After a failure the source is in sFailedUrls, so binding does not retry on its
                // own. A tap removes it and refreshes the adapter, and the next bind falls through
                // to the download branch.
                if ((content.filePath == null || "".equals(content.filePath)) && sFailedUrls.contains(content.message)) {
                    mHolder.getBaseView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sFailedUrls.remove(content.message);
                            ((ChatForKfActivity) context).getChatAdapter().notifyDataSetChanged();
                        }
                    });
                } else if (content.filePath == null || "".equals(content.filePath)) {
                    // With no local path and no recorded failure, binding itself starts a download
                    // into m7/downloadfile/ on external storage, creating the folder if needed.
                    String filePath = Environment.getExternalStorageDirectory() + File.separator + "m7/downloadfile/";
                    File f = new File(filePath);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    // Gets null when the name would resolve outside the folder. The row is then
                    // left as it is, with no download.
                    File localFile = resolveDownloadFile(f, NullUtil.checkNull(content.fileName));
                    if (localFile == null) {
                        return;
                    }
                    // Any earlier file with the same name is deleted, so the download writes a
                    // fresh copy.
                    if (localFile.exists()) {
                        localFile.delete();
                        localFile = new File(localFile.getPath());
                    }
                    // Each callback mutates the bound message, stores it and refreshes the
                    // adapter, so context must be a ChatForKfActivity or the cast throws. Success
                    // records the absolute path and progress 100. Failure resets progress to 0 and
                    // records the source in sFailedUrls. Progress updates set status "downloading"
                    // and store the percentage that drives the progress bar.
                    HttpManager.getInstance().downloadFile(content.message, localFile, new FileDownLoadListener() {
                        @Override
                        public void onSuccess(File file) {
                            content.filePath = file.getAbsolutePath();
                            content.fileDownLoadStatus = "success";
                            content.fileProgress = 100;
                            WebChatMessageDao.getInstance().updateMsgToDao(content);///下载完成之后 更新历史记录
                            ((ChatForKfActivity) context).getChatAdapter().notifyDataSetChanged();
                        }

                        @Override
                        public void onFailed() {
                            content.fileProgress = 0;
                            content.fileDownLoadStatus = "failed";
                            sFailedUrls.add(content.message);
                            WebChatMessageDao.getInstance().updateMsgToDao(content);
                            ((ChatForKfActivity) context).getChatAdapter().notifyDataSetChanged();
                        }

                        @Override
                        public void onProgress(int fileProgress) {
                            content.fileProgress = fileProgress;
                            content.fileDownLoadStatus = "downloading";
                            WebChatMessageDao.getInstance().updateMsgToDao(content);
                            ((ChatForKfActivity) context).getChatAdapter().notifyDataSetChanged();
                        }
                    });
                }
            } else if ("downloading".equals(content.fileDownLoadStatus)) {
                // A download already under way only shows progress here. Since this branch starts
                // nothing, the rebinds triggered by progress updates do not launch another
                // download.
                mHolder.getChat_content_pb_progress().setVisibility(View.VISIBLE);
                mHolder.getChat_content_tv_status().setVisibility(View.VISIBLE);
                mHolder.getChat_content_tv_status().setText(context.getString(R.string.ykf_sdk_main_down_ing));
            }

        }
    }

    /**
     * Keeps the target inside dir by comparing canonical paths against dir's path plus a trailing
     * separator. A name such as "../x" resolves above dir and yields null. An empty name resolves
     * to dir itself, which lacks the trailing separator, so it also yields null, as does an
     * IOException while canonicalizing.
     */
    private static File resolveDownloadFile(File dir, String name) {
        try {
            File file = new File(dir, name);
            String base = dir.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(base)) {
                return file;
            }
        } catch (IOException e) {
        }
        return null;
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        // Inflates once per recycled view and stores the holder as the tag, which
        // buildChattingData casts back to FileViewHolder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_row_file_rx, null);
            FileViewHolder mViewHolder = new FileViewHolder(mRowType).initBaseHolder(convertView, true);
            convertView.setTag(mViewHolder);
        }
        return convertView;

    }

    @Override
    public int getChatViewType() {
        // Uses the ordinal, 6 for FILE_ROW_RECEIVED, rather than its id 7.
        return ChatRowType.FILE_ROW_RECEIVED.ordinal();
    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View view, WebChatMessage message) {
        // Adds no menu items and returns false.
        return false;
    }
}
