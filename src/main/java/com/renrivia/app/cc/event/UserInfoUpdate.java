/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：当前坐席的资料有了变化。
 */
public class UserInfoUpdate {

    public UserInfoUpdate() {
    }
}
