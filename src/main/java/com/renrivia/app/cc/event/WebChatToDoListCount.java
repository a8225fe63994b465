/*
 * Carries a single integer count, set once through the constructor.
 */
package com.renrivia.app.cc.event;

public class WebChatToDoListCount {
    public int count;

    public WebChatToDoListCount(int count) {
        this.count = count;
    }
}
