package com.renrivia.app.cc.event;

/**
 * RxBus 事件：被移出受邀的会话；id 为会话 _id。
 */
public class WebChatInvitedKick {

    public String id;

    public WebChatInvitedKick(String id) {
        this.id = id;
    }
}
