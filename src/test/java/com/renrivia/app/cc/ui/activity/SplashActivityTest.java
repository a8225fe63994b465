/*
 * Checks where the start screen sends the user. On a fresh install the app opens on the login
 * screen. When the login-success flag, an Info row and a stored user are present, a new start
 * opens on the main screen instead. The second test logs in for real and waits until main_sp's
 * sp_first becomes false. It then starts the app again and expects no new dialog holding
 * tv_relogin within three seconds.
 */
package com.renrivia.app.cc.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.InfoDao;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.model.Info;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.utils.AppVersionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void freshInstallOpensLoginAndAStoredLoginOpensTheMainScreen() throws Exception {
        // Each AppRun is a separate start, so one test can start the app twice on the data the
        // first start left behind.
        AppRun fresh = new AppRun();
        fresh.launch(() -> fresh.current() instanceof LoginActivity);

        // What a finished login leaves behind: the success flag with this version, the Info row and the user.
        AppVersionUtils.setSpLoginSecced();
        InfoDao.getInstance().insertInfoToDao(new Info());
        User user = new User();
        user._id = "8001";
        user.displayName = "张三";
        UserDao.getInstance().insertUser(user);
        AppRun stored = new AppRun();
        stored.launch(() -> stored.current() instanceof NewMainActivity);
    }

    @Test
    public void theStartAfterALoginKeepsTheCachesItDownloaded() throws Exception {
        AppRun first = new AppRun();
        Activity main = first.login("8001", "123456", "N0000001");
        // The second start waits for sp_first to turn false, so the first run's work is finished
        // before it begins.
        first.waitFor(() -> !main.getSharedPreferences("main_sp", Context.MODE_PRIVATE).getBoolean("sp_first", true));
        long shown = loadingDialogs();

        // the next start finds every cache up to date: no loading dialog, nothing downloaded again
        AppRun next = new AppRun();
        next.launch(() -> next.current() instanceof NewMainActivity);
        // If no new dialog appears, the wait ends after three seconds. The assertion then confirms
        // that the count did not rise.
        long settled = System.currentTimeMillis() + 3000;
        next.waitFor(() -> loadingDialogs() > shown || System.currentTimeMillis() > settled);
        assertEquals(shown, loadingDialogs());
    }

    /**
     * Counts every dialog shown so far that holds a tv_relogin view. It is read before and after
     * the second start to spot any new one.
     */
    private static long loadingDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_relogin) != null).count();
    }
}
