/*
 * Carries one string id, set once through the constructor.
 */
package com.renrivia.app.cc.event;

public class WxchengxuMessage {

    public String id;

    public WxchengxuMessage(String id) {
        this.id = id;
    }

}
