/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：账号在别处登录，被踢下线。
 */
public class LoginKicked {

    public LoginKicked() {
    }
}
