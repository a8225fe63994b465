/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：开启了领取会话。
 */
public class WebChatOpenClaim {

    public WebChatOpenClaim() {
    }
}
