package com.renrivia.app.cc.event;

/**
 * RxBus 事件：会话由机器人转到人工；id 为会话 _id。
 */
public class WebChatConvertManual {

    public String id;

    public WebChatConvertManual(String id) {
        this.id = id;
    }
}
