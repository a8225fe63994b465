package com.renrivia.app.cc.event;

/**
 * RxBus 事件：收到群发消息；id 为会话 _id。
 */
public class WebChatGroupMsg {

    public String id;

    public WebChatGroupMsg(String id) {
        this.id = id;
    }
}
