/*
 * A message holder that combines the capitalized fields of an incoming message with lowercase
 * fields carrying the same names and types as WebChatMessage columns. This lets one object carry
 * both forms at once.
 */
package com.renrivia.app.cc.model;

import org.json.JSONObject;

public class WebChatMessageTemp01 {
    public String sessionId;
    public String Account;
    public String AccessId;
    public String Sid;
    public String user;
    public long when;
    public String CreateTime;
    public String NickName;
    public String MessageId;
    public String Content;
    public CardInfo cardInfo;
    public JSONObject miniCardInfo;
    public String newCardInfo;
    public String im_icon;
    public String MsgType;
    public String type;
    public String NotShow;
    public String Platform;
    public String ToPeer;
    public String thunmbnail;
    /**
     * A primitive boolean that defaults to false, while the separate showHtml field below is a
     * Boolean that can also be null.
     */
    public boolean ShowHtml;
    public String _id;
    public String sName;
    //voice
    public String voiceSecond;
    public String filePath;
    public String videoStatus;

    /**
     * Each field from here down has the same name and type as a WebChatMessage column, such as
     * isDie as Boolean and fileProgress as int, so values can be copied field by field without
     * conversion.
     */
    public Boolean isDie;
    public String contentType;
    public String content;
    public String platform;
    public String unread;
    public String sid;
    public long timeStamp;
    /**
     * account and accessId are separate from the capitalized Account and AccessId above; each pair
     * holds its own value.
     */
    public String account;
    public String accessId;
    public String statuDatabaseFields;
    public String dateTime;
    public String message;
    public String sendState;
    public String fileUpLoadStatus;
    public String fileDownLoadStatus;
    public int fileProgress;
    public String fileSize;
    public String fileName;
    public Boolean firstReply;
    public Boolean showHtml;
    public String remarks;
    //富文本
    public String richTextTitle;
    public String richTextUrl;
    public String  richTextPicUrl;
    public String richTextDescription;


    /**
     * Has the same shape as CardInfo in WebChatMessageTemp but is a distinct inner type, so an
     * instance of one cannot be assigned to the other.
     */
    public class CardInfo {
        public String desc;
        public String imageUrl;
        public String name;
        public String price;

        CardInfo() {}
    }

}
