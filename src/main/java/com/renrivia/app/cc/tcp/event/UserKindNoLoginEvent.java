package com.renrivia.app.cc.tcp.event;

/**
 * EventBus 事件（tcp 层，TcpService 处理）：服务器答 405，该类型坐席不能登录。
 */
public class UserKindNoLoginEvent {

    public UserKindNoLoginEvent() {
    }
}
