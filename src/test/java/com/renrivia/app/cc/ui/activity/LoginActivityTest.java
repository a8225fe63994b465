/*
 * Drives the login screen through its refusals and then a successful login, all in one test
 * method. submit fills the account, password and code fields, taps the login button, runs the main
 * looper once and returns the newest toast. The test first checks the three local refusals. It
 * then checks that a wrong password brings an error toast and leaves the login screen open. Last,
 * a correct login reaches the main screen and stores the user with extension 8001.
 */
package com.renrivia.app.cc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.UserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** One JVM holds one app process, so the login job is one run: the refusals first, then the login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final AppRun run = new AppRun();
    private Activity login;

    /**
     * Because the main looper is idled after the click, toasts from local checks are already there
     * when this returns. A toast that depends on a server answer may arrive later, so callers wait
     * for it with run.waitFor.
     */
    private String submit(String account, String password, String code) throws Exception {
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((EditText) login.findViewById(R.id.et_checkCode)).setText(code);
        Thread.sleep(1100); // the login button ignores a second tap within a second
        // Toasts are cleared before the click, so a null result means this click raised no toast.
        ShadowToast.reset();
        login.findViewById(R.id.re_login).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void refusalsThenWrongPasswordThenTheSeededAgentReachesTheMainScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        login = run.launch(() -> run.current() instanceof LoginActivity);

        assertEquals(login.getString(R.string.ykf_please_input_account), submit("", "123456", "N0000001"));
        assertEquals(login.getString(R.string.ykf_please_input_password), submit("8001", "", "N0000001"));
        // This submit differs from the accepted ones below only in its check code. The refusal
        // therefore comes from the code alone.
        assertEquals(login.getString(R.string.ykf_please_input_right_code), submit("8001", "123456", "X0000001"));

        submit("8001", "wrong", "N0000001");
        // The wrong-password refusal arrives after submit returns, so the test polls for any toast
        // before reading its text.
        run.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.ykf_userinfo_name_pass_error), ShadowToast.getTextOfLatestToast());
        // After a refused login the screen must still be the login activity.
        assertTrue(run.current() instanceof LoginActivity);

        submit("8001", "123456", "N0000001");
        run.waitFor(() -> run.current() instanceof NewMainActivity);
        assertEquals("8001", UserDao.getInstance().getUser().exten);
    }
}
