package com.renrivia.app.cc.tcp.event;

/**
 * EventBus 事件（tcp 层，TcpService 处理）：服务器答 402，坐席被停用。
 */
public class UserBlockEvent {

    public UserBlockEvent() {
    }
}
