package com.renrivia.app.cc.event;

/**
 * RxBus 事件：受邀的会话已被转发；id 为会话 _id。
 */
public class WebChatInvitedRedirect {

    public String id;

    public WebChatInvitedRedirect(String id) {
        this.id = id;
    }
}
