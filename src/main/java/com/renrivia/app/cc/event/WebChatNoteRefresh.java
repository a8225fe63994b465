/*
 * The note is kept as the string passed in, unchecked.
 */
package com.renrivia.app.cc.event;

/**
 * RxBus 事件：会话备注已保存；note 为新的备注。
 */
public class WebChatNoteRefresh {

    public String note;

    public WebChatNoteRefresh(String note) {
        this.note = note;
    }
}
