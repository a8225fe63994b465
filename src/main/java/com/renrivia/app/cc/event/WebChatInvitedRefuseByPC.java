package com.renrivia.app.cc.event;

/**
 * RxBus 事件：PC 端已拒绝了会话邀请；id 为会话 _id。
 */
public class WebChatInvitedRefuseByPC {

    public String id;

    public WebChatInvitedRefuseByPC(String id) {
        this.id = id;
    }
}
