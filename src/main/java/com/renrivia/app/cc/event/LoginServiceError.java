package com.renrivia.app.cc.event;

/**
 * RxBus 事件：tcp 服务器异常，登录未完成。
 */
public class LoginServiceError {

    public LoginServiceError() {
    }
}
