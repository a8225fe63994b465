/*
 * Maps a message's contentType string to a numeric type code in hundreds, from 200 for text up to
 * 2000 for newCardInfo.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import com.renrivia.app.cc.model.WebChatMessage;

/**
 * 聊天类型util
 */

public class ChatRowUtils {

    /**
     * Checks contentType against each known name in turn with case-sensitive equals, and a null
     * contentType matches nothing. content itself must not be null.
     */
    public static int getChattingMessageType(WebChatMessage content) {
        if ("text".equals(content.contentType)) {
            return 200;
        }
        if ("image".equals(content.contentType)) {
            return 300;
        }
        if ("voice".equals(content.contentType)) {
            return 400;
        }
        if ("file".equals(content.contentType)) {
            return 500;
        }
        if ("newConn".equals(content.contentType)) {
            return 600;
        }
        if ("disConn".equals(content.contentType)) {
            return 700;
        }
        if ("saveImCSRInfo".equals(content.contentType)) {
            return 800;
        }
        if ("video".equals(content.contentType)) {//视频
            return 900;
        }

        if ("wechatvideo".equals(content.contentType)) {
            return 1000;
        }
        if ("wechatWithdraw".equals(content.contentType)) {
            return 1100;
        }
        if ("screenShare".equals(content.contentType)) {
            return 1200;
        }
        if ("richText".equals(content.contentType)) {
            return 1300;
        }
        if ("cardInfo".equals(content.contentType)) {
            return 1800;
        }
        if ("miniprogrampage".equals(content.contentType)) {
            return 1900;
        }
        if ("newCardInfo".equals(content.contentType)) {
            return 2000;
        }
        // Unknown types, including null, fall back to 200 and are treated as text. For example,
        // "Text" with a capital letter returns 200.
        return 200;
    }


}
