/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：访客被加入黑名单，打开的聊天界面随之结束会话。
 */
public class WebChatAddBlackListRefresh {

    public WebChatAddBlackListRefresh() {
    }
}
