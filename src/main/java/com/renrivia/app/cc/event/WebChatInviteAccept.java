package com.renrivia.app.cc.event;

/**
 * RxBus 事件：对方接受了会话邀请；id 为会话 _id。
 */
public class WebChatInviteAccept {

    public String id;

    public WebChatInviteAccept(String id) {
        this.id = id;
    }
}
