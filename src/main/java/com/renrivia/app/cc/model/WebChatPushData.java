/*
 * The payload of a push event: ids, message, user and session state values. All of them are stored
 * as strings.
 */
package com.renrivia.app.cc.model;

import java.io.Serializable;

public class WebChatPushData implements Serializable{

    public String user;
    public String ttsCode;
    public String _id;
    public String messageId;
    public String operation;
    public String CreateTime;
    public String MsgType;
    public String Platform;
    public String Sid;
    public String token;
    public String type;
    public String ToPeer;
    public String voiceMsg;
    public String tabType;
    /**
     * These three fields are private, and this class has no accessors, so other code can reach
     * them only through reflection.
     */
    private String time;
    private String contentType;
    private String userId;
    public String sName;
    public String accept;
    public String cust_status;
    public String userStatus;
    public String imDealCount;
    public String id;
    public String openNum;
    public String username;

}
