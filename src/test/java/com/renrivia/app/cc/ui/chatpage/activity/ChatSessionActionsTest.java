/*
 * Drives one agent (8001), logged in through the app, through a fixed sequence of session actions
 * on one chat, while a second agent (8002) stays online over a raw socket. After each action the
 * test waits on the session record that session() reads for the visitor, not just on the screen.
 * colleague() plays 8002's side by posting straight to the app endpoint, and menu() waits out the
 * more menu's tap guard before each entry. The steps depend on their order: the invite, accept and
 * kick share one chat, and the transfer closes that chat before the last step grabs 8002's own
 * session from the all-sessions tab.
 */
package com.renrivia.app.cc.ui.chatpage.activity;

import static com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivityTest.find;
import static com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivityTest.open;
import static com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivityTest.session;
import static com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivityTest.tap;
import static com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivityTest.tcpLogin;
import static com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivityTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.AllWebchatData;
import com.renrivia.app.cc.ui.customerpage.activity.WebchatCustomerSearchActivity;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;

import standin.server.State;

/** The session's further actions: survey, customer unbinding, inviting a colleague, transfer to a queue, grabbing. */
@RunWith(RobolectricTestRunner.class)
public class ChatSessionActionsTest {
    private final AppRun run = new AppRun();

