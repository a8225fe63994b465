package com.renrivia.app.cc.tcp.event;

/**
 * EventBus 事件（tcp 层，TcpService 处理）：服务器发来 4，被踢下线。
 */
public class LoginKickedEvent {

    public LoginKickedEvent() {
    }
}
