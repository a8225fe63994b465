package com.renrivia.app.cc.event;

/**
 * RxBus 事件：PC 端已接受了会话邀请；id 为会话 _id。
 */
public class WebChatInvitedAcceptByPC {

    public String id;

    public WebChatInvitedAcceptByPC(String id) {
        this.id = id;
    }
}
