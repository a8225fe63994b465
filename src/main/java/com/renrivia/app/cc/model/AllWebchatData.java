/*
 * Serializable holder for one web-chat session, made only of public fields. It carries the
 * visitor's identity and source, status codes for the session, the customer and the agent, details
 * of the latest message, and per-agent counters and timestamps. It has no methods, so every value
 * is whatever the code that fills it assigns.
 */
package com.renrivia.app.cc.model;

import java.io.Serializable;

/**
 * 所有websocket的信息
 */

public class AllWebchatData implements Serializable {

    /**
     * Plain int counter that starts at 0; nothing in this class changes it.
     */
    public int unReadCount;
    /**
     * Boxed Boolean, so it is null when never set, and unboxing it in a condition would then throw
     * a NullPointerException.
     */
    public Boolean leavemsg; //是否离开
    public String user;
    public String custId;
    public String beginTime;
    public String headUrl;
    public String sName;
    public String ip;
    public String accessId;
    public String createTime;  //按创建时间排序
    public String _id;
    public String type;
    public String cust_status; //客户状态
    public String userStatus;  //客服状态
    public String status;   //聊天状态,用来判断是否已通过/拒绝，1未通过客服，0 通过 2 拒绝， 3 排队中 + 未分配客服，4 通过 + 已分配客服
    public String platform;
    public String inviteUserStatus;
    public String account;
    public String toPeer;
    public String fromUrl;
    public String sid;
    public String robotCid;
    public String invitedUser;
    public String serviceMan; // 客服uid
    public String contentType; // 最新消息内容类型，0文字,1链接,3文件
    public String area;
    /**
     * Held as a long, unlike beginTime and createTime, which are Strings, so sessions can be
     * ordered by it without parsing.
     */
    public long lastTimeStamp; //最新消息的时间戳
    public String seoSource;
    public String seoKeywords;

    //    以下项目，只会下发所需的客服sname，剩余的客服
    public long totalMsgCount; // 本客服消息总数 replyMsgCount + leakNum
    public long replyMsgCount; // 本客服会话消息回复数
    public long leakNum;  //本客服漏接数
    public long manualTime;
    public long lastClaimTime;
    public long lastAgentMsgTimeStamp;
    public long sBreakTime;
    public long firstReplyTime;
    public long agentFirstReplyTime;
    public long agentBreakTime;
    public long agentClaimTime;

}
