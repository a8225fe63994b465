/*
 * A push envelope carrying an event name, an account and a nested WebChatPushData payload.
 */
package com.renrivia.app.cc.model;

import java.io.Serializable;

public class WebChatPush implements Serializable {

    public String Foryou;
    public WebChatPushData Data;
    public String Account;
    public String Event;

}
