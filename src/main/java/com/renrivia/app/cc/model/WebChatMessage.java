/*
 * An ORMLite entity stored in the fromToMessage table, one row per chat message. It holds the
 * content, media and file details, send and transfer state, and rich-text fields. The static
 * string constants name the message content kinds. They carry no @DatabaseField, so ORMLite does
 * not store them as columns.
 */
package com.renrivia.app.cc.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "fromToMessage")
public class WebChatMessage {
    public final static String MSG_TYPE_TEXT = "text";
    public final static String MSG_TYPE_CARD = "card";
    public final static String MSG_TYPE_CARDINFO = "cardInfo";
    public final static String MSG_TYPE_MINICARDINFO = "miniprogrampage";
    public final static String MSG_TYPE_NEW_CARD_INFO = "newCardInfo";
    public final static String MSG_TYPE_IMAGE = "image";
    public final static String MSG_TYPE_VIDEO = "video";
    public final static String MSG_TYPE_AUDIO = "voice";
    public final static String MSG_TYPE_WECHAT_IMREVOKE = "wechatWithdraw";
    public final static String MSG_TYPE_IMCSR = "saveImCSRInfo";//点赞评价
    public final static String MSG_TYPE_RICHTEXT = "richText";//图文类型
    public final static String MSG_TYPE_WECHAT_VIDEO = "wechatvideo";//视频聊天
    public final static String MSG_TYPE_WECHAT_SCREEN_SHARE = "screenShare";//屏幕共享
    public final static String MSG_TYPE_FILE = "file";//文件类型
    public final static String MSG_TYPE_USER_DISCONN = "disConn";//用户断开连接
    public final static String MSG_TYPE_USER_CONN = "newConn";//用户建立连接

    /**
     * _id is the ORMLite id column, so rows are found, updated and deleted by it, and two messages
     * with the same _id map to one row.
     */
    @DatabaseField(id = true , unique = true)
    public String _id;
    @DatabaseField
    public String cardInfo;
    @DatabaseField
    public String miniCardInfo;
    @DatabaseField
    public String newCardInfo;
    @DatabaseField
    public String im_icon;
    @DatabaseField
    public String notShow;
    @DatabaseField
    public String thunmbnail;
    @DatabaseField
    public String filePath;
    @DatabaseField
    public String headImgurl;
    @DatabaseField
    public String fileSize;
    @DatabaseField
    public String fileName;
    @DatabaseField
    public String remarks;
    @DatabaseField
    public String fileUpLoadStatus;
    @DatabaseField
    public String fileDownLoadStatus;
    /**
     * A primitive int, so a message whose progress is never set reads and stores as 0.
     */
    @DatabaseField
    public int fileProgress;
    @DatabaseField
    public String dateTime;
    /**
     * A Boolean wrapper, so unlike the primitive flags it can hold null as well as true and false.
     */
    @DatabaseField
    public Boolean firstReply;
    /**
     * The explicit false matches the primitive default, so a new message starts with the cached
     * voice-to-text display off.
     */
    @DatabaseField
    public boolean isCacheShowVtoT = false;
    @DatabaseField
    public boolean isShowVtoT;
    @DatabaseField
    public String message;
    @DatabaseField
    public Boolean showHtml;
    @DatabaseField
    public String content;
    @DatabaseField
    public String sendState;
    @DatabaseField
    public Boolean isDie;
    @DatabaseField
    public String contentType;
    @DatabaseField
    public String statuDatabaseFields;
    @DatabaseField
    public String unread;
    @DatabaseField
    public String sid;
    /**
     * Both time fields are primitive longs, so when a value is absent they hold 0 rather than
     * null.
     */
    @DatabaseField
    public long timeStamp;
    @DatabaseField
    public String type;
    @DatabaseField
    public long when;
    @DatabaseField
    public String user;
    @DatabaseField
    public String platform;
    /**
     * 图文
     */
    @DatabaseField
    public String richTextTitle;

    @DatabaseField
    public String richTextUrl;
    @DatabaseField
    public String richTextPicUrl;
    @DatabaseField
    public String richTextDescription;

    @DatabaseField
    public String videoStatus;
    @DatabaseField
    //语音转文本内容
    public String voiceToText;

    @DatabaseField
    public String accessId;
    @DatabaseField
    public String account;
    @DatabaseField
    public String sessionId;
    @DatabaseField
    public String voiceSecond;

}
