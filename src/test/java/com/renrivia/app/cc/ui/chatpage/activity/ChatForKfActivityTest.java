/*
 * Plays through one agent's day against the server's State. The agent logs in and three visitors
 * write. From the waiting list the agent opens sessions and sends a message, withdraws it, and
 * sees a reply arrive and then be withdrawn. The agent also sends an emoji, sends markup, and uses
 * a quick reply. Sessions then end by close with a reason, by transfer to a second agent logged in
 * over a raw socket, and by blacklist. Package-level helpers find shown text in an activity or in
 * any window, tap the nearest clickable ancestor, and query the server's messages and sessions.
 * Because answers arrive on other threads, each step waits with run.waitFor.
 */
package com.renrivia.app.cc.ui.chatpage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.List;

import standin.server.State;

/** The chat window's jobs, as one agent's day: from the waiting list into chats, and each session's end. */
@RunWith(RobolectricTestRunner.class)
public class ChatForKfActivityTest {
    private final AppRun run = new AppRun();

    /**
     * Searches the view tree depth-first for a TextView whose full text equals the given text, and
     * returns the first match. A view that is not shown is skipped along with everything below it.
     */
    static TextView find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        // A view that is not a ViewGroup fails the loop condition at once, so leaves end the
        // search there.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /** The shown TextView with this text in the newest window (screen, dialog, popup) that has one. */
    @SuppressWarnings("unchecked")
    static TextView view(String text) throws Exception {
        // Reads WindowManagerGlobal's private mViews list by reflection, because dialogs and
        // popups have their own roots outside the activity's tree.
        Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field f = g.getClass().getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> windows = (List<View>) f.get(g);
        // Searches from the end of the list, so the most recently added window is tried first.
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView t = find(windows.get(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Taps the text where the user would: on it or on the nearest clickable view around it. */
    static void tap(AppRun run, String text) throws Exception {
        // Waits until the text is shown, then looks it up again, since the wait's lambda keeps no
        // result.
        run.waitFor(() -> view(text) != null);
        View v = view(text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Opens the visitor's session from the waiting list. */
    static ChatForKfActivity open(AppRun run, String name) throws Exception {
        tap(run, name);
        run.waitFor(() -> run.current() instanceof ChatForKfActivity);
        return (ChatForKfActivity) run.current();
    }

    /**
     * True when any message in the session has exactly this type, contentType and content, for
     * example "out", "text", "hello" after sending.
     */
    static boolean serverHas(String sessionId, String type, String contentType, String content) throws Exception {
        for (JsonObject m : AppRun.server().getState().getMessages(sessionId)) {
            if (m.get("type").getAsString().equals(type) && m.get("contentType").getAsString().equals(contentType)
                    && m.get("content").getAsString().equals(content)) return true;
        }
        return false;
    }

    static JsonObject session(String sid) throws Exception {
        JsonObject last = null;
        // Keeps the last session whose sid matches, so a later one wins over an earlier one.
        // Returns null when none matches.
        for (JsonObject s : AppRun.server().getState().getSessions()) if (s.get("sid").getAsString().equals(sid)) last = s;
        return last;
    }

    static void pick(ListView list, String text) {
        // Each adapter item's String.valueOf form is compared with the text. The first match is
        // clicked by position, and an AssertionError follows if no row matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Another agent's app logging in over TCP (MD5 of name + key + password), kept open. */
    static Socket tcpLogin(String name, String password) throws Exception {
        Socket s = new Socket("127.0.0.1", AppRun.server().getTcpPort());
        // The digest is taken over the name, the fixed key "k" and the password joined together.
        // %032x pads the hex to 32 digits, so leading zeros are kept.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((name + "k" + password).getBytes("UTF-8"));
        // The login line is a "1" followed by the JSON and a newline, and the server's first reply
        // line must start with "200".
        s.getOutputStream().write(("1{\"LoginName\":\"" + name + "\",\"RandomKey\":\"k\",\"MD5\":\""
                + String.format("%032x", new BigInteger(1, md5)) + "\"}\n").getBytes("UTF-8"));
        assertTrue(new BufferedReader(new InputStreamReader(s.getInputStream())).readLine().startsWith("200"));
        // The socket stays open, so this agent stays connected until the caller closes it.
        return s;
    }

    @Test
    public void agentChatsWithVisitorsAndHandlesTheirSessions() throws Exception {
        State st = AppRun.server().getState();
        Activity main = run.login("8001", "123456", "N0000001");
        // Only the first visitor's sessionId is kept. The other two sessions are reached by
        // visitor name or by sid.
        String a = st.visitorMessage("n-web", "v-7", "游客七", "", "text", "你好").get("sessionId").getAsString();
        st.visitorMessage("n-web", "v-8", "游客八", "", "text", "转人工");
        st.visitorMessage("n-web", "v-9", "游客九", "", "text", "广告");

        // opened from the waiting list, the session shows its history and is read
        ChatForKfActivity chat = open(run, "游客七");
        // The session counts as read once the server's unReadCount for v-7 has dropped to 0.
        run.waitFor(() -> find(chat, "你好") != null && session("v-7").get("unReadCount").getAsInt() == 0);

        // an empty message is not sent: the send button shows only with text in the input
        EditText input = chat.findViewById(R.id.chat_input);
        View send = chat.findViewById(R.id.chat_send);
        // With the input empty, the send button is not shown, so the check comes before any text
        // is typed.
        assertFalse(send.isShown());
        input.setText("hello");
        send.performClick();
        run.waitFor(() -> serverHas(a, "out", "text", "hello"));

        // sent, it is withdrawn from its long-press menu
        find(chat, "hello").performLongClick();
        tap(run, chat.getString(R.string.ykf_sdk_main_revocation));
        // A withdrawal shows on the server as a new out message of contentType wechatWithdraw with
        // the same content. In the chat, the row then carries the revoked text.
        run.waitFor(() -> serverHas(a, "out", "wechatWithdraw", "hello") && find(chat, chat.getString(R.string.rows_msg_revoked)) != null);

        // the visitor's reply shows live, and so does its withdrawal
        String m = st.visitorMessage("n-web", "v-7", "游客七", "", "text", "在吗").get("messageId").getAsString();
        // The reply is found by its text in the open chat, and after the withdrawal below that
        // text must be gone.
        run.waitFor(() -> find(chat, "在吗") != null);
        st.visitorWithdraw(m);
        run.waitFor(() -> find(chat, "在吗") == null);

        // an emoji from the panel
        chat.findViewById(R.id.chat_emoji_normal).performClick();
        ViewGroup pager = chat.findViewById(R.id.view_pager);
        run.waitFor(() -> pager.getChildCount() > 0);
        ((GridView) pager.getChildAt(0)).performItemClick(null, 0, 0);
        send.performClick();
        run.waitFor(() -> serverHas(a, "out", "text", "[微笑]"));

        // with markup, the emoji is still drawn
        input.setText("<b>好</b>[微笑]");
        send.performClick();
        run.waitFor(() -> find(chat, "好[微笑]") != null);
        // "<b>好</b>[微笑]" is shown as "好[微笑]" with the tags removed. The spans over its five
        // characters include exactly one ImageSpan, the drawn emoji.
        assertEquals(1, ((Spanned) find(chat, "好[微笑]").getText()).getSpans(0, 5, ImageSpan.class).length);

        // a quick reply picked into the input, then sent
        chat.findViewById(R.id.chat_quickreply).performClick();
        run.waitFor(() -> run.current() instanceof QuickReplyActivity);
        Activity quick = run.current();
        ListView replies = quick.findViewById(R.id.quickreply_lv);
        run.waitFor(() -> replies.getAdapter().getCount() > 0);
        pick(replies, "请稍等，我帮您查询一下。");
        run.waitFor(quick::isDestroyed); // the picked reply goes back to the chat
        send.performClick();
        run.waitFor(() -> serverHas(a, "out", "text", "请稍等，我帮您查询一下。"));

        // a note
        chat.findViewById(R.id.webchat_chat_more).performClick();
        tap(run, chat.getString(R.string.ykf_sdk_main_remarkdetailchat));
        run.waitFor(() -> run.current() instanceof NoteActivity);
        ((EditText) run.current().findViewById(R.id.webchat_chat_et_note)).setText("老客户");
        run.current().findViewById(R.id.toolbar_right_text).performClick();
        // The note is saved once the server's remark for v-7 equals the typed text and the chat is
        // back on top.
        run.waitFor(() -> "老客户".equals(session("v-7").get("remark").getAsString()) && run.current() == chat);

        // closed with a reason, it leaves the waiting list
        Thread.sleep(1100); // the more button ignores a second tap within a second
        chat.findViewById(R.id.webchat_chat_more).performClick();
        tap(run, chat.getString(R.string.ykf_sdk_main_finishChat));
        run.waitFor(() -> view("问题已解决") != null);
        // The list of reasons sits in the newest dialog. Picking one and then tapping save closes
        // the session.
        pick((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.view_chat_dropdown_listview), "问题已解决");
        ShadowDialog.getLatestDialog().findViewById(R.id.view_chat_dropdown_save).performClick();
        View waiting = main.findViewById(R.id.fragment_webchat_todo_ptl);
        // waiting is the main screen's list, and the closed visitor's name must disappear from it.
        run.waitFor(() -> chat.isFinishing() && find(waiting, "游客七") == null);
        assertEquals("问题已解决", session("v-7").get("finishReason").getAsString());

        // transferred to 8002, who has logged in meanwhile
        Socket other = tcpLogin("8002", "123456");
        ChatForKfActivity chatB = open(run, "游客八");
        run.waitFor(() -> find(chatB, "转人工") != null);
        chatB.findViewById(R.id.webchat_chat_more).performClick();
        tap(run, chatB.getString(R.string.ykf_sdk_main_tootherPeople));
        run.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        run.waitFor(() -> chatB.isFinishing());
        assertEquals("n-agent-8002", session("v-8").get("user").getAsString());
        // Closing the socket ends the second agent's connection before the next case.
        other.close();

        // blacklisted, the visitor can write no more
        ChatForKfActivity chatC = open(run, "游客九");
        chatC.findViewById(R.id.webchat_chat_more).performClick();
        tap(run, chatC.getString(R.string.ykf_sdk_main_addblackList));
        run.waitFor(() -> run.current() instanceof AddBlackListActivity);
        ((EditText) run.current().findViewById(R.id.webchat_chat_et_blacklist)).setText("广告骚扰");
        run.current().findViewById(R.id.toolbar_right_text).performClick();
        run.waitFor(() -> chatC.isFinishing());
        // Once v-9 is blacklisted, a new message from v-9 must make the server's visitorMessage
        // throw SecurityException. If it returns normally, the test fails.
        try {
            st.visitorMessage("n-web", "v-9", "游客九", "", "text", "再来");
            throw new AssertionError("not blacklisted");
        } catch (SecurityException expected) {
        }
    }
}
