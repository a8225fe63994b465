/*
 * Drives the account tab end to end in one test, against the server that AppRun starts: it logs in
 * through the real login screen, clicks rows to open each screen, and checks both what the screen
 * shows and what the server's State recorded. The steps depend on each other: the profile screen
 * opened for the e-mail is reused for the avatar, main must be on top again before logout, and the
 * second agent's login needs the first logout to have reached the login screen. AppRun.waitFor
 * pumps the main looper and opens started activities, so checks come after a waitFor rather than
 * straight after a click.
 */
package com.renrivia.app.cc.ui.accountpage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.model.MobileAssitantCache;
import com.renrivia.app.cc.ui.accountpage.activity.AboutMeActivity;
import com.renrivia.app.cc.ui.accountpage.activity.EditActivity;
import com.renrivia.app.cc.ui.accountpage.activity.MeActivity;
import com.renrivia.app.cc.ui.activity.LoginActivity;
import com.renrivia.app.cc.ui.activity.PermissionActivity;
import com.renrivia.app.cc.ui.activity.SystemPrivilegeActivity;
import com.renrivia.app.cc.utils.AppVersionUtils;
import com.renrivia.app.cc.widget.dialog.ChatListLoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import standin.server.State;

/** The account tab as agent 8001 uses it, in one run: name and number, e-mail, avatar, about, permissions, logout, another agent's login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
    /**
     * One AppRun for the whole test; it records every activity it opens, so current() and the
     * caller links that carry results back span all the steps below.
     */
    private final AppRun run = new AppRun();

    /**
     * The id must name a TextView on that screen, otherwise the cast or the null view fails the
     * test.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a row on from and pumps the app until an activity of the given type is on top,
     * failing after 60 s; the instance returned is the one AppRun opened, so later identity checks
     * such as run.current() == me hold.
     */
    private <T extends Activity> T open(Activity from, int row, Class<T> screen) throws Exception {
        from.findViewById(row).performClick();
        run.waitFor(() -> screen.isInstance(run.current()));
        return screen.cast(run.current());
    }

    @Test
    public void theAccountTabShowsEditsUploadsAboutAndLogsOut() throws Exception {
        // Returns the main screen once NewMainActivity is on top after the login click.
        Activity main = run.login("8001", "123456", "N0000001");
        // The server's live record, read after each step to prove the app actually sent the
        // change.
        State state = AppRun.server().getState();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar)).getChildAt(2).performClick();
        // Child 2 of the bottom navigation bar selects the account tab, whose name and number
        // views live on main itself, not in a new activity.
        assertEquals("张晓", text(main, R.id.account_detail_tv_name));
        assertEquals("8001", text(main, R.id.account_detail_tv_code));

        // the e-mail: profile -> edit -> saved on the server -> shown in the profile
        MeActivity me = open(main, R.id.account_detail_rl_avatar, MeActivity.class);
        // AppRun records me as this editor's caller, so when the editor finishes, any result it
        // set is handed back to me.
        EditActivity edit = open(me, R.id.me_rl_email, EditActivity.class);
        ((EditText) edit.findViewById(R.id.edit_et_value)).setText("xiao@new.example");
        // The toolbar's right text saves; the next wait only succeeds once the editor has finished
        // and me is the newest open activity again.
        edit.findViewById(R.id.toolbar_right_text).performClick();
        run.waitFor(() -> run.current() == me);
        assertEquals("xiao@new.example", text(me, R.id.me_tv_email));
        assertEquals("xiao@new.example", state.getAgent("8001").get("email").getAsString());

        // the avatar: a red picture picked from the gallery is uploaded, saved and shown
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        // A solid red 30x30 picture, so any pixel read back from the shown avatar, such as (5, 5),
        // is red only if this file reached the view.
        Bitmap red = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(pic)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        me.findViewById(R.id.me_rl_icon).performClick();
        // The gallery is not run: the pick intent is taken from the shadow, checked to be
        // ACTION_PICK, and answered with RESULT_OK and a file URI to the PNG.
        Intent pick = shadowOf(me).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(me).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        ImageView icon = me.findViewById(R.id.me_iv_icon);
        // Upload and image loading finish later, so the test pumps until the ImageView holds a
        // bitmap.
        run.waitFor(() -> icon.getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.RED, ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(5, 5));
        String url = state.getAgent("8001").get("im_icon").getAsString();
        assertEquals(url, UserDao.getInstance().getUser().im_icon);
        // The stored file's key is what follows "/files/" (7 characters), e.g. ".../files/a.png"
        // gives "a.png"; its bytes must equal the picked file's bytes.
        assertArrayEquals(Files.readAllBytes(pic.toPath()), state.getFile(url.substring(url.indexOf("/files/") + 7)));
        // Finished here; AppRun pauses, stops and destroys it during the next waitFor, which
        // brings main back on top for the next row.
        me.finish();

        // about shows the version
        AboutMeActivity about = open(main, R.id.setting_rl_aboutme, AboutMeActivity.class);
        // The version line is the app name directly followed by "v1.0".
        assertEquals(about.getString(R.string.app_name) + "v1.0", text(about, R.id.aboutme_tv_version));
        about.finish();

        // permissions: the battery row asks the system to keep the app running; privacy: album granted, camera not
        PermissionActivity perm = open(main, R.id.setting_rl_permission, PermissionActivity.class);
        perm.findViewById(R.id.bt_battery).performClick();
        // Only the started intent's action is checked.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(perm).getNextStartedActivity().getAction());
        perm.finish();
        SystemPrivilegeActivity privacy = open(main, R.id.rl_systemPrivacy, SystemPrivilegeActivity.class);
        assertEquals("已开启", text(privacy, R.id.tv_XiangceStatus));
        assertEquals("去设置", text(privacy, R.id.tv_XiangjiStatus));
        privacy.finish();

        // logout: confirm, back to login, offline on the server, local data cleared, next start at login
        run.waitFor(() -> run.current() == main);
        main.findViewById(R.id.setting_rl_loginoff).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits both for the login screen and for the server to drop the agent's connection, which
        // State keys by an id other than the account number.
        run.waitFor(() -> run.current() instanceof LoginActivity && !state.isOnline("n-agent-8001"));
        assertNull(UserDao.getInstance().getUser());
        assertFalse(AppVersionUtils.isSpLoginSecceed());
        // the next start is at login; an agent of another company logs in and gets its own caches
        AppRun fresh = new AppRun();
        fresh.login("9001", "654321", "T0000001");
        // Waits until the cache holds an agent of the second company and no loading dialog
        // fragment is left, so the caches have been refilled before they are checked.
        fresh.waitFor(() -> MobileAssitantCache.getInstance().getAgentMap().containsKey("t-agent-9002")
                && ((FragmentActivity) fresh.current()).getSupportFragmentManager().getFragments().stream()
                        .noneMatch(f -> f instanceof ChatListLoadingDialog));
        // The first agent's entry is gone, so caches are replaced rather than merged across
        // agents.
        assertFalse(MobileAssitantCache.getInstance().getAgentMap().containsKey("n-agent-8001"));
        assertTrue(MobileApplication.cacheUtil.getAsString("cache_maqueue").contains("t-queue-shop"));
    }
}
