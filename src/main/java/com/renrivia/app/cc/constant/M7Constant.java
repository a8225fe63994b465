/*
 * Shared constants for stored-setting keys, dotted action names, handler message codes, video-call
 * extras and work-order query fields, so a value written under one name is read back under the
 * same name elsewhere. Members carry no behaviour and need no call order. The order-filter arrays
 * are the one place where position matters, because their labels and server actions pair up by
 * index.
 */
package com.renrivia.app.cc.constant;

public class M7Constant {

    /**
     * These two are the key names under which the host and port are stored, not the address
     * itself.
     */
    public final static String TCP_HOST = "tcp_host";//服务器接入地址
    public final static String TCP_PORT = "tcp_port";//服务器端口

    //二维码的地址
    public static final String URL_CODE = "url_code";
    //用户手机号
    public static final String PHONE_NUM = "phonenumber";
    //用户头像路径
    public static final String IMG_PATH = "imagePath";
    /**
     * A relative folder path with a trailing slash, so a file name can be appended directly to it.
     */
    public static final String IM_RECORD_FILE_DIR = "cc/downloadfile/";
    public static final String NICKNAME = "user_nickName";
    public static final String MAIN_SP = "main_sp";
    public static final String CUSTOMER_PLAN = "customer_plan";//客户标识
    public static final String USER_LIMIT = "user_limit";//坐席类型

    //是否第一次使用APP
    public static final String FIRSTRUNAPP = "FirstRunApp";
    /**
     * SP_FIRST and SP_FIRST_RUN_APP are different strings from FIRSTRUNAPP above, so a value
     * written under one of them cannot be read back under another.
     */
    public static final String SP_FIRST = "sp_first";
    public static final String SP_FIRST_RUN_APP = "firstrunapp";

    /**
     * CONNECTIONID and CONNECTION_ID hold different strings, so they name two separate keys and
     * are not interchangeable.
     */
    public static final String CONNECTIONID = "user_CONNECTIONID";
    public static final String CONNECTION_ID = "connectionid";
    public static final String ACCOUNTID = "user_accountid";
    //是否登录成功
    public static final String SP_LOGIN_SUCCEED = "loginsucced";
    public static final String IMSERVICE_SP = "imservice_sp_04";
    public static final String IMSERVICE_SP_LOGIN_SUCCEED = "imservice_loginsucced";

    /**
     * These action names share the com.m7.action prefix, while the video actions further down use
     * an m7_action_ prefix instead.
     */
    public static final String ACTION_LOGIN_SUCCESS = "com.m7.action.loginsuccess";
    public static final String ACTION_LOGIN_FAILED = "com.m7.action.loginfailed";
    public static final String ACTION_LOGIN_KINDNOLOGIN = "com.m7.action.userkindnologin";
    public static final String ACTION_LOGIN_ACCOUNTBLOCK = "com.m7.action.accountblock";
    public static final String ACTION_LOGIN_USERBLOCK = "com.m7.action.userblock";
    public static final String ACTION_LOGIN_FORBIDEN = "com.m7.action.loginforbiden";
    public static final String ACTION_LOGIN_KICKED = "com.m7.action.loginkicked";
    public static final String ACTION_NEW_MSG = "com.m7.action.newmsg";
    public static final String ACTION_NEW_ORDER = "com.m7.action.neworder";
    public static final String ACTION_WEBCHAT_EVENT = "com.m7.action.webchat.event";
    public static final String ACTION_SERVICE_TIMEOUT = "com.m7.action.servicetimeout";
    public static final String ACTION_SERVICE_ERROR = "com.m7.action.serviceerror";
    /**
     * Each numbered action has a matching MSG_ key: ACTION_410 pairs with MSG_410 and ACTION_411
     * with MSG_411.
     */
    public static final String ACTION_410 = "com.m7.action.410";
    public static final String MSG_410 = "msg_410";
    public static final String ACTION_411 = "com.m7.action.411";
    public static final String MSG_411 = "msg_411";
    public static final String USER_NAME = "user_name";
    public static final String USER_PASSWORD = "user_password";

