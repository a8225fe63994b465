/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：坐席被停用，不能登录。
 */
public class LoginUserBlock {

    public LoginUserBlock() {
    }
}
