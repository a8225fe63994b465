/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：客户被新建、修改或删除，客户列表重新加载。
 */
public class CustomerListRefresh {

    public CustomerListRefresh() {
    }
}