    /** The colleague's app posting an action as agent 8002. */
    static void colleague(String action, String chatId) throws Exception {
        // A POST to the /n/app path on the server's HTTP port, with setDoOutput so a body can be
        // written.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppRun.server().getHttpPort() + "/n/app").openConnection();
        c.setDoOutput(true);
        // The JSON is built by string concatenation, so action and chatId must not contain quotes;
        // it is sent form-encoded as the single field data.
        c.getOutputStream().write(("data=" + URLEncoder.encode("{\"Action\":\"" + action
                + "\",\"ConnectionId\":\"n-agent-8002\",\"_id\":\"" + chatId + "\"}", "UTF-8")).getBytes("UTF-8"));
        // Reading the reply both sends the request and checks it, so a refused action fails here
        // instead of as a later timeout.
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("true"));
    }

    /** Opens the more menu (it ignores a second tap within a second) and taps an entry. */
    void menu(ChatForKfActivity chat, int entry) throws Exception {
        // 1100 ms is just over the menu's one-second guard, so two menu() calls in a row never
        // land inside it.
        Thread.sleep(1100);
        chat.findViewById(R.id.webchat_chat_more).performClick();
        tap(run, chat.getString(entry));
    }

    @Test
    public void agentUsesTheSessionActions() throws Exception {
        State st = AppRun.server().getState();
        // The main screen is kept for the all-sessions tab at the end.
        Activity main = run.login("8001", "123456", "N0000001");
        // The socket stays open until the last line, so 8002 counts as online for the invite, the
        // transfer and the assignment of the second visitor.
        Socket other = tcpLogin("8002", "123456");
        // a is visitor 71's session id, which colleague() later needs to accept the invitation.
        String a = st.visitorMessage("n-web", "v-71", "游客71", "", "text", "你好").get("sessionId").getAsString();
        // Visitor 72 must land on 8002, since the final step grabs that session back for 8001.
        assertEquals("n-agent-8002", st.visitorMessage("n-web", "v-72", "游客72", "", "text", "在吗").get("agent").getAsString());

        // the satisfaction survey from the "more" panel
        ChatForKfActivity chat = open(run, "游客71");
        // Actions start only once the first message is drawn and wq is set.
        run.waitFor(() -> find(chat, "你好") != null && chat.wq != null);
        chat.findViewById(R.id.chat_more).performClick();
        run.waitFor(() -> chat.findViewById(R.id.ll_invite) != null && chat.findViewById(R.id.ll_invite).isShown());
        chat.findViewById(R.id.ll_invite).performClick();
        // The survey counts as sent once the session record gains a csrSent key.
        run.waitFor(() -> session("v-71").has("csrSent"));

        // bound to an existing customer, then unbound
        menu(chat, R.string.ykf_chat_choose_exits_customer);
        run.waitFor(() -> run.current() instanceof WebchatCustomerSearchActivity);
        Activity search = run.current();
        ((EditText) search.findViewById(R.id.webchat_customer_search_et_search)).setText("刘洋");
        search.findViewById(R.id.webchat_customer_search_btn_search).performClick();
        ListView found = ((PullToRefreshListView) search.findViewById(R.id.webchat_customer_search_rv)).getRefreshableView();
        run.waitFor(() -> find(found, "刘洋") != null);
        // The row's position comes from its view, because the adapter positions are not known in
        // advance.
        found.performItemClick(null, found.getPositionForView(find(found, "刘洋")), 0);
        search.findViewById(R.id.webchat_customer_search_btn_location).performClick();
        // Both the search screen closing and the customer id being set are required before the
        // unbind.
        run.waitFor(() -> search.isDestroyed() && "n-cust-1".equals(session("v-71").get("custId").getAsString()));
        menu(chat, R.string.ykf_unassociated_customer);
        tap(run, chat.getString(R.string.ykf_dialog_confirm));
        run.waitFor(() -> session("v-71").get("custId").getAsString().isEmpty());

        // a colleague invited, the invitation cancelled
        menu(chat, R.string.ykf_sdk_main_The_invitation);
        // The invite dialog opens asynchronously, so its submit button is polled for.
        run.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        run.waitFor(() -> "n-agent-8002".equals(session("v-71").get("invitedUser").getAsString()));
        run.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.invite_dialog_btn_cancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.invite_dialog_btn_cancel).performClick();
        run.waitFor(() -> session("v-71").get("invitedUser").getAsString().isEmpty());

        // invited again, the colleague accepts, then is kicked out
        menu(chat, R.string.ykf_sdk_main_The_invitation);
        run.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // The second invite is checked through inviteUserStatus rather than invitedUser, since
        // acceptance comes next.
        run.waitFor(() -> "inviting".equals(session("v-71").get("inviteUserStatus").getAsString()));
        colleague("webchat.acceptGroupSession", a);
        // isInvite turns true only after the colleague's accept reaches this chat.
        run.waitFor(() -> chat.isInvite);
        // The kick entry is tapped by its literal text, so menu() is bypassed and its wait is
        // repeated here.
        Thread.sleep(1100);
        chat.findViewById(R.id.webchat_chat_more).performClick();
        tap(run, "踢出协助坐席");
        tap(run, chat.getString(R.string.ykf_sdk_main_ok));
        run.waitFor(() -> !chat.isInvite && session("v-71").get("invitedUser").getAsString().isEmpty());

        // transferred to a queue where a colleague is online
        menu(chat, R.string.ykf_sdk_main_otherSkillSet);
        run.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // A transfer closes the chat screen, and the session's user becomes 8002.
        run.waitFor(chat::isFinishing);
        assertEquals("n-agent-8002", session("v-71").get("user").getAsString());

        // the colleague's session, opened from all sessions, grabbed
        tap(run, main.getString(R.string.ykf_sdk_main_allchat));
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.fragment_webchat_all_ptl)).getRefreshableView();
        run.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // Every row named for visitor 72 is clicked; null items are skipped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row != null && "游客72".equals(((AllWebchatData) row).sName)) list.performItemClick(null, i, i);
        }
        run.waitFor(() -> run.current() instanceof ChatForKfActivity && ((ChatForKfActivity) run.current()).wq != null);
        ChatForKfActivity grab = (ChatForKfActivity) run.current();
        menu(grab, R.string.ykf_sdk_main_cut_chat);
        tap(run, grab.getString(R.string.ykf_sdk_main_ok));
        run.waitFor(grab::isFinishing);
        // After grabbing, the session's user is 8001 again.
        assertEquals("n-agent-8001", session("v-72").get("user").getAsString());
        other.close();
    }
}
