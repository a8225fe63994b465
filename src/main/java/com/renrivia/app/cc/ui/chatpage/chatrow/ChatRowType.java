/*
 * Catalog of chat row kinds, each pairing a string code with a numeric id; fromValue looks a kind
 * up by its code.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

/**
 * 聊天类型
 */

public enum ChatRowType {
    TEXT_ROW_RECEIVED("C200R", 1),
    TEXT_ROW_TRANSMIT("C200T", 2),
    IMAGE_ROW_RECEIVED("C300R", 3),
    IMAGE_ROW_TRANSMIT("C300T", 4),
    VOICE_ROW_RECEIVED("C400R", 5),
    VOICE_ROW_TRANSMIT("C400T", 6),
    FILE_ROW_RECEIVED("C500R", 7),   /*文件*/
    FILE_ROW_TRANSMIT("C500T", 8),    /*文件*/
    USER_CONN_ROW_RECEIVED("C600R", 9), /*客户接入*/
    USER_DISCONN_ROW_RECEIVED("C700R", 10), /*客户断开*/
    IM_CSR_ROW_RECEIVED("C800R", 11),
    VIDEO_ROW_RECEIVED("C900R", 12),/*视频*/
    VIDEO_ROW_TRANSMIT("C900T", 13),/*视频*/
    WEIXIN_VIDEO_ROW_RECEIVED("C1000R", 14),//发起微信视频
    WEIXIN_VIDEO_ROW_TRANSMIT("C1000T", 22),/*微信视频邀请*/
    IM_REVODE("C1100T", 15),                                /*用户撤回，接收*/
    SCREEN_SHARE_ROW_RECEIVED("C1200T", 16),                  /*屏幕分享*/
    RICHTEXT_ROW_RECEIVED("C1300T", 17),                    //富文本类型
    MINICARDINFO_ROW_RECEIVED("C1900R", 19),
    CARDINFO_ROW_RECEIVED("C1800R", 18),                    //商品卡类型
    RECEIVED_ORDER_INFO_ROW_RECEIVED("C2000R", 20),
    SEND_ORDER_INFO_ROW_TRANSMIT("C2000T", 21);






    /**
     * Holds the string code, such as "C1800R". Its numeric part lines up with what
     * ChatRowUtils.getChattingMessageType returns, so "cardInfo" gives 1800.
     */
    private final Object mDefaultValue;
    /**
     * Ids do not follow declaration order: WEIXIN_VIDEO_ROW_TRANSMIT is 22, and
     * CARDINFO_ROW_RECEIVED is 18 at ordinal 19. Id and ordinal are therefore not interchangeable.
     */
    private final Integer mId;

    ChatRowType(Object defaultValue, Integer id) {
        this.mId = id;
        this.mDefaultValue = defaultValue;
    }

    public Integer getId() {
        return mId;
    }

    public Object getDefaultValue() {
        return mDefaultValue;
    }

    /**
     * Scans all values, comparing codes exactly. An unknown or null value yields null rather than
     * throwing.
     */
    public static ChatRowType fromValue(String value) {
        ChatRowType[] enums = values();
        for (ChatRowType chatsRowEn : enums) {
            if (chatsRowEn.mDefaultValue.equals(value)) {
                return chatsRowEn;
            }
        }
        return null;
    }
}
