/*
 * The unticked agent is held in a public field set by the constructor.
 */
package com.renrivia.app.cc.event;

import com.renrivia.app.cc.model.MAAgent;

/**
 * RxBus 事件：坐席列表里取消勾选了一个坐席；contacts 为该坐席。
 */
public class ErpUserUnCheck {

    public MAAgent contacts;

    public ErpUserUnCheck(MAAgent contacts) {
        this.contacts = contacts;
    }
}
