package com.renrivia.app.cc.ui.chatpage.activity;

import static com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivityTest.find;
import static com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivityTest.open;
import static com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivityTest.serverHas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.app.UrlManager;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.adapter.ChatAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.State;

/** The rules under the chat: history comes in pages of 15, and a message goes sending, then sent or failed, and a failed one is resent. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessagesTest {
    private final AppRun run = new AppRun();

    /** A finger pulling the list down from its top. */
    static void pull(ListView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 30; y <= 500; y += 20) list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 50, 500, 0));
    }

    @Test
    public void historyPagesBackAndFailedMessagesAreResent() throws Exception {
        State st = AppRun.server().getState();
        run.login("8001", "123456", "N0000001");
        String id = "";
        for (int i = 1; i <= 20; i++, Thread.sleep(2)) id = st.visitorMessage("n-app", "v-20", "访客二十", "", "text", "第" + i + "条").get("sessionId").getAsString();
        String s = id;
        ChatForKfActivity chat = open(run, "访客二十");
        ChatAdapter adapter = chat.getChatAdapter();

        // the newest 15 first; pulling down at the top brings the older ones, down to the visitor's arrival
        run.waitFor(() -> adapter.getCount() == 15);
        assertEquals("第6条", adapter.getItem(0).message);
        ListView list = chat.findViewById(R.id.chat_list);
        run.waitFor(() -> {
            pull(list); // scrolls up to the top, then pulls
            return adapter.getCount() == 21;
        });
        assertEquals("newConn", adapter.getItem(0).contentType);
        assertEquals("第1条", adapter.getItem(1).message);

        // sending, then failed while the network is down; a tap on the failure mark sends it again
        EditText input = chat.findViewById(R.id.chat_input);
        String server = UrlManager.BASE_HTTP_MOBILE;
        UrlManager.BASE_HTTP_MOBILE = "http://127.0.0.1:1/n/mobile";
        input.setText("断网了");
        chat.findViewById(R.id.chat_send).performClick();
        WebChatMessage sent = adapter.getItem(adapter.getCount() - 1);
        assertEquals("sending", sent.sendState);
        run.waitFor(() -> "false".equals(adapter.getItem(adapter.getCount() - 1).sendState) && find(chat, "断网了") != null);
        View row = find(chat, "断网了");
        while (row.getParent() != list) row = (View) row.getParent();
        View mark = row.findViewById(R.id.chatting_state_iv);
        assertEquals(View.VISIBLE, mark.getVisibility());
        UrlManager.BASE_HTTP_MOBILE = server;
        mark.performClick();
        run.waitFor(() -> serverHas(s, "out", "text", "断网了") && "true".equals(adapter.getItem(adapter.getCount() - 1).sendState));

        // a message the server refuses (a banned word) is marked failed, with the reason shown
        input.setText("你是笨蛋");
        chat.findViewById(R.id.chat_send).performClick();
        run.waitFor(() -> "false".equals(adapter.getItem(adapter.getCount() - 1).sendState));
        assertEquals(chat.getString(R.string.ykf_sdk_main_strtext6), ShadowToast.getTextOfLatestToast());
        assertFalse(serverHas(s, "out", "text", "你是笨蛋"));
    }
}
