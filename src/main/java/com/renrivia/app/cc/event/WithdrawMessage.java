/*
 * Carries one string id, set once through the constructor.
 */
package com.renrivia.app.cc.event;

public class WithdrawMessage {


    public String id;

    public WithdrawMessage(String id) {
        this.id = id;
    }
}
