/*
 * Shared base for chat rows. It stores the row type given at construction. Its
 * buildChattingBaseData first lets a subclass fill the message-specific views, then sets the
 * avatar, and for some outgoing messages it appends the agent's display name to the time view.
 * Subclasses supply buildChattingData and the context-menu hook, and through IChatRow they also
 * supply view inflation and the view type. A static helper switches the send-state icon and
 * progress bar for outgoing messages and tags the icon for a shared click listener, while a public
 * list of popups can be hidden in one call.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.View;

import com.bumptech.glide.Glide;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.ViewHolderTag;
import com.renrivia.app.cc.utils.GlideUtils;
import com.renrivia.app.cc.views.PopupList;

import java.util.ArrayList;
import java.util.List;

/**
 * chats 聊天 基类
 */
public abstract class BaseChatRow implements IChatRow {

    /**
     * Passed by subclasses into the view holders they create; it is set once in the constructor.
     */
    int mRowType;
    private String custStatus;
    private String custId;
    private String chatId;
    /**
     * Popups registered by code outside this class. setHidePopuList walks this list and hides
     * every entry, and an empty list does nothing.
     */
    public List<PopupList> listPopu = new ArrayList();

    public BaseChatRow(int rowType) {
        this.mRowType = rowType;
    }

    public void setCustStatus(String custStatus){
        this.custStatus=custStatus;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * 显示消息状态(发送中，发送成功,发送失败 )
     *
     * @param position
     * @param holder
     * @param message
     * @param listener
     */
    protected static void getMsgStateResId(int position, BaseHolder holder, WebChatMessage message, View.OnClickListener listener) {
        // Returns early on a null message. Only messages whose type is "out" change anything, so
        // incoming rows keep their state views untouched; type must be non-null because equals is
        // called on it.
        if (message == null) {
            return;
        }
        if (message.type.equals("out")) {
            // sendState "false" shows the failure icon and hides the progress bar, "true" hides
            // both, and "sending" hides the icon and shows the progress bar. The progress bar is
            // optional in a holder, hence each null check.
            if (message.sendState != null && message.sendState.equals("false")) {
                holder.getUploadState().setImageResource(R.drawable.chat_failure_msgs);
                holder.getUploadState().setVisibility(View.VISIBLE);
                if (holder.getUploadProgressBar() != null) {
                    holder.getUploadProgressBar().setVisibility(View.GONE);
                }
            } else if (message.sendState != null && message.sendState.equals("true")) {
                holder.getUploadState().setImageResource(0);
                holder.getUploadState().setVisibility(View.GONE);
                if (holder.getUploadProgressBar() != null) {
                    holder.getUploadProgressBar().setVisibility(View.GONE);
                }
            } else if (message.sendState != null && message.sendState.equals("sending")) {
                holder.getUploadState().setImageResource(0);
                holder.getUploadState().setVisibility(View.GONE);
                if (holder.getUploadProgressBar() != null) {
                    holder.getUploadProgressBar().setVisibility(View.VISIBLE);
                }
            } else {
                if (holder.getUploadProgressBar() != null) {
                    holder.getUploadProgressBar().setVisibility(View.GONE);
                }
            }
            // The tag carries the message, the TAG_RESEND_MSG kind and the adapter position, so
            // one shared listener can tell which row's icon was clicked. It is attached even when
            // the icon is hidden.
            ViewHolderTag tag = ViewHolderTag.createTag(message, ViewHolderTag.TAG_RESEND_MSG, position);
            holder.getUploadState().setTag(tag);
            holder.getUploadState().setOnClickListener(listener);
        }
    }

    /**
     * 显示消息内容和头像
     *
     * @param context   上下文
     * @param holder    持有
     * @param content
     * @param position
     */
    @Override
    public void buildChattingBaseData(Context context, BaseHolder holder, WebChatMessage content, int position) {
        // The subclass fills its views before the avatar step. setPhotoAndName then reads the time
        // view's current text, so whatever that view holds by then stays in front of the appended
        // agent name.
        buildChattingData(context, holder, content, position);
        //设置头像
        setPhotoAndName(context, holder, content);
    }

    /**
     * content Data
     *
     * @param context
     * @param holder    持有
     * @param content
     * @param position
     */
    protected abstract void buildChattingData(Context context, BaseHolder holder, WebChatMessage content, int position);

    public abstract boolean onCreateRowContextMenu(ContextMenu menu, View view, WebChatMessage message);

    /**
     * Does nothing if the holder has no avatar view. For "out" messages the image depends on user:
     * "robot" gets the fixed robot image, while "system" and any other non-empty user load im_icon
     * when present, each with its own local fallback on error. A null or empty user gets the
     * default head. Other message types hide the text avatar, show the image avatar, and load
     * headImgurl with the from-default image as both placeholder and error image.
     */
    private void setPhotoAndName(Context context, BaseHolder holder, WebChatMessage content) {
        if (holder.getChattingAvatar() != null) {
            if ("out".equals(content.type)) {
                //设置左边头像，左边昵称
                if (content.user != null && content.user.equals("robot")) {
                    GlideUtils.displayNative(holder.getChattingAvatar(), R.drawable.webchat_head_robot);
                } else if (content.user != null && content.user.equals("system")) {
                    if (!TextUtils.isEmpty(content.im_icon)) {
                        Glide.with(context).load(content.im_icon).error(R.drawable.webchat_head_system)
                                .into(holder.getChattingAvatar());
                    } else {
                        GlideUtils.displayNative(holder.getChattingAvatar(), R.drawable.webchat_head_system);
                    }
                } else {
                    if (content.user != null && !"".equals(content.user)) {
                        if (!TextUtils.isEmpty(content.im_icon)) {
                            Glide.with(context).load(content.im_icon).error(R.drawable.head_default_local)
                                    .into(holder.getChattingAvatar());
                        } else {
                            GlideUtils.displayNative(holder.getChattingAvatar(), R.drawable.head_default_local);
                        }
                        // Looks up the agent by user id. When found, a space and the display name
                        // are appended, so a time text of "10:05" becomes "10:05 " plus the name.
                        // The name goes after whatever the view already holds, so the time must be
                        // set afresh before each bind.
                        MAAgent maAgent = MobileAssitantCache.getInstance().getAgentById(content.user);
                        if (maAgent != null) {
                            String time = holder.getChattingTime().getText().toString();
                            String name = maAgent.displayName;
                            holder.getChattingTime().setText(time + " " + name);
                        }

                    } else {
                        GlideUtils.displayNative(holder.getChattingAvatar(), R.drawable.head_default_local);
                    }
                }
            } else {
                holder.getChattingAvatar_tv().setVisibility(View.GONE);
                holder.getChattingAvatar().setVisibility(View.VISIBLE);
                //设置右边头像
                if (TextUtils.isEmpty(content.headImgurl)) {
                    holder.getChattingAvatar().setImageResource(R.drawable.chat_from_default);
                } else {
                    Glide.with(context).load(content.headImgurl).placeholder(R.drawable.chat_from_default).error(R.drawable.chat_from_default).into(holder.getChattingAvatar());
                }
            }
        }

    }

    /**
     * Hides popups in list order. The list itself is not cleared, so the same popups stay
     * registered.
     */
    public void setHidePopuList() {
        for (int i = 0; i < listPopu.size(); i++) {
            PopupList pop = listPopu.get(i);
            pop.hidePopupListWindow();
        }
    }

}
