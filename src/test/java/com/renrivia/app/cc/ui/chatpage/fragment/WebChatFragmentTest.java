package com.renrivia.app.cc.ui.chatpage.fragment;

import static com.renrivia.app.cc.ui.chatpage.fragment.WebChatTodoFragmentTest.list;
import static com.renrivia.app.cc.ui.chatpage.fragment.WebChatTodoFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.ui.activity.WebChatInvitedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Scanner;

import standin.server.StandInServer;

/** The tab's header: switching auto-claim; and a colleague's invitation joining the waiting list. */
@RunWith(RobolectricTestRunner.class)
public class WebChatFragmentTest {
    /**
     * Each test gets its own AppRun, through which it logs in, waits on conditions and reads the
     * foreground activity.
     */
    private final AppRun run = new AppRun();

    /** A colleague's client logged in over TCP as the app logs in, under the given connection id. */
    static Socket colleague(String name, String password, String connectionId) throws Exception {
        StandInServer server = AppRun.server();
        // The socket goes to the shared server's TCP port on loopback.
        Socket s = new Socket("127.0.0.1", server.getTcpPort());
        // The digest covers name + "k1" + password. BigInteger with signum 1 keeps the value
        // positive, and %032x left-pads with zeros, so a digest whose first bytes are zero still
        // gives exactly 32 hex digits.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((name + "k1" + password).getBytes(StandardCharsets.UTF_8))));
        OutputStream out = s.getOutputStream();
        // One frame: a leading "1", then the login JSON carrying the same k1 that was hashed
        // above, ended by a newline.
        out.write(("1{\"LoginName\":\"" + name + "\",\"RandomKey\":\"k1\",\"MD5\":\"" + md5 + "\",\"ConnectionId\":\"" + connectionId + "\"}\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        // The server must answer on one line with "200" followed by the connection id, or the test
        // fails before the socket is handed back.
        assertEquals("200" + connectionId, new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine());
        // The socket is returned still open; the caller closes it, here through
        // try-with-resources.
        return s;
    }

    /** One action posted to the server's mobile path as the app posts it; returns the answer. */
    static String post(JsonObject data) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().getBaseUrl() + "/n/mobile").openConnection();
        c.setDoOutput(true);
        // setDoOutput makes this a POST, with a form body of one data field holding the
        // URL-encoded JSON.
        c.getOutputStream().write(("data=" + URLEncoder.encode(data.toString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        // The \A delimiter makes Scanner return the whole body as one token; an empty body makes
        // next() throw NoSuchElementException.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void autoClaimSwitchThenAColleaguesInvitationIsAccepted() throws Exception {
        Activity main = run.login("8001", "123456", "N0000001");
        TextView header = main.findViewById(R.id.webchat_receive_tv);
        // The header shows the receiving text once the claim state has loaded.
        run.waitFor(() -> main.getString(R.string.ykf_sdk_main_toReceive).equals(header.getText().toString()));

        header.performClick();
        // The header's click opens a popup window, and Robolectric's shadow hands back the latest
        // one so its option can be tapped.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.webchat_unreceive_tv).performClick();
        run.waitFor(() -> main.getString(R.string.ykf_sdk_main_untoReceive).equals(header.getText().toString()));
        assertEquals(main.getString(R.string.ykf_sdk_main_changetoReceive_ok), ShadowToast.getTextOfLatestToast());
        // The switch must reach the server as claimStatus "close", not just change the label.
        assertEquals("close", AppRun.server().getState().getAgent("8001").get("claimStatus").getAsString());

        // Claiming closed, the visitor's chat goes to the colleague, who invites this agent in.
        try (Socket colleague = colleague("8002", "123456", "c-8002")) {
            String session = AppRun.server().getState().visitorMessage("n-web", "v-3001", "游客小陈", "", "text", "能拉个同事吗").get("sessionId").getAsString();
            // With claiming closed, the first and only session belongs to agent 8002.
            assertEquals("n-agent-8002", AppRun.server().getState().getSessions().get(0).get("user").getAsString());
            JsonObject invite = new JsonObject();
            // sessionId here is the colleague's connection id, so the action is made as 8002; the
            // chat session itself goes in _id.
            invite.addProperty("sessionId", "c-8002");
            invite.addProperty("action", "mobileAssistant.doWebchat");
            invite.addProperty("real_action", "webchat.inviteGroupSession");
            invite.addProperty("_id", session);
            invite.addProperty("invitedUser", "n-agent-8001");
            assertTrue(post(invite).contains("\"Succeed\":true"));
            // The invitation reaches this agent as a separate activity.
            run.waitFor(() -> run.current() instanceof WebChatInvitedActivity);
            Activity invited = run.current();
            assertEquals("李明邀请你加入多方会话", ((TextView) invited.findViewById(R.id.invite_dialog_tv_name)).getText().toString());

            invited.findViewById(R.id.invite_dialog_btn_accept).performClick();
            ListView todo = list(main, R.id.fragment_webchat_todo_ptl);
            // Both conditions are needed: the dialog closes and the accepted chat joins the
            // waiting list as its only row.
            run.waitFor(() -> invited.isFinishing() && todo.getChildCount() == 1);
            assertEquals("游客小陈", text(todo.getChildAt(0), R.id.webchat_listview_item_tv_name));
            assertEquals(main.getString(R.string.ykf_sdk_main_come_invitation), text(todo.getChildAt(0), R.id.webchat_listview_item_tv_status));
            // The server records the acceptance on the session as well.
            assertEquals("accept", AppRun.server().getState().getSessions().get(0).get("inviteUserStatus").getAsString());
        }
    }
}
