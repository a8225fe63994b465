package com.renrivia.app.cc.tcp.event;

/**
 * EventBus 事件（tcp 层，TcpService 处理）：服务器答 401，账户被锁定。
 */
public class AccountBlockEvent {

    public AccountBlockEvent() {
    }
}
