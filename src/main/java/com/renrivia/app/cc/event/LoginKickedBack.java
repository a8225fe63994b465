/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：被踢流程结束，主界面随之关闭。
 */
public class LoginKickedBack {

    public LoginKickedBack() {
    }
}
