/*
 * Checks that message sound switched off in the alert settings stays off through the master alert
 * switch and through reopening the settings screen, and that a chat notification raised while the
 * app is in the background uses a channel without sound but with vibration. The settings screen is
 * reopened from main each time, so each check reads what the screen loads from saved settings
 * rather than the views left by earlier clicks. AppRun's waitFor between steps destroys the
 * finished screen and keeps the app's looper running while the server delivers the visitor's
 * message.
 */
package com.renrivia.app.cc.ui.accountpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.ui.activity.NewMsgSettingActivity;
import com.renrivia.app.cc.utils.notify.NotifyConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Message sound switched off in the alert settings stays off and the next chat's notification comes without sound. */
@RunWith(RobolectricTestRunner.class)
public class MessageAlertJobTest {
    /**
     * One run for the test, so main stays the caller that each reopened settings screen returns
     * to.
     */
    private final AppRun run = new AppRun();

    /**
     * Each call opens a new NewMsgSettingActivity, so the previous one must be finished and main
     * back on top first.
     */
    private NewMsgSettingActivity openSettings(Activity main) throws Exception {
        main.findViewById(R.id.setting_rl_newmsg).performClick();
        run.waitFor(() -> run.current() instanceof NewMsgSettingActivity);
        return (NewMsgSettingActivity) run.current();
    }

    @Test
    public void soundSwitchedOffIsKeptAndTheNewChatNotificationIsSilent() throws Exception {
        Activity main = run.login("8001", "123456", "N0000001");
        NewMsgSettingActivity settings = openSettings(main);
        // One click turns sound from on to off, which the later isSelected checks confirm.
        settings.findViewById(R.id.newmsg_setting_sv_voice).performClick();
        // alerts off hides sound and vibration; back on, sound is still off
        settings.findViewById(R.id.mewmsg_setting_sv_msg).performClick();
        // With alerts off, the block holding the sound and vibration switches is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.newmsg_setting_ll).getVisibility());
        settings.findViewById(R.id.mewmsg_setting_sv_msg).performClick();
        // Turning alerts back on does not turn sound back on.
        assertFalse(settings.findViewById(R.id.newmsg_setting_sv_voice).isSelected());
        settings.finish();
        run.waitFor(() -> run.current() == main);
        settings = openSettings(main);
        assertFalse(settings.findViewById(R.id.newmsg_setting_sv_voice).isSelected());
        // Vibration was never clicked, so it is still on after reopening.
        assertTrue(settings.findViewById(R.id.newmsg_setting_sv_virbate).isSelected());
        // alerts left off and turned back on after reopening: sound and vibration are as saved
        settings.findViewById(R.id.mewmsg_setting_sv_msg).performClick();
        // Finished with alerts left off, so the reopened screen must load that state.
        settings.finish();
        run.waitFor(() -> run.current() == main);
        settings = openSettings(main);
        assertEquals(View.GONE, settings.findViewById(R.id.newmsg_setting_ll).getVisibility());
        settings.findViewById(R.id.mewmsg_setting_sv_msg).performClick();
        assertFalse(settings.findViewById(R.id.newmsg_setting_sv_voice).isSelected());
        assertTrue(settings.findViewById(R.id.newmsg_setting_sv_virbate).isSelected());

        // a visitor opens a chat while the app is in the background: the notification is silent
        run.background();
        // The server records a text message from a new visitor, which reaches the app while its
        // screens are paused and stopped.
        AppRun.server().getState().visitorMessage("n-web", "v-alert", "游客", "", "text", "你好");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls through waitFor, which keeps running the main looper until the chat notification
        // id is posted.
        run.waitFor(() -> shadowOf(nm).getNotification(NotifyConstants.NOTIFYID_CHAT) != null);
        NotificationChannel channel = nm.getNotificationChannel(shadowOf(nm).getNotification(NotifyConstants.NOTIFYID_CHAT).getChannelId());
        // The channel decides sound and vibration: no sound URI means silent, while vibration
        // stays on as saved.
        assertNull(channel.getSound());
        assertTrue(channel.shouldVibrate());
    }
}
