package com.renrivia.app.cc.ui.customerpage;

import static com.renrivia.app.cc.AppRun.byText;
import static com.renrivia.app.cc.ui.customerpage.CustomerFormTest.tap;
import static com.renrivia.app.cc.ui.customerpage.CustomerFormTest.value;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivity;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerNewAddActivity;
import com.renrivia.app.cc.ui.customerpage.activity.WebchatCustomerSearchActivity;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.State;

/** From an open chat the visitor is bound to a customer found by phone, or to a new one. */
@RunWith(RobolectricTestRunner.class)
public class CustomerChatBindTest {
    /**
     * Each test gets its own AppRun for login, waiting and the current activity.
     */
    private final AppRun run = new AppRun();
    /**
     * Set at the start of the test; session reads it, so it must be set before any lookup.
     */
    private State st;

    private JsonObject session(String sid) {
        // A linear scan by visitor id; returns null when no session matches.
        for (JsonObject s : st.getSessions()) if (s.get("sid").getAsString().equals(sid)) return s;
        return null;
    }

    /** Opens the visitor's chat from the main screen's list and its "more" menu entry. */
    private ChatForKfActivity chatMenu(Activity main, String visitor, String entry) throws Exception {
        // Opens the chat by tapping the visitor's name in the main screen's list.
        tap(run, main, visitor);
        run.waitFor(() -> run.current() instanceof ChatForKfActivity);
        ChatForKfActivity chat = (ChatForKfActivity) run.current();
        // Sleeping 1100 ms, just over the 1 s guard, keeps the tap from being ignored.
        Thread.sleep(1100); // the more button ignores a tap within 1 s of the last
        chat.findViewById(R.id.webchat_chat_more).performClick();
        // The menu is a dialog; its entry is tapped only once its text is present.
        run.waitFor(() -> byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry) != null);
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry).performClick();
        // The chat is returned so the caller can check it after the next screen closes.
        return chat;
    }

    @Test
    public void visitorIsBoundToFoundOrNewCustomer() throws Exception {
        // The server state is read before login so session can use it throughout.
        st = AppRun.server().getState();
        Activity main = run.login("8001", "123456", "N0000001");
        // Both chats exist before the agent opens either of them.
        st.visitorMessage("n-web", "v-31", "游客三一", "", "text", "我是老客户");
        st.visitorMessage("n-web", "v-32", "游客三二", "", "text", "我想买");

        // bound to the customer found by phone
        ChatForKfActivity chat = chatMenu(main, "游客三一", main.getString(R.string.ykf_chat_choose_exits_customer));
        run.waitFor(() -> run.current() instanceof WebchatCustomerSearchActivity);
        Activity search = run.current();
        ((EditText) search.findViewById(R.id.webchat_customer_search_et_search)).setText("13911112222");
        search.findViewById(R.id.webchat_customer_search_btn_search).performClick();
        ListView list = ((PullToRefreshListView) search.findViewById(R.id.webchat_customer_search_rv)).getRefreshableView();
        run.waitFor(() -> byText(list, "刘洋") != null);
        // The first result row is picked and then confirmed with the location button.
        list.performItemClick(list.getChildAt(0), 0, 0);
        search.findViewById(R.id.webchat_customer_search_btn_location).performClick();
        // The search screen closes once the binding is made.
        run.waitFor(search::isFinishing);
        // The binding is stored on the visitor's session as the customer's id.
        assertEquals("n-cust-1", session("v-31").get("custId").getAsString());
        run.waitFor(() -> byText(chat.getWindow().getDecorView(), "刘洋") != null);
        // Leaving the chat puts the main screen back in front for the next chatMenu.
        chat.onBackPressed();

        // a new customer made from the chat is linked to it
        ChatForKfActivity chat2 = chatMenu(main, "游客三二", main.getString(R.string.ykf_chat_creat_customer));
        run.waitFor(() -> run.current() instanceof CustomerNewAddActivity);
        Activity add = run.current();
        // The form's fields load before the name row can be filled.
        run.waitFor(() -> CustomerFormTest.row(add, "客户名称") != null);
        value(add, "客户名称").setText("赵新");
        add.findViewById(R.id.toolbar_right_text).performClick();
        run.waitFor(add::isFinishing);
        // The most recently added customer on the server is the one just saved.
        JsonObject c = CustomerFormTest.newest();
        assertEquals("赵新", c.get("name").getAsString());
        // The new customer's generated id is what the session is bound to.
        assertEquals(c.get("_id").getAsString(), session("v-32").get("custId").getAsString());
        run.waitFor(() -> byText(chat2.getWindow().getDecorView(), "赵新") != null);
    }
}
