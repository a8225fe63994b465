/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：抢接会话成功。
 */
public class RobFinishEvent {

    public RobFinishEvent() {
    }
}
