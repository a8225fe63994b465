/*
 * A serializable snapshot of one chat session. It covers visitor and source details, robot
 * settings, agent assignment, counters and timestamps, the last message, transfer history,
 * behaviour-tracking info and an investigation value. The nested bean classes are Serializable
 * because Java serialization of the outer object writes them too. A field holding a
 * non-serializable object would throw NotSerializableException.
 */
package com.renrivia.app.cc.model;

import java.io.Serializable;
import java.util.List;

public class WebChatSessionInfo implements Serializable{

    public String user;
    public String account;
    public String accessId;
    public String type;
    public String robot;
    public String robotType;
    public String robotCid;
    public String robotName;
    public String robotUid;
    public String platform;
    public String sdkAndroidVersionCode;
    public String sName;
    public String beginTime;
    public String fromUser;
    public String fromUrl;
    public String urlTitle;
    public String referrer;
    public String createTime;
    public long createTimeStamp;
    public String landingPageUrl;
    public String ip;
    public String sid;
    /**
     * Declared as Object, so its runtime type is whatever was assigned, and readers must check the
     * type before casting.
     */
    public Object robotSysNum;
    public String remark;
    public String seoSource;
    public String seoKeywords;
    public String area;
    public String status;
    public int dialogueTimes;
    public String endTime;
    public String serviceMan;
    public String toPeer;
    public String _id;
    public String finishReason;
    /**
     * The time fields are primitive longs, so an absent time reads as 0 rather than null.
     */
    public long firstReplyTime;
    public String invitedUser;
    public String invitedUserName;
    public String inviteUserStatus;
    public String accessName;
    public String custIntention;
    public int totalMsgCount;
    public String queueName;
    public long lastTimeStamp;
    public long lastAgentMsgTimeStamp;
    public long lastCustomerMsgTimeStamp;
    public long startCustomerWaitTimeStamp;
    public LastMessageBean lastMessage;
    public String lastMessageFrom;
    public long lastRedirectTime;
    public long lastRedirectUserTime;

    public String headUrl;
    /**
     * Has no initial value, so it stays null until assigned, and callers must check it before
     * iterating.
     */
    public List<String> masterArr;

    public String im_icon;
    public int inviteTimes;//转接次数
    public int leakNum;
    public int robotStatusTotalMsgCount;

    public List<HistoryBean> history;
    public UbaInfoBean ubaInfo;
    public String userStatus;
    public String username;
    public String autoClaimVersion;

    public String isNewVisitor;
    public InvestigateBean investigate;

    public long manualTime;//人工会话时间
    public long agentClaimTime;//客服认领会话的时间
    public long agentFirstReplyTime;
    public long agentBreakTime;
    public long lastClaimTime;
    public long sBreakTime;
    /**
     * Kept as a String, unlike the long timestamps around it.
     */
    public String biUpdateTime;          //更新标志位

    public static class InvestigateBean implements  Serializable{
        public String value;
    }

    /**
     * The only nested bean here whose fields are private; its content and content type are reached
     * only through the getters and setters.
     */
    public static class LastMessageBean implements Serializable {
        private String content;
        private String contentType;

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }


    public static class UbaInfoBean implements Serializable{
        public String ubaUserId;
        public String account;
        public String ubaSessionId;
        public String ubaPageId;
        public String platformDescription;
        public String browserName;
        public String osInfo;


    }

    /**
     * One entry in the session's history list, giving an event type, time, user and toUser.
     * isForcedTransfer is a primitive that defaults to false when unset.
     */
    public static class HistoryBean implements Serializable{

        public String type;
        public String toUser;
        public String time;
        public String user;
        public boolean isForcedTransfer;

    }

}
