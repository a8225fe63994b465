/*
 * Holds five strings that the constructor assigns to public fields in argument order. toPeer and
 * sid are carried along unchanged.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：别的坐席邀请自己加入会话。NewMainActivity 把这些值交给 WebChatInvitedActivity。
 */
public class WebChatInvited {

    /** 会话 _id */
    public String id;
    /** 邀请人的名字 */
    public String userName;
    /** 邀请人的坐席 id */
    public String userId;
    public String toPeer;
    public String sid;

    public WebChatInvited(String id, String userName, String userId, String toPeer, String sid) {
        this.id = id;
        this.userName = userName;
        this.userId = userId;
        this.toPeer = toPeer;
        this.sid = sid;
    }
}
