package com.renrivia.app.cc.event;

/**
 * RxBus 事件：有会话转发给自己（未接入）；id 为会话 _id。
 */
public class WebChatRedirect {

    public String id;

    public WebChatRedirect(String id) {
        this.id = id;
    }
}
