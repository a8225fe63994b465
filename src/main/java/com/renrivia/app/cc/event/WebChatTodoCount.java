/*
 * Carries a single integer count, set once through the constructor.
 */
package com.renrivia.app.cc.event;

public class WebChatTodoCount {
    public int count;

    public WebChatTodoCount(int count) {
        this.count = count;
    }
}
