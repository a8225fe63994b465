package com.renrivia.app.cc.event;

/**
 * RxBus 事件：会话被自动关闭；id 为会话 _id。
 */
public class WebChatAutoClose {

    public String id;

    public WebChatAutoClose(String id) {
        this.id = id;
    }
}
