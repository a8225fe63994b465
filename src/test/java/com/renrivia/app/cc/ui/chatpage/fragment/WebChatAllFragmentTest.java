package com.renrivia.app.cc.ui.chatpage.fragment;

import static com.renrivia.app.cc.AppRun.byText;
import static com.renrivia.app.cc.AppRun.drag;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.AllWebchatData;
import com.renrivia.app.cc.ui.chatpage.activity.CustomerAgentSelectActivity;
import com.renrivia.app.cc.ui.chatpage.activity.WebChatSearchActivity;
import com.renrivia.app.cc.ui.chatpage.activity.WebChatSearchResultActivity;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/** All sessions, paged by pull-up, and the session search from that page. */
@RunWith(RobolectricTestRunner.class)
public class WebChatAllFragmentTest {
    private final AppRun run = new AppRun();

    static void tap(Activity a, String text) {
        // byText must find the text, or performClick throws on null.
        byText(a.getWindow().getDecorView(), text).performClick();
    }

    /** The visitor names a session list shows. */
    static TreeSet<String> names(ListView list) {
        // A TreeSet sorts and drops duplicates, so comparisons ignore order and its size counts
        // distinct names.
        TreeSet<String> out = new TreeSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Null items are skipped; all other items must be AllWebchatData or the cast fails.
            Object row = list.getAdapter().getItem(i);
            if (row != null) out.add(((AllWebchatData) row).sName);
        }
        return out;
    }

    /** Opens the search form once its queue tags have loaded. */
    private Activity form(Activity main) throws Exception {
        main.findViewById(R.id.webchat_search_iv).performClick();
        // A queue tag appearing marks the tags as loaded; tapping earlier would miss them.
        run.waitFor(() -> run.current() instanceof WebChatSearchActivity && byText(run.current().getWindow().getDecorView(), "售前咨询") != null);
        return run.current();
    }

    /** Submits the search form; returns the results screen. */
    private Activity submit(Activity form) throws Exception {
        form.findViewById(R.id.webchat_search_submit).performClick();
        run.waitFor(() -> run.current() instanceof WebChatSearchResultActivity);
        return run.current();
    }

    /** Opens the search form, taps the given tags, types the name and submits; returns the results screen. */
    private Activity search(Activity main, String name, String... tags) throws Exception {
        Activity form = form(main);
        // Tags are tapped in the order given, so a tag listed twice is tapped twice.
        for (String tag : tags) tap(form, tag);
        ((EditText) form.findViewById(R.id.webchat_search_name)).setText(name);
        return submit(form);
    }

    private static Map<String, Object> query(Object... pairs) {
        Map<String, Object> m = new HashMap<>();
        // pairs alternate key and value; an odd count throws at pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        // submenu and page go in last, so they replace any pair with the same key, and query()
        // alone gives just these two.
        m.put("submenu", "webchat_all");
        m.put("page", 1);
        return m;
    }

    @Test
    public void allSessionsLoadMoreOnPullAndSearchByCondition() throws Exception {
        Activity main = run.login("8001", "123456", "N0000001");
        List<String> all = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            all.add("访客" + (100 + i));
            // Even i goes to n-app and odd i to n-web, so 访客112 (i = 12) is the newest and on the
            // app channel.
            AppRun.server().getState().visitorMessage(i % 2 == 0 ? "n-app" : "n-web", "v-" + i, all.get(i - 1), "", "text", "问题" + i);
            Thread.sleep(2); // distinct times, so the newest-first order is fixed
        }
        tap(main, main.getString(R.string.ykf_sdk_main_allchat));
        PullToRefreshListView ptr = (PullToRefreshListView) main.findViewById(R.id.fragment_webchat_all_ptl);
        ListView list = ptr.getRefreshableView();
        run.waitFor(() -> ptr.getHeight() > 0);
        // A downward drag from near the top.
        drag(ptr, 100, 20, 100, 400); // a pull-down reloads and re-enables pull-up after an earlier short page
        run.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10 && "访客112".equals(((AllWebchatData) list.getAdapter().getItem(0)).sName));
        // subList(2, 12) is 访客103 to 访客112, the ten newest, for a first page of 10.
        assertEquals(new TreeSet<>(all.subList(2, 12)), names(list));

        // The last loaded row is scrolled into view so the next drag counts as a pull-up at the
        // bottom.
        list.setSelection(9);
        run.waitFor(() -> list.getLastVisiblePosition() == 9);
        // An upward drag of 380 px starting 20 px above the bottom edge.
        drag(ptr, 100, ptr.getHeight() - 20, 100, ptr.getHeight() - 400);
        run.waitFor(() -> names(list).size() == 12);
        assertEquals(new TreeSet<>(all), names(list));
        // After the last two rows arrive, one footer view is added to the list.
        assertEquals(1, list.getFooterViewsCount()); // the end of the list

        // Two conditions: waiting, from the app channel; only the filled or selected ones are sent.
        String waiting = main.getString(R.string.ykf_sdk_main_waitToReceive), app = "app" + main.getString(R.string.ykf_sdk_main_consulting);
        Activity result = search(main, "", waiting, app);
        ListView found = ((PullToRefreshListView) result.findViewById(R.id.webchat_search_result_lv)).getRefreshableView();
        run.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
        // Of the six app-channel sessions, only 访客112 is expected.
        assertEquals(new TreeSet<>(all.subList(11, 12)), names(found));
        // The two tags become status undeal and platform sdk; the empty name is left out.
        assertEquals(query("status", "undeal", "platform", "sdk"), result.getIntent().getSerializableExtra("querydata"));
        result.finish();

        // Reset clears a chosen queue and agent too.
        Activity form = form(main);
        tap(form, "售前咨询");
        form.findViewById(R.id.webchat_agent_rl).performClick();
        run.waitFor(() -> run.current() instanceof CustomerAgentSelectActivity && byText(run.current().getWindow().getDecorView(), "李明") != null);
        Activity pick = run.current();
        ((View) byText(pick.getWindow().getDecorView(), "李明").getParent()).performClick();
        pick.findViewById(R.id.toolbar_right_text).performClick();
        run.waitFor(() -> "李明".equals(((TextView) form.findViewById(R.id.webchat_search_agent)).getText().toString()));
        form.findViewById(R.id.webchat_search_reset).performClick();
        Activity cleared = submit(form);
        // After reset, only the fixed keys remain.
        assertEquals(query(), cleared.getIntent().getSerializableExtra("querydata"));
        cleared.finish();

        // A tag tapped twice is deselected and left out.
        Activity none = search(main, "无此访客", waiting, waiting, "售前咨询", "售前咨询");
        assertEquals(query("sName", "无此访客"), none.getIntent().getSerializableExtra("querydata"));
        ListView empty = ((PullToRefreshListView) none.findViewById(R.id.webchat_search_result_lv)).getRefreshableView();
        run.waitFor(() -> empty.getAdapter() != null);
        // No match shows the list's empty view with its message.
        assertEquals(View.VISIBLE, empty.getEmptyView().getVisibility());
        assertEquals(none.getString(R.string.ykf_sdk_main_empty_chatall), ((TextView) empty.getEmptyView().findViewById(R.id.empty_tv)).getText().toString());
    }
}
