package com.renrivia.app.cc.event;

/**
 * RxBus 事件：tcp 登录成功（SocketReceiver 收到 loginsuccess 广播后发出）。
 */
public class LoginSuccess {

    public LoginSuccess() {
    }
}
