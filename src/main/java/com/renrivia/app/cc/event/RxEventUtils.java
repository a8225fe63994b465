/*
 * The factory returns a new data-free marker object on each call, and subscribers match it by its
 * type.
 */
package com.renrivia.app.cc.event;

/**
 * 生成 RxBus 上发送的公共事件。
 */
public class RxEventUtils {

    /**
     * 收到新订单后，所有订单页面据此重新加载。
     */
    public static class RefreshAllOrderPages {
    }

    public static Object refreshAllOrderPages() {
        return new RefreshAllOrderPages();
    }
}
