package com.renrivia.app.cc.tcp.event;

/**
 * EventBus 事件（tcp 层，TcpService 处理）：tcp 连接服务器失败或超时。
 */
public class TcpConnectTimeoutEvent {

    public TcpConnectTimeoutEvent() {
    }
}
