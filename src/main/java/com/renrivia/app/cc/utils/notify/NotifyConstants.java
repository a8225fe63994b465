/*
 * Shared notification settings: one channel id and name, then a numeric id, ticker text and title
 * for each message kind (chat, work order, contact plan, new message, video call, missed calls,
 * notice), plus two body texts.
 */
package com.renrivia.app.cc.utils.notify;

/**
 * <pre>
 *     desc   : Notify常量类
 * </pre>
 */
public class NotifyConstants {

    public static final String CHANNEL_ID = "default";
    public static final String CHANNEL_NAME = "通知消息";

    /**
     * Ids differ for every kind, so each posted kind stays separate, since Android replaces a
     * notification only when the id matches.
     */
    public static final int NOTIFYID_CHAT = 100;
    public static final int NOTIFYID_ERP = 200;
    public static final int NOTIFYID_CONTACTPLAN = 300;
    public static final int NOTIFYID_NEWMSG = 400;
    public static final int NOTIFYID_VIDEO = 500;
    public static final int NOTIFYID_MISSEDCALLS = 800;
    public static final int NOTIFYID_NOTICE = 900;

    //通知消息头，短暂的，只提醒一次
    public static final String TICKER_CHAT = "新会话消息";
    public static final String TICKER_ERP = "新工单通知";
    public static final String TICKER_CONTACTPLAN = "联系计划提醒";
    public static final String TICKER_NEWMSG = "您有新的消息";
    public static final String TICKER_VIDEO = "视频通话进行中";
    public static final String TICKER_MISSEDCALLS = "您有新的未接来电";
    public static final String TICKER_NOTICE = "新通知消息";

    //从状态栏拖开下拉框后显示的
    public static final String TITLE_CHAT = "您有新的会话消息";
    public static final String TITLE_ERP = "您有新的工单";
    public static final String TITLE_CONTACTPLAN = "您有未完成的联系计划";
    public static final String TITLE_NEWMSG = "您有新的消息";
    public static final String TITLE_VIDEO = "视频通话进行中";
    public static final String TITLE_MISSEDCALLS = "您有新的未接来电";
    public static final String TITLE_NOTICE = "您有新的通知消息";

    //消息内容
    public static final String CONTENT = "点击查看详情";
    /**
     * Reads "tap to resume" for the ongoing video call, while CONTENT reads "tap to view details".
     */
    public static final String CONTENT_VIDEO = "点击恢复";

}
