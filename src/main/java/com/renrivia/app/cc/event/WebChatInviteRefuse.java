package com.renrivia.app.cc.event;

/**
 * RxBus 事件：对方拒绝了会话邀请；id 为会话 _id。
 */
public class WebChatInviteRefuse {

    public String id;

    public WebChatInviteRefuse(String id) {
        this.id = id;
    }
}
