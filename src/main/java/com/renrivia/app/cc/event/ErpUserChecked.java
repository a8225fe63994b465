/*
 * The ticked agent is held in a public field set by the constructor.
 */
package com.renrivia.app.cc.event;

import com.renrivia.app.cc.model.MAAgent;

/**
 * RxBus 事件：坐席列表里勾选了一个坐席；contacts 为该坐席。
 */
public class ErpUserChecked {

    public MAAgent contacts;

    public ErpUserChecked(MAAgent contacts) {
        this.contacts = contacts;
    }
}
