/*
 * Shows an image the user sent and lets the user revoke it. buildChattingData prefers the local
 * filePath over the remote URL, both for the in-list load and for the full viewer. It combines the
 * loaded bitmap with the chatto_bg_normal drawable and binds a PopupList to the image view that
 * calls HttpManager.IMessageRevode. A successful revoke sets contentType to "wechatWithdraw",
 * saves the message through WebChatMessageDao and posts NewMsgReceived on RxBus. buildChatView
 * inflates chat_row_image_tx once per recycled view and tags it with an ImageViewHolder.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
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
import com.renrivia.app.cc.ui.chatpage.activity.ImageViewLookActivity;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.ImageViewHolder;
import com.renrivia.app.cc.utils.ImageUtils;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.TimeUtil;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.views.PopupList;

import java.util.ArrayList;
import java.util.List;

public class ImageTxChatRow extends BaseChatRow {

    public ImageTxChatRow(int rowType) {
        super(rowType);
    }

    @Override
    protected void buildChattingData(final Context context, BaseHolder Baseholder, final WebChatMessage message, int position) {
        final ImageViewHolder holder = (ImageViewHolder) Baseholder;
        if (message != null) {
            String loadPath;
            // A non-empty filePath is loaded as it is. Otherwise the remote URL in message.message
            // gets the fixed query suffix: with filePath null or "" and message "u", the load uses
            // "u?imageView2/0/w/200/h/140".
            if (message.filePath != null && !"".equals(message.filePath)) {
                loadPath = message.filePath;
            } else {
                loadPath = message.message + "?imageView2/0/w/200/h/140";
            }

            // Unlike the received image row, no centerCrop is applied here.
            Glide.with(context).asBitmap().load((loadPath))
                    .placeholder(R.drawable.pic_thumb_bg).error(R.drawable.image_download_fail_icon)
                    .into(new ImageViewTarget<Bitmap>(holder.getImageView()) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The outgoing bubble drawable is decoded each time an image is
                            // delivered and merged with it by ImageUtils.getRoundCornerImage. A
                            // null resource leaves the placeholder or the previous bitmap in
                            // place.
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.chatto_bg_normal);
                            if (resource != null) {
                                Bitmap roundCornerImage = ImageUtils.getRoundCornerImage(bitmap, resource);
                                holder.getImageView().setImageBitmap(roundCornerImage);
                            }
                        }
                    });
            final String finalPath;
            // Makes the same choice as loadPath but without the suffix, so the viewer gets the
            // local file or the bare URL. Being final lets the click listener capture it.
            if (message.filePath != null && !"".equals(message.filePath)) {
                finalPath = message.filePath;
            } else {
                finalPath = message.message;
            }
            holder.getImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImageViewLookActivity.class);
                    intent.putExtra("imagePath", finalPath);
                    context.startActivity(intent);
                }
            });
            List<String> list = new ArrayList<>();
            // Revoke is offered only within 120000 ms of message.when, only for the logged-in
            // user's own message, with sendState "true" and a platform other than wxmini, weixin
            // or weibo; otherwise the list is empty. Unlike the file row, this check runs on every
            // bind, not only once the message is sent.
            if (TimeUtil.getCurrentTimeLong() < (120000 + message.when) && message.user.equals(UserDao.getInstance().getUser()._id) &&
                    message.sendState.equals("true") && !"wxmini".equals(message.platform) && !"weixin".equals(message.platform) && !"weibo".equals(message.platform)) {
                list.add(context.getString(R.string.ykf_sdk_main_revocation));
            }
            PopupList popList = new PopupList(context);
            // Each bind adds a new PopupList to the inherited listPopu collection.
            listPopu.add(popList);
            // The popup is bound to the image view rather than the whole row. showPopupList always
            // returns true, even when the list is empty.
            popList.bind(holder.getImageView(), list, new PopupList.PopupListListener() {
                        @Override
                        public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                            return true;
                        }

                        @Override
                        public void onPopupListClick(View contextView,
                                                     int contextPosition, int position) {
                            // Index 0 can only be the revoke entry, the list's sole item.
                            if (position == 0) {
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
                                        // On success the withdrawn contentType is saved and
                                        // NewMsgReceived goes out on RxBus. On failure, only the
                                        // two-minute server message produces a toast.
                                        if (succeed) {
                                            message.contentType = "wechatWithdraw";
                                            WebChatMessageDao.getInstance().updateMsgToDao(message);
                                            RxBus.getInstance().send(new NewMsgReceived());
                                        } else {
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
            // Runs last, after the popup is bound, and passes the adapter's shared click listener
            // from the hosting ChatForKfActivity; any other context type fails the cast.
            getMsgStateResId(position, holder, message, ((ChatForKfActivity) context).getChatAdapter().getOnClickListener());
        }
    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View view, WebChatMessage message) {
        return false;
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_row_image_tx, null);
            ImageViewHolder holder = new ImageViewHolder(mRowType).initBaseHolder(convertView, false);
            convertView.setTag(holder);
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        return ChatRowType.IMAGE_ROW_TRANSMIT.ordinal();
    }


}
