package com.renrivia.app.cc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.RingtoneManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import com.renrivia.app.cc.newtcp.TcpService;
import com.renrivia.app.cc.ui.activity.LoginActivity;
import com.renrivia.app.cc.ui.activity.NewMainActivity;

import standin.server.StandInServer;

/** Runs the app the way its host would: the stand-in server, the manifest's launcher, and every activity it starts. */
public final class AppRun {
    private static StandInServer server;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private int broadcastsSeen;
    /** Each opened activity with the one that was on top when it was started (its caller). */
    private final Map<Activity, Activity> callers = new HashMap<>();

    /** Starts the stand-in server once on free ports and points the app's setting at it. */
    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            server = StandInServer.start(0, 0);
            System.setProperty("renrivia.server", "http://127.0.0.1:" + server.getHttpPort());
            System.setProperty("renrivia.tcp.port", String.valueOf(server.getTcpPort()));
        }
        return server;
    }

    /** The device's default notification sound, which the app plays on new chats. */
    public static void deviceSound() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Launches the manifest's launcher activity and follows what it starts until {@code until} holds. */
    public Activity launch(Callable<Boolean> until) throws Exception {
        server();
        android.app.Application app = RuntimeEnvironment.getApplication();
        deviceSound();
        // The system creates the app's bound service on the first bind (BIND_AUTO_CREATE); the host
        // does that here and hands its binder to every bind.
        Service tcp = Robolectric.buildService(TcpService.class).create().get();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, TcpService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TcpService.class), tcp.onBind(new Intent()));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launcher);
        waitFor(until);
        return current();
    }

    /**
     * Starts the app (unless its login screen shows) and logs in through its login screen as a seeded
     * agent (e.g. "8001", "123456", "N0000001"), the way a user would; returns the main screen.
     */
    public Activity login(String account, String password, String code) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Activity login = current() instanceof LoginActivity ? current() : launch(() -> current() instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((EditText) login.findViewById(R.id.et_checkCode)).setText(code);
        login.findViewById(R.id.re_login).performClick();
        waitFor(() -> current() instanceof NewMainActivity);
        return current();
    }

    /** Opens the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity caller = current();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        callers.put(c.get(), caller);
        return c.get();
    }

    /** The newest activity that is still open. */
    public Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /** Runs the main looper, opening started activities, until the condition holds (at most 60 s). */
    public void waitFor(Callable<Boolean> until) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            deliverToManifestReceivers();
            destroyFinished();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) open(next);
            if (until.call()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out; showing " + current());
    }

    /** The system takes a finished activity through pause, stop and destroy; the host does that here. */
    private void destroyFinished() {
        for (ActivityController<? extends Activity> c : started) {
            Activity a = c.get();
            if (a.isFinishing() && !a.isDestroyed()) {
                if (a.isResumed()) c.pause();
                c.stop().destroy();
                Activity caller = callers.get(a);
                if (caller != null && !caller.isDestroyed()) {
                    try { // the result goes back to the caller if it started this one for a result
                        shadowOf(caller).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started without a request code
                    }
                }
            }
        }
    }

    /** The user leaves the app: every open screen pauses and stops. */
    public void background() {
        for (ActivityController<? extends Activity> c : started) {
            if (!c.get().isDestroyed()) c.pause().stop();
        }
    }

    /** The user comes back to the app: its top screen starts and resumes again. */
    public void foreground() {
        Activity top = current();
        for (ActivityController<? extends Activity> c : started) {
            if (c.get() == top) c.restart().resume();
        }
    }

    /** The system delivers broadcasts to the receivers the manifest declares; the host does that here. */
    private void deliverToManifestReceivers() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        while (broadcastsSeen < sent.size()) {
            Intent intent = sent.get(broadcastsSeen++);
            for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
                BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(r.activityInfo.name).newInstance();
                receiver.onReceive(app, intent);
            }
        }
    }

    /** The texts of the visible TextViews (buttons and fields included) of an activity. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence h = ((TextView) v).getHint();
            if (t != null && t.length() > 0) out.add(t.toString());
            else if (h != null && h.length() > 0) out.add("[" + h + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The visible TextView under v showing exactly this text, or null. */
    public static TextView byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger moving from (x0, y0) to (x1, y1) in steps over a view, then lifting. */
    public static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
