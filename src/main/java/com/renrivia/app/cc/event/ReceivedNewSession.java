/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：来了一个新的会话。
 */
public class ReceivedNewSession {

    public ReceivedNewSession() {
    }
}
