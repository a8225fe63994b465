package com.renrivia.app.cc.tcp.event;

/**
 * EventBus 事件（tcp 层，TcpService 处理）：服务器答 403，禁止登录。
 */
public class LoginForbidenEvent {

    public LoginForbidenEvent() {
    }
}
