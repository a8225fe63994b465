package com.renrivia.app.cc.ui.chatpage.adapter.holder;

import com.renrivia.app.cc.model.WebChatMessage;

/**
 * Tag put on a clickable view of a chat row, read back by the adapter's shared click and long
 * click listeners to know what was touched.
 */
public class ViewHolderTag {

    /**
     * 重发失败的消息（发送状态图标）
     */
    public static final int TAG_RESEND_MSG = 4;
    /**
     * 播放/停止语音，长按转文字或切换听筒
     */
    public static final int TAG_VOICE = 5;
    /**
     * 打开订单卡片的链接
     */
    public static final int TAG_NEW_CARD = 7;

    public WebChatMessage detail;
    public int type;
    public int position;
    /**
     * Link of a card; set only by createTag(String, int).
     */
    public String target;

    public static ViewHolderTag createTag(WebChatMessage detail, int type, int position) {
        ViewHolderTag tag = new ViewHolderTag();
        tag.detail = detail;
        tag.type = type;
        tag.position = position;
        return tag;
    }

    public static ViewHolderTag createTag(String target, int type) {
        ViewHolderTag tag = new ViewHolderTag();
        tag.target = target;
        tag.type = type;
        tag.position = -1;
        return tag;
    }
}
