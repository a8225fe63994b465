/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：登录被禁止。
 */
public class LoginForbiden {

    public LoginForbiden() {
    }
}
