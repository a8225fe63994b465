package com.renrivia.app.cc.tcp.event;

/**
 * EventBus 事件（tcp 层，TcpService 处理）：服务器发来 800，有新订单。
 */
public class NewOrderEvent {

    public NewOrderEvent() {
    }
}
