/*
 * A flat holder for incoming message data. Several values appear under both a capitalized and a
 * lowercase name (Sid and sid), and card data sits in a nested CardInfo object. The mini-program
 * card is kept as a raw JSONObject.
 */
package com.renrivia.app.cc.model;

import org.json.JSONObject;

public class WebChatMessageTemp {
    public String sessionId;
    public String Account;
    public String AccessId;
    /**
     * Sid and sid are two separate fields, because Java names are case-sensitive; setting one
     * leaves the other unchanged.
     */
    public String Sid;
    public String sid;
    public String user;
    public long when;
    public String CreateTime;
    public String NickName;
    public String ContentType;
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
    public boolean ShowHtml;
    public String _id;
    public String sName;
    //voice
    public String voiceSecond;
    public String videoStatus;
    //富文本
    public String richTextTitle;
    public String richTextUrl;
    public String  richTextPicUrl;
    public String richTextDescription;

    /**
     * A non-static inner class, so each CardInfo belongs to an enclosing WebChatMessageTemp
     * instance, and its package-private constructor keeps creation inside this package.
     */
    public class CardInfo {
        public String desc;
        public String imageUrl;
        public String name;
        public String price;

        CardInfo() {}
    }

}
