/*
 * The number stays the string that was passed in; nothing parses it.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：当前打开的会话数有变化；num 为服务器推送的数目。
 */
public class WebChatOpenNum {

    public String num;

    public WebChatOpenNum(String num) {
        this.num = num;
    }
}
