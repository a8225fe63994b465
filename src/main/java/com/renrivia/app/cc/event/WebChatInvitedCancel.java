package com.renrivia.app.cc.event;

/**
 * RxBus 事件：邀请方取消了会话邀请；id 为会话 _id。
 */
public class WebChatInvitedCancel {

    public String id;

    public WebChatInvitedCancel(String id) {
        this.id = id;
    }
}
