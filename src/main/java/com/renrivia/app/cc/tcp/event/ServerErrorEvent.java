package com.renrivia.app.cc.tcp.event;

/**
 * EventBus 事件（tcp 层，TcpService 处理）：服务器答 5，服务器异常。
 */
public class ServerErrorEvent {

    public ServerErrorEvent() {
    }
}
