/*
 * Covers every way a login can be refused. It first writes a copy of the server seed in which the
 * licence count 5 becomes 0, and points the standin.seed system property at that copy. It then
 * launches the app and submits three logins, each expected to end in a dialog: unknown account,
 * unknown agent, and licences used up. Next it opens a loopback TCP server whose threads answer
 * every line they read with the static answer field. For each code it sends the TCP service a
 * login message directly and waits for the toast mapped to that code. The login screen must stay
 * on top throughout.
 */
package com.renrivia.app.cc.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.app.UrlManager;
import com.renrivia.app.cc.constant.M7Constant;
import com.renrivia.app.cc.newtcp.TcpService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/** The refusals a login can meet, each to its dialog (getTcpAddress answers) or toast (TCP login answers). */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorsTest {
    private final AppRun run = new AppRun();
    /**
     * The field is volatile because the socket threads read it while the test thread changes it
     * between rounds.
     */
    private static volatile String answer;

    @Test
    public void eachRefusalEndsInItsDialogOrToast() throws Exception {
        // the stand-in with T0000001's licences used up
        File seed = File.createTempFile("seed", ".json");
        // Only the exact text "\"licence\": 5" is replaced, and the rest of the seed file is kept
        // byte for byte.
        Files.write(seed.toPath(), new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()),
                StandardCharsets.UTF_8).replace("\"licence\": 5", "\"licence\": 0").getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.seed", seed.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Activity login = run.launch(() -> run.current() instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        submit(login, "8001", "N9999999", R.string.ykf_account_not_exist);
        submit(login, "8999", "N0000001", R.string.ykf_agent_not_exist);
        submit(login, "9001", "T0000001", R.string.ykf_licence_expire);

        // TCP answers, from a server that gives each login line the answer under test
        ServerSocket tcp = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        // accept blocks, so the accept loop runs on a daemon thread that cannot keep the JVM
        // alive. Each accepted socket then gets its own daemon reader, so several connections can
        // be answered at once.
        daemon(() -> {
            while (true) {
                Socket s = tcp.accept();
                daemon(() -> {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    while (in.readLine() != null) s.getOutputStream().write((answer + "\n").getBytes());
                    return null;
                });
            }
        });
        System.setProperty("renrivia.tcp.port", String.valueOf(tcp.getLocalPort()));
        UrlManager.setService(0); // reconnects go there too
        // codes and texts pair by index. For example, round 0 answers "401" and waits for
        // ykf_account_disable, and round 4 answers "5" and waits for ykf_server_exception.
        String[] codes = {"401", "402", "403", "405", "5"};
        int[] texts = {R.string.ykf_account_disable, R.string.ykf_agent_disable, R.string.ykf_not_allow_login,
                R.string.ykf_agent_type_disable, R.string.ykf_server_exception};
        for (int i = 0; i < codes.length; i++) {
            answer = codes[i];
            // showedToast looks at every toast shown since the last reset. Without this reset, a
            // toast from an earlier round could satisfy this round's wait.
            ShadowToast.reset();
            // what the login screen sends the TCP service once getTcpAddress answered
            Message msg = Message.obtain(null, M7Constant.HANDLER_LOGIN);
            Bundle data = new Bundle();
            data.putString("name", "8001");
            data.putString("password", "123456");
            data.putString("host", "127.0.0.1");
            data.putInt("port", tcp.getLocalPort());
            msg.setData(data);
            TcpService.getMessenger().send(msg);
            String text = login.getString(texts[i]);
            run.waitFor(() -> ShadowToast.showedToast(text));
        }
        assertTrue(run.current() instanceof LoginActivity);
    }

    private void submit(Activity login, String account, String code, int text) throws Exception {
        // A dialog left from the previous refusal is dismissed, so the next check only succeeds
        // once a new dialog is showing.
        if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_checkCode)).setText(code);
        Thread.sleep(1100); // the login button ignores a second tap within a second
        login.findViewById(R.id.re_login).performClick();
        // Polls until the newest dialog shows a view carrying the expected string.
        run.waitFor(() -> shows(text));
    }

    /**
     * Runs body on a started daemon thread and swallows any exception it throws, so a closed
     * socket simply ends that thread.
     */
    private static void daemon(Callable<?> body) {
        Thread t = new Thread(() -> {
            try {
                body.call();
            } catch (Exception ignored) {
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /**
     * Looks in the newest dialog's window for views carrying that string, using findViewsWithText.
     * It returns false when there is no dialog or when the dialog is not showing.
     */
    private static boolean shows(int text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        if (d != null && d.isShowing()) {
            d.getWindow().getDecorView().findViewsWithText(found, d.getContext().getString(text), View.FIND_VIEWS_WITH_TEXT);
        }
        return !found.isEmpty();
    }
}
