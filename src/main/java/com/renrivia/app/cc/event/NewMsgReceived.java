/*
 * Data-free marker event; subscribers react only to its type arriving.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：本地库里有了新的聊天消息，聊天界面重新读取。
 */
public class NewMsgReceived {

    public NewMsgReceived() {
    }
}
