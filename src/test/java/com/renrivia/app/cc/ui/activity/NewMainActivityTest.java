/*
 * Logs in a T-coded agent and checks what follows. It covers the HTTP base path, the three-item
 * bottom bar that switches the pager, the downloaded agent and queue caches, the settings saved
 * through SPUtils, and the stored user and role. It then breaks the TCP channel twice. The first
 * break must bring a new LOGINED broadcast and the server marking the agent online. For the
 * second, the stored port points at a closed port, so a timeout broadcast must come first; the
 * real port is then restored and another login is awaited. logins and timeouts count the
 * broadcasts Robolectric has recorded.
 */
package com.renrivia.app.cc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.app.UrlManager;
import com.renrivia.app.cc.constant.M7Constant;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.db.dao.UserRoleDao;
import com.renrivia.app.cc.manager.CacheDownloadManager;
import com.renrivia.app.cc.model.MAAgent;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.newtcp.TcpManager;
import com.renrivia.app.cc.parser.MobileAssitantParser;
import com.renrivia.app.cc.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A T-coded agent logs in: the main screen, its tabs, the caches and settings it fetches, the stored user. */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {
    private final AppRun run = new AppRun();

    @Test
    public void loginLandsOnWebChatTabWithCachesSettingsAndStoredUser() throws Exception {
        Activity main = run.login("9001", "654321", "T0000001");
        // After this T-coded login, the HTTP base path must end in /t/app.
        assertTrue(UrlManager.BASE_HTTP.endsWith("/t/app"));

        ViewPager pager = (ViewPager) main.findViewById(R.id.notscroll_viewpager);
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.bottom_navigation_bar);
        assertEquals(3, bar.getChildCount());
        // The pager starts on page 0. The clicks on items 2 and then 1 show that each bar item
        // selects the pager page with the same index and moves the selected state to itself.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(bar.getChildAt(0).isSelected());
        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        bar.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(bar.getChildAt(1).isSelected() && !bar.getChildAt(0).isSelected());

        // Waits until judgeCache reports the caches ready; only then are the agent and queue
        // caches read.
        run.waitFor(() -> CacheDownloadManager.getInstance().judgeCache());
        List<String> agents = new ArrayList<>();
        for (MAAgent a : MobileAssitantCache.getInstance().getAgents()) agents.add(a.exten);
        // Sorting removes any dependence on the order in which the cache holds the agents.
        agents.sort(null);
        assertEquals("[9001, 9002]", agents.toString());
        assertEquals("店铺客服", MobileAssitantParser.getQueues(MobileApplication.cacheUtil.getAsString("cache_maqueue")).get(0).DisplayName);

        // The fastoff setting holds "done" once it has been fetched, and only then is fastoffname
        // compared.
        run.waitFor(() -> "done".equals(SPUtils.getInstance().getString("fastoff", "")));
        assertEquals("已处理", SPUtils.getInstance().getString("fastoffname", ""));
        assertEquals("1E88E5", M7Constant.KEYWORD_COLOR);

        User user = UserDao.getInstance().getUser();
        assertEquals("t-agent-9001", user._id);
        assertEquals("T0000001", SPUtils.getInstance().getString("user_accountid", ""));
        assertEquals("t-role-admin", UserRoleDao.getInstance().getUserRole(user.id).get(0).role);

        // the link breaks: the TCP service logs in again by itself
        int logins = logins();
        TcpManager.getInstance(main).getChannel().close();
        run.waitFor(() -> logins() > logins && AppRun.server().getState().isOnline("t-agent-9001"));

        // the server cannot be reached for a while: the service keeps retrying and gets back online
        SharedPreferences sp = main.getSharedPreferences("imservice_sp_04", Context.MODE_PRIVATE);
        // The working port is kept here so it can be written back after the outage.
        int port = sp.getInt("tcp_port", 0);
        // The ServerSocket only picks a free port number. Once the try block closes it, nothing
        // listens there, so a reconnect to that port fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            sp.edit().putInt("tcp_port", closed.getLocalPort()).commit();
        }
        int timeouts = timeouts(), relogins = logins();
        TcpManager.getInstance(main).getChannel().close();
        // The real port is restored only after a new timeout broadcast. This proves the retry path
        // ran before recovery is checked.
        run.waitFor(() -> timeouts() > timeouts);
        sp.edit().putInt("tcp_port", port).commit();
        run.waitFor(() -> {
            // Each poll also moves the main looper's clock forward by 100 ms, so retries posted
            // with a delay come due.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // retries wait 3 s
            return logins() > relogins && AppRun.server().getState().isOnline("t-agent-9001");
        });
    }

    private static int logins() {
        int n = 0;
        for (Intent i : broadcasts()) {
            if ("LOGINED".equals(i.getStringExtra("TCPSTATUS"))) n++;
        }
        return n;
    }

    private static int timeouts() {
        int n = 0;
        for (Intent i : broadcasts()) {
            if (M7Constant.ACTION_SERVICE_TIMEOUT.equals(i.getAction())) n++;
        }
        return n;
    }

    /** A copy: the TCP threads add to the list while the test reads it. */
    private static List<Intent> broadcasts() {
        // Robolectric records every broadcast sent through the application; both counters read
        // them from this list.
        return new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
    }
}
