/*
 * Builds one message per case of content type and side, passes them all to one ChatAdapter, and
 * checks the row each case gets. For every case, getBaseChatRow must return the expected row
 * class. getItemViewType must give a type below getViewTypeCount, and every message sharing that
 * type must map to the same row class.
 */
package com.renrivia.app.cc.ui.chatpage.adapter;

import static org.junit.Assert.assertEquals;

import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.chatrow.ChatRowUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatAdapterTest {

    /** Each message gets the row of its content type and side; one view type per row, so recycled rows fit. */
    @Test
    public void eachMessageGetsTheRowOfItsTypeAndSide() {
        // Each case is content type, side and expected row class name; unknownType shows that an
        // unrecognised type falls back to the received text row.
        String[][] cases = {
                {"text", "out", "TextTxChatRow"}, {"text", "in", "TextRxChatRow"}, {"unknownType", "in", "TextRxChatRow"},
                {"image", "in", "ImageRxChatRow"}, {"voice", "out", "VoiceTxChatRow"}, {"file", "in", "FileRxChatRow"},
                {"newConn", "in", "UserConnChatRow"}, {"disConn", "in", "UserDisconnChatRow"}, {"saveImCSRInfo", "in", "IMCSRChatRow"},
                {"video", "out", "VideoTxChatRow"}, {"wechatvideo", "in", "WexinVideoRxChatRow"},
                // types drawn by one row only take it from either side
                {"wechatWithdraw", "out", "IMRevokeChatRow"}, {"wechatWithdraw", "in", "IMRevokeChatRow"},
                {"richText", "in", "RichTxChatBow"}, {"cardInfo", "out", "CardInfoChatBow"},
                {"newCardInfo", "in", "ReceivedCardInfoRxChatRow"}, {"newCardInfo", "out", "SendCardInfoTxChatRow"}};
        List<WebChatMessage> messages = new ArrayList<>();
        for (String[] c : cases) {
            WebChatMessage m = new WebChatMessage();
            m.contentType = c[0];
            m.type = c[1];
            messages.add(m);
        }
        // No context and empty strings are passed, since only row choice and view types are used.
        ChatAdapter adapter = new ChatAdapter(null, messages, "", "", "");
        Map<Integer, Class<?>> rowOfViewType = new HashMap<>();
        for (int i = 0; i < cases.length; i++) {
            // Only "out" counts as sent; any other side value picks the received row.
            Class<?> row = adapter.getBaseChatRow(ChatRowUtils.getChattingMessageType(messages.get(i)), "out".equals(cases[i][1])).getClass();
            assertEquals(cases[i][0] + "/" + cases[i][1], cases[i][2], row.getSimpleName());
            int viewType = adapter.getItemViewType(i);
            // ListView recycling needs every view type below getViewTypeCount.
            assertEquals(true, viewType < adapter.getViewTypeCount());
            // The first row class seen for a view type is kept, and any later case with the same
            // type must match it.
            rowOfViewType.putIfAbsent(viewType, row);
            assertEquals(row, rowOfViewType.get(viewType));
        }
    }
}
