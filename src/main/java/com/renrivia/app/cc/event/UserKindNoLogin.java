/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：该类型的坐席不允许登录手机端。
 */
public class UserKindNoLogin {

    public UserKindNoLogin() {
    }
}
