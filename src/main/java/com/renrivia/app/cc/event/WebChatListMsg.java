/*
 * Carries only the session id, held in a public field set once by the constructor.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：某个会话的消息已读，会话列表更新它的未读数；sessionId 为会话 _id。
 */
public class WebChatListMsg {

    public String sessionId;

    public WebChatListMsg(String sessionId) {
        this.sessionId = sessionId;
    }
}
