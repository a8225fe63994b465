/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：会话列表按本地库刷新（不请求服务器）。
 */
public class WebChatListLocalRefresh {

    public WebChatListLocalRefresh() {
    }
}
