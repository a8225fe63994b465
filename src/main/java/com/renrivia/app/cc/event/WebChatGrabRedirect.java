package com.renrivia.app.cc.event;

/**
 * RxBus 事件：会话被别的坐席抢走；id 为会话 _id。
 */
public class WebChatGrabRedirect {

    public String id;

    public WebChatGrabRedirect(String id) {
        this.id = id;
    }
}
