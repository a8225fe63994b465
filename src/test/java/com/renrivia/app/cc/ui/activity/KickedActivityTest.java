package com.renrivia.app.cc.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The same agent logs in elsewhere: this device shows the kicked screen, whose button leads back to
 * login; kicked while the app is in the background, the kicked screen shows when it comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class KickedActivityTest {
    private final AppRun run = new AppRun();

    @Test
    public void secondLoginElsewhereKicksToTheKickedScreenAndBackToLogin() throws Exception {
        Activity main = run.login("8002", "123456", "N0000001");
        try (Socket other = loginElsewhere("elsewhere-1")) {
            run.waitFor(() -> run.current() instanceof KickedActivity);
        }
        run.current().findViewById(R.id.kicked_btn_login).performClick();
        run.waitFor(() -> run.current() instanceof LoginActivity);
        assertTrue(main.isFinishing() || main.isDestroyed());

        run.login("8002", "123456", "N0000001");
        run.background();
        try (Socket other = loginElsewhere("elsewhere-2")) {
            run.waitFor(() -> Utils.isKicked);
            run.foreground();
            run.waitFor(() -> run.current() instanceof KickedActivity);
        }
    }

    /** Another device: a plain TCP client speaking the login line. */
    private static Socket loginElsewhere(String connectionId) throws Exception {
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest("800242123456".getBytes(StandardCharsets.UTF_8))));
        Socket other = new Socket("127.0.0.1", AppRun.server().getTcpPort());
        OutputStream out = other.getOutputStream();
        out.write(("1{\"Action\":\"login\",\"LoginName\":\"8002\",\"RandomKey\":\"42\",\"MD5\":\"" + md5
                + "\",\"ConnectionId\":\"" + connectionId + "\"}\n").getBytes(StandardCharsets.UTF_8));
        return other;
    }
}
