package com.renrivia.app.cc.tcp.event;

/**
 * EventBus 事件（tcp 层，TcpService 处理）：服务器发来 700，有新消息待取。
 */
public class MsgEvent {

    public MsgEvent() {
    }
}
