package com.renrivia.app.cc.tcp.event;

/**
 * EventBus 事件（tcp 层，TcpService 处理）：服务器答 200，登录成功；connectionId 为 200 之后的连接 id。
 */
public class LoginSuccessEvent {

    public String connectionId;

    public LoginSuccessEvent(String connectionId) {
        this.connectionId = connectionId;
    }
}
