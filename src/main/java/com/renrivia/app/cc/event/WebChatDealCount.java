/*
 * The count stays the string that was passed in; nothing parses it.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：会话处理数有变化；count 为服务器推送的处理数。
 */
public class WebChatDealCount {

    public String count;

    public WebChatDealCount(String count) {
        this.count = count;
    }
}
