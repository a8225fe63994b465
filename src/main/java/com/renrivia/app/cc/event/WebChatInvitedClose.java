package com.renrivia.app.cc.event;

/**
 * RxBus 事件：受邀的会话已被关闭；id 为会话 _id。
 */
public class WebChatInvitedClose {

    public String id;

    public WebChatInvitedClose(String id) {
        this.id = id;
    }
}
