/*
 * Carries no data; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：联系计划的排序变了，客户列表重新加载。
 */
public class ContactPlanSort {

    public ContactPlanSort() {
    }
}
