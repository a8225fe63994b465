package com.renrivia.app.cc.tcp.event;

/**
 * EventBus 事件（tcp 层，TcpService 处理）：网络恢复后重新连接。
 */
public class TcpNetConnecedEvent {

    public TcpNetConnecedEvent() {
    }
}
