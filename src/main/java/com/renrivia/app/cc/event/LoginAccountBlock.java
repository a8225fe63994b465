/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：账户被锁定，不能登录。
 */
public class LoginAccountBlock {

    public LoginAccountBlock() {
    }
}
