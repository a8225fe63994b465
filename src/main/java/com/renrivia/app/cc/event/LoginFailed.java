package com.renrivia.app.cc.event;

/**
 * RxBus 事件：tcp 登录失败，账号或密码错误。
 */
public class LoginFailed {

    public LoginFailed() {
    }
}