    //客户状态推送
    public static final String NOTALLOWAGENTPUSHCSR = "NotAllowAgentPushCsr";
    //多渠道处理消息
    public static final String WEBCHAT_PUSH = "webchat_push";
    public static final String KEY_CUSTOMER_STATUS_CODE = "key_customer_status_code";
    public static final String KEY_CUSTOMER_NAME = "customerName";
    public static final String KEY_CUSTOMER_ID = "customerId";
    public static final String KEY_CUSTOMER_ACTION = "action";
    public static final String KEY_CUSTOMER_ACTION_ID = "actionId";
    public static final String KEY_CUSTOMER_NOTIFYTIME = "notify_time";

    //after logoff back
    public static final int HANDLER_LOGINOFF = 18;
    //after login back
    public static final int HANDLER_LOGIN = 17;
    /**
     * Handler codes 17, 18 and 19 must stay distinct, because a handler can tell login, logoff and
     * kicked-login results apart only by comparing these ints.
     */
    public static final int HANDLER_LOGIN_FOR_KICKED = 19;

    //BusId key
    public static final String KEY_BUS_ID = "busId";
    public static final String KEY_PEER_ID = "PeerId";
    //语音视频
    public static final String CONSTANT_VIDEO_ID = "m7_video_id";
    public static final String CONSTANT_VIDEO_ROOMNAME = "m7_video_roomname";
    public static final String CONSTANT_VIDEO_USERNAME = "m7_video_username";
    public static final String CONSTANT_VIDEO_NAME = "m7_video_name";
    public static final String CONSTANT_VIDEO_TOKEN = "m7_video_token";
    public static final String CONSTANT_VIDEO_CUST_STATUS = "m7_video_cust_status";
    public static final String VIDEO_INVITED_ACTION = "m7_action_video_invited";
    public static final String VIDEO_REFUSE_ACTION = "m7_action_video_refuse";
    public static final String CANCEL_VIDEO_ACTION = "m7_action_video_cancel";
    public static final String CANCEL_VIDEO_BY_PHONE = "cancel_video_by_phone";
    public static final String VIDEO_PC_CANCEL_ACTION = "m7_action_video_pc_cancel";
    public static final String VIDEO_PC_REMOVE_ACTION = "m7_action_video_pc_remove";
    public static final String ACTION_DISCUSSION_UPDATE = "com.m7.action.update.discussion";
    public static final String ACTION_GROUP_UPDATE = "com.m7.action.update.group";
    /**
     * Same string as IMG_PATH, so both constants address one stored value.
     */
    public static final String KEY_IMAGE_PATH = "imagePath";
    /**
     * Query suffix appended to an image URL on the Qiniu image service, asking for a 100 by 100
     * view for icons.
     */
    public static final String QINIU_IMG_ICON = "?imageView2/0/w/100/h/100";
    /**
     * Not final, so any code can reassign it at run time; the hex colour has no leading hash sign.
     */
    public static String KEYWORD_COLOR = "359ff2";

    //筛选
    public static final String[] ERPTYPES = {"我的暂存", "待领取", "我的待办", "我创建的", "我参与的", "我关注的", "全部工单"};
    public static final String[] ERPREALACTION = {"getUnDealBusiness", "getRoleUnDealBusiness", "getUnDealBusiness", "getAssignedBusiness", "getFollowedBusiness", "queryBusByScope", "getAllfoMyBusiness"};
    public static final int SORT_DOWN = -1;
    public static final String QUERY = "query";
    public static final String STEP = "step";
    public static final String PRIORITY = "priority";
    public static final String CREATEUSER = "createUser";
    public static final String FLOW = "flow";
    public static final String NUMBER = "number";
    /**
     * The $begin and $end suffixes make these two keys the lower and upper bounds of one
     * creation-time range filter.
     */
    public static final String CREATETIME$BEGIN = "createTime$begin";
    public static final String CREATETIME$END = "createTime$end";
    public static final String LEAKASSIGNMSG = "leakAssignMsg";

    //是否快速下点
    public static final String FAST_OFF = "fastoff";

    public static final String FAST_OFF_NAME = "fastoffname";
    public static final String REQUEST_URL = "request_url";
    public static final String MA_OPTION_PROVINCE = "d7b9c68a-b50f-21d1-d5fd-41ea93f5f49c";

    public static final String SP_NOTICE_SETTING = "notice_setting";

    //群组id
    public static final String GROUP_SESSION_ID = "group_id";
    //讨论组id
    public static final String DISCUSSION_SESSION_ID = "discussion_id";

}
