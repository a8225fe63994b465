package com.renrivia.app.cc.tcp.event;

/**
 * EventBus 事件（tcp 层，TcpService 处理）：tcp 连接断开，需要重连。
 */
public class TcpBreakEvent {

    public TcpBreakEvent() {
    }
}
