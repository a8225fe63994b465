/*
 * An ORMLite entity stored in the webchatnewmsg table, one row per chat session keyed by _id. It
 * keeps a flattened copy of session values for the session list. The last message is held as a
 * single string rather than a bean, and unReadCount tracks the count of unread messages.
 */
package com.renrivia.app.cc.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "webchatnewmsg")
public class WebchatData implements Serializable{

    /**
     * _id is the ORMLite id column, so saving a session whose _id already exists targets that same
     * row.
     */
    @DatabaseField(id = true , unique = true)
    public String _id;
    /**
     * A Boolean wrapper, so a row can hold null here as well as true and false.
     */
    @DatabaseField
    public Boolean leavemsg;
    @DatabaseField
    public String sName;
    @DatabaseField
    public String custId;
    @DatabaseField
    public String cust_status;
    //    自定义字段
    @DatabaseField
    public String lastMessage;
    @DatabaseField
    public String createTime;
    /**
     * A primitive int, so a newly created row starts at 0 unread.
     */
    @DatabaseField
    public int unReadCount;
    @DatabaseField
    public String status;
    @DatabaseField
    public String ip;
    @DatabaseField
    public String toPeer;
    @DatabaseField
    public String area;
    @DatabaseField
    public String user;
    @DatabaseField
    public String type;
    @DatabaseField
    public String sid;
    @DatabaseField
    public String beginTime;
    @DatabaseField
    public String serviceMan;
    @DatabaseField
    public String fromUrl;
    @DatabaseField
    public long firstReplyTime;
    /**
     * leakNum is a long here and an int in WebChatSessionInfo, so copying that int into this field
     * widens it without loss.
     */
    @DatabaseField
    public long leakNum;
    @DatabaseField
    public long replyMsgCount;
    @DatabaseField
    public long totalMsgCount;
    @DatabaseField
    public long manualTime;//人工会话时间
    @DatabaseField
    public long lastTimeStamp;//最后一条消息时间戳

    @DatabaseField
    public long lastClaimTime;//最后一次认领的时间，认领时间
    @DatabaseField
    public long agentClaimTime;
    @DatabaseField
    public long agentFirstReplyTime;     //客服首次回复时间，时间戳
    @DatabaseField
    public long lastAgentMsgTimeStamp;//在线的最后受理时间，最后一条客服发送消息时间戳
    @DatabaseField
    public  String invitedUser;//被邀请人坐席id
    @DatabaseField
    public long agentBreakTime;          //最后一次上线时间，时间戳

    @DatabaseField
    public String accessId;
    @DatabaseField
    public String account;
    @DatabaseField
    public String robotCid;
    @DatabaseField
    public String seoSource;
    /**
     * A primitive long like the other time fields, so a row with no value stores 0.
     */
    @DatabaseField
    public long sBreakTime;
    @DatabaseField
    public String contentType;
    @DatabaseField
    public String platform;
    @DatabaseField
    public String headUrl;
    @DatabaseField
    public String seoKeywords;
    @DatabaseField
    public String userStatus;
}
