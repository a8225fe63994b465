/*
 * Checks the profile's editing rules for agent 8001 and then a login as 8003, in one test on one
 * AppRun. Each accepted edit opens the editor from the profile, types, saves and checks the
 * profile text, the server's State and finally the local User; each refused edit is matched
 * against a toast looked up by resource name while the editor must stay on top. Logout is done
 * from the settings screen, after which the same run logs in again, reusing the login screen that
 * is then on top.
 */
package com.renrivia.app.cc.ui.accountpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.ui.accountpage.activity.AccountSettingActivity;
import com.renrivia.app.cc.ui.accountpage.activity.EditActivity;
import com.renrivia.app.cc.ui.accountpage.activity.MeActivity;
import com.renrivia.app.cc.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.State;

/**
 * The rules under the profile: each edit type reaches its own field, bad values are refused on the
 * spot, logout from the settings screen clears the agent's data, and an agent without the edit
 * right (8003, who logs in next) gets no editing.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    /**
     * Shared across all the steps, so run.current() follows every screen opened since the first
     * login.
     */
    private final AppRun run = new AppRun();

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Times out via waitFor's AssertionError when the click opens no screen of that type within 60
     * s.
     */
    private <T extends Activity> T open(Activity from, int row, Class<T> screen) throws Exception {
        from.findViewById(row).performClick();
        run.waitFor(() -> screen.isInstance(run.current()));
        return screen.cast(run.current());
    }

    /**
     * Types and saves without waiting; callers decide whether the editor should close or stay.
     */
    private static void save(EditActivity edit, String value) {
        ((EditText) edit.findViewById(R.id.edit_et_value)).setText(value);
        edit.findViewById(R.id.toolbar_right_text).performClick();
    }

    @Test
    public void editTypesReachTheirFieldsBadValuesAreRefusedLogoutClearsAndNoRightMeansNoEditing() throws Exception {
        Activity main = run.login("8001", "123456", "N0000001");
        State state = AppRun.server().getState();
        MeActivity me = open(main, R.id.account_detail_rl_avatar, MeActivity.class);
        // rows, fields and values are read by the same index: entry 2 is the phone row and its
        // text view, the server field mobile and the value 13900001111.
        int[][] rows = {{R.id.me_rl_name, R.id.me_tv_name}, {R.id.me_rl_nickName, R.id.me_tv_nickName}, {R.id.me_rl_phone, R.id.me_tv_phone}};
        String[] fields = {"displayName", "nickName", "mobile"};
        String[] values = {"张晓晓", "晓晓", "13900001111"};
        for (int i = 0; i < rows.length; i++) {
            String shown = text(me, rows[i][1]);
            EditActivity edit = open(me, rows[i][0], EditActivity.class);
            // The editor opens filled with the value the profile shows.
            assertEquals(shown, ((EditText) edit.findViewById(R.id.edit_et_value)).getText().toString());
            save(edit, values[i]);
            run.waitFor(() -> run.current() == me);
            assertEquals(values[i], text(me, rows[i][1]));
            assertEquals(values[i], state.getAgent("8001").get(fields[i]).getAsString());
        }
        User user = UserDao.getInstance().getUser();
        // Joining the three fields checks all local values in one assertion.
        assertEquals(values[0] + values[1] + values[2], user.displayName + user.nickName + user.mobile);
        // The e-mail, not edited here, keeps its seeded value, so each edit reached only its own
        // field.
        assertEquals("zhangxiao@beichen.example", state.getAgent("8001").get("email").getAsString());

        // Each pair is an input and the name of the string resource its toast must show; an empty
        // name is refused too.
        String[][] refused = {{"not-an-email", "edit_email_wrong"}, {"", "edit_name_empty"}, {"12ab", "edit_phone_wrong"}};
        int[] refusedRows = {R.id.me_rl_email, R.id.me_rl_name, R.id.me_rl_phone};
        for (int i = 0; i < refused.length; i++) {
            EditActivity edit = open(me, refusedRows[i], EditActivity.class);
            save(edit, refused[i][0]);
            // getIdentifier returns 0 for an unknown name, and getString then throws, so a renamed
            // resource fails here.
            int msg = me.getResources().getIdentifier(refused[i][1], "string", me.getPackageName());
            assertEquals(me.getString(msg), ShadowToast.getTextOfLatestToast());
            // A refused save leaves the editor on top; it is finished by hand so the next row
            // opens from me.
            assertTrue(run.current() == edit);
            edit.finish();
        }
        // The refused empty name never reached the server, which still holds the name saved in the
        // first loop.
        assertEquals("张晓晓", state.getAgent("8001").get("displayName").getAsString());
        me.finish();

        // logout from the settings screen
        AccountSettingActivity setting = open(main, R.id.account_detail_rl_setting, AccountSettingActivity.class);
        setting.findViewById(R.id.setting_rl_loginoff).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run.waitFor(() -> run.current() instanceof LoginActivity && !state.isOnline("n-agent-8001"));
        assertNull(UserDao.getInstance().getUser());
        // After logout the version preference is stored as an empty string; the null default would
        // show up if the key were removed instead.
        assertEquals("", setting.getSharedPreferences("main_sp", Context.MODE_PRIVATE).getString("agentVersion", null));
        assertNull(MobileApplication.cacheUtil.getAsJSONArray("userLimit"));

        // 8003 may not edit the profile: no arrows, and the rows open nothing
        Activity main3 = run.login("8003", "abc123", "N0000001");
        MeActivity me3 = open(main3, R.id.account_detail_rl_avatar, MeActivity.class);
        assertEquals("王芳", text(me3, R.id.me_tv_name));
        assertEquals(View.GONE, me3.findViewById(R.id.me_iv_email_right).getVisibility());
        while (shadowOf(me3).getNextStartedActivity() != null) ;
        // The queue was drained first, so a null after these clicks shows that the clicks started
        // no activity.
        me3.findViewById(R.id.me_rl_email).performClick();
        me3.findViewById(R.id.me_rl_icon).performClick();
        assertNull(shadowOf(me3).getNextStartedActivity());
    }
}
