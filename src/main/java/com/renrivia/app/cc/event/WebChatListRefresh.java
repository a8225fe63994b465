/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：会话列表向服务器重新请求。
 */
public class WebChatListRefresh {

    public WebChatListRefresh() {
    }
}
