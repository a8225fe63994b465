/*
 * Binds a sent file message to its chat row. buildChatView inflates the row and tags it with a
 * FileViewHolder; buildChattingData then fills that holder. It picks an icon from the file name's
 * extension and shows the name, size, upload status and progress. Once sendState is "true" it
 * shows a sent label, hides the progress bar, binds a popup that can revoke the message through
 * HttpManager, and lets a tap open the file in another app. A successful revoke rewrites the
 * message's contentType, saves it through WebChatMessageDao and posts NewMsgReceived on RxBus.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.db.dao.WebChatMessageDao;
import com.renrivia.app.cc.event.NewMsgReceived;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivity;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.FileViewHolder;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.MimeTypesTools;
import com.renrivia.app.cc.utils.TimeUtil;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.views.PopupList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileTxChatRow extends BaseChatRow {

    public FileTxChatRow(int rowType) {
        super(rowType);
    }

    /**
     * Expects the holder made by buildChatView and a context that is a ChatForKfActivity, since
     * both are cast without checks and a wrong type throws ClassCastException. The icon step runs
     * only when fileName is non-null; the text, progress and state steps run regardless.
     */
    @Override
    protected void buildChattingData(final Context context, BaseHolder Baseholder, final WebChatMessage message, int position) {
        FileViewHolder holder = (FileViewHolder) Baseholder;
        int fileId = 1;
        if (message != null) {
            if (message.fileName != null) {
                String fileName = message.fileName.toLowerCase();
                // The extension is everything after the last dot. For "Report.DOCX" the lowercased
                // name is "report.docx", the dot is at index 6, substring(7) gives "docx", fileId
                // becomes 4 and the word icon is chosen. A name with no dot gives index -1, so
                // substring(0) yields the whole name, which usually falls to the default case.
                int index = message.fileName.lastIndexOf(".");
                String fileType = fileName.substring(index + 1);
                // Matching is exact against lowercase strings, so any extension not listed here,
                // such as "gz", lands in default with fileId -1.
                switch (fileType) {
                    case "zip":
                        fileId = 0;
                        break;
                    case "rar":
                        fileId = 1;
                        break;
                    case "doc":
                        fileId = 3;
                        break;
                    case "word":
                        fileId = 2;
                        break;
                    case "docx":
                        fileId = 4;
                        break;
                    case "wps":
                        fileId = 5;
                        break;
                    case "ppt":
                        fileId = 6;
                        break;
                    case "pptx":
                        fileId = 7;
                        break;
                    case "pdf":
                        fileId = 8;
                        break;
                    case "excel":
                        fileId = 9;
                        break;
                    case "xlsx":
                        fileId = 10;
                        break;
                    case "xls":
                        fileId = 11;
                        break;
                    case "mp4":
                        fileId = 12;
                        break;
                    case "mov":
                        fileId = 13;
                        break;
                    case "rmvb":
                        fileId = 14;
                        break;
                    case "jpg":
                        fileId = 15;
                        break;
                    case "png":
                        fileId = 16;
                        break;
                    case "jpeg":
                        fileId = 17;
                        break;
                    default:
                        fileId = -1;
                        break;
                }
                // Several fileIds share one drawable: 0 and 1 use the zip icon, 2 to 5 word, 6 and
                // 7 ppt, 8 pdf, 9 to 11 excel, 12 to 14 video and 15 to 17 image. The value -1
                // falls to the unknown icon, so the starting zip value is always replaced by this
                // switch.
                int resId = R.drawable.webchat_file_zip;
                switch (fileId) {
                    case 0:
                        resId = R.drawable.webchat_file_zip;
                        break;
                    case 1:
                        resId = R.drawable.webchat_file_zip;
                        break;
                    case 2:
                        resId = R.drawable.webchat_file_word;
                        break;
                    case 3:
                        resId = R.drawable.webchat_file_word;
                        break;
                    case 4:
                        resId = R.drawable.webchat_file_word;
                        break;
                    case 5:
                        resId = R.drawable.webchat_file_word;
                        break;
                    case 6:
                        resId = R.drawable.webchat_file_ppt;
                        break;
                    case 7:
                        resId = R.drawable.webchat_file_ppt;
                        break;
                    case 8:
                        resId = R.drawable.webchat_file_pdf;
                        break;
                    case 9:
                        resId = R.drawable.webchat_file_excel;
                        break;
                    case 10:
                        resId = R.drawable.webchat_file_excel;
                        break;
                    case 11:
                        resId = R.drawable.webchat_file_excel;
                        break;
                    case 12:
                        resId = R.drawable.webchat_file_video;
                        break;
                    case 13:
                        resId = R.drawable.webchat_file_video;
                        break;
                    case 14:
                        resId = R.drawable.webchat_file_video;
                        break;
                    case 15:
                        resId = R.drawable.webchat_file_image;
                        break;
                    case 16:
                        resId = R.drawable.webchat_file_image;
                        break;
                    case 17:
                        resId = R.drawable.webchat_file_image;
                        break;
                    default:
                        resId = R.drawable.webchat_file_unknow;
                        break;
                }
                // The icon is set only here, so a row whose fileName is null keeps whatever
                // drawable its reused view already had.
                holder.getChat_content_iv_icon().setImageDrawable(ContextCompat.getDrawable(context, resId));
            }
            holder.getChat_content_tv_name().setText(message.fileName);
            holder.getChat_content_tv_size().setText(message.fileSize);
            // Status starts as the upload status text and the progress bar is made visible on
            // every bind, so a reused view that hid it for a sent message shows it again until
            // this message is also sent.
            holder.getChat_content_tv_status().setText(message.fileUpLoadStatus);
            holder.getChat_content_pb_progress().setVisibility(View.VISIBLE);
            holder.getChat_content_pb_progress().setProgress(message.fileProgress);
            // Passes the position, holder, message and the adapter's shared click listener,
            // fetched from the hosting activity.
            getMsgStateResId(position, holder, message, ((ChatForKfActivity) context).getChatAdapter().getOnClickListener());
            // Only the exact string "true" counts as sent. Null or any other value leaves the row
            // in its in-progress state, with no popup and no tap handler set here.
            if ("true".equals(message.sendState)) {
                holder.getChat_content_tv_status().setText(context.getString(R.string.ykf_sdk_main_sendok));
                holder.getChat_content_pb_progress().setVisibility(View.GONE);
                List<String> list = new ArrayList<>();
                // Revoke is offered only within 120000 ms (two minutes) of message.when, only for
                // messages whose user is the logged-in user's _id, and not for the wxmini, weixin
                // or weibo platforms. For example, with when = 1,000,000 and now = 1,100,000,
                // 1,100,000 < 1,120,000, so the entry is added; at now = 1,130,000 the list stays
                // empty.
                if (TimeUtil.getCurrentTimeLong() < (120000 + message.when) && message.user.equals(UserDao.getInstance().getUser()._id) &&
                        message.sendState.equals("true") && !"wxmini".equals(message.platform) && !"weixin".equals(message.platform) && !"weibo".equals(message.platform)) {
                    list.add(context.getString(R.string.ykf_sdk_main_revocation));
                }
                // A new PopupList is created on every bind and added to the inherited listPopu
                // collection.
                PopupList popList = new PopupList(context);
                listPopu.add(popList);
                // The popup is bound even when the list is empty, and showPopupList always returns
                // true.
                popList.bind(holder.getBaseView(), list, new PopupList.PopupListListener() {
                            @Override
                            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                                return true;
                            }

                            @Override
                            public void onPopupListClick(View contextView,
                                                         int contextPosition, int position) {
                                // Index 0 is the revoke entry, since it is the only item the list
                                // can hold.
                                if (position == 0) {
                                    // Sends the current user's _id with the message's sid and _id;
                                    // the callbacks use the context and message captured at this
                                    // bind.
                                    HttpManager.getInstance().IMessageRevode(UserDao.getInstance().getUser()._id, message.sid, message._id, new ResponseListener() {
                                        @Override
                                        public void onFailed() {
                                            ToastUtils.showShort(context.getString(R.string.ykf_sdk_main_checknet));
                                        }

                                        @Override
                                        public void onSuccess(String responseStr) {
                                            Loger.d("responseStr" + responseStr);
                                            Boolean succeed = HttpParser.getSucceed(responseStr);
                                            String errorMsg = HttpParser.getMessage(responseStr);
                                            // On success the message gets the "wechatWithdraw"
                                            // contentType, is saved through WebChatMessageDao, and
                                            // a NewMsgReceived event goes to RxBus subscribers.
                                            if (succeed) {
                                                message.contentType = "wechatWithdraw";
                                                WebChatMessageDao.getInstance().updateMsgToDao(message);
                                                RxBus.getInstance().send(new NewMsgReceived());
                                            } else {
                                                // Only this server message produces a toast, the
                                                // revoke time-out string; any other failure message
                                                // gives no feedback.
                                                if (errorMsg.equals("webchat_cannot_withdraw_msg_before_two_min")) {
                                                    ToastUtils.showShort(context.getString(R.string.ykf_sdk_main_revocationtime_out));

                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }

                );

                // Tapping the row opens the stored file in an external viewer, with the MIME type
                // derived from fileName by MimeTypesTools.
                holder.getBaseView().setOnClickListener(new View.OnClickListener()

                {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent i = new Intent();
                            File file = new File(message.filePath);
                            if (Build.VERSION.SDK_INT >= 24) {
                                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                i.setAction(Intent.ACTION_VIEW);
                                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                                i.setDataAndType(uri, MimeTypesTools.getMimeType(context, message.fileName));
                            } else {
                                // Older versions pass a plain file Uri, and FLAG_ACTIVITY_NEW_TASK
                                // is set on this path only.
                                i.setDataAndType(Uri.fromFile(file), MimeTypesTools.getMimeType(context, message.fileName));
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            // Any exception here is caught, for example no app for the MIME type
                            // or a null filePath, and the tap then only logs it.
                            context.startActivity(i);
                        } catch (Exception e) {
                            Loger.d("open file failed: " + e);
                        }
                    }
                });
            }


        } else {
            holder.getChat_content_tv_name().setText(message.fileName);
            holder.getChat_content_tv_size().setText(message.fileSize);
            holder.getChat_content_tv_status().setText(message.fileUpLoadStatus);
            holder.getChat_content_pb_progress().setProgress(message.fileProgress);
            getMsgStateResId(position, holder, message, ((ChatForKfActivity) context).getChatAdapter().getOnClickListener());
            if ("true".equals(message.sendState)) {
                holder.getChat_content_tv_status().setText(context.getString(R.string.ykf_sdk_main_sendok));
                holder.getChat_content_pb_progress().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns false without adding any menu items.
     */
    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View view, WebChatMessage message) {
        return false;
    }

    /**
     * Inflates chat_row_file_tx only when there is no recycled view, builds its FileViewHolder
     * with false as the second argument and stores it as the view's tag. A recycled view keeps the
     * holder it already carries.
     */
    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_row_file_tx, null);
            FileViewHolder holder = new FileViewHolder(mRowType).initBaseHolder(convertView, false);
            convertView.setTag(holder);
        }
        return convertView;
    }

    /**
     * The value is the ordinal of FILE_ROW_TRANSMIT, so reordering the ChatRowType constants
     * changes it.
     */
    @Override
    public int getChatViewType() {
        return ChatRowType.FILE_ROW_TRANSMIT.ordinal();
    }
}
