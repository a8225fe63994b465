/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：关闭了领取会话。
 */
public class WebChatCloseClaim {

    public WebChatCloseClaim() {
    }
}
