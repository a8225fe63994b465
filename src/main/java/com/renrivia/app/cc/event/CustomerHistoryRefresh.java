/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：客户的历史记录有变化，客户列表重新加载。
 */
public class CustomerHistoryRefresh {

    public CustomerHistoryRefresh() {
    }
}
