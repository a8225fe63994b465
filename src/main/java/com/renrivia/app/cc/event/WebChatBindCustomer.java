/*
 * Pairs the session id with the customer. Both public fields are assigned exactly as passed,
 * without checks.
 */
package com.renrivia.app.cc.event;

import com.renrivia.app.cc.model.WebChatCustomer;

/**
 * RxBus 事件：会话 chatId 绑定了已有的客户 customer。
 */
public class WebChatBindCustomer {

    public String chatId;
    public WebChatCustomer customer;

    public WebChatBindCustomer(String chatId, WebChatCustomer customer) {
        this.chatId = chatId;
        this.customer = customer;
    }
}
