package com.renrivia.app.cc.tcp.event;

/**
 * EventBus 事件（tcp 层，TcpService 处理）：服务器答 400，登录认证失败。
 */
public class LoginFailedEvent {

    public LoginFailedEvent() {
    }
}
