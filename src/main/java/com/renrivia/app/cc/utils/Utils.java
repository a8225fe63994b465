/*
 * init registers lifecycle callbacks on the Application; they count started activities, and that
 * count answers isApplicationInForeground. isKicked holds back a kicked-out event while the app is
 * in the background: the next activity start clears it and posts one LoginKickedEvent. init must
 * run before getApp, and therefore before SPUtils.
 */
package com.renrivia.app.cc.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.renrivia.app.cc.tcp.event.LoginKickedEvent;
import com.renrivia.app.cc.tcp.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 全局工具：保存 Application，统计已启动（可见）的界面数，判断网络、前台，以及字符串小工具。
 * MobileApplication.onCreate 里调用 init。
 */
public class Utils {

    private static Application sApp;
    /**
     * The singleton is created when the class loads, so the callbacks object exists before init
     * registers it.
     */
    private static final Utils INSTANCE = new Utils();

    /**
     * 被踢下线时应用不在前台，就先记下，回到前台再处理。
     */
    public static boolean isKicked = false;

    /**
     * 处于 started 状态的界面数，大于 0 表示应用在前台。
     */
    private int activityCount = 0;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Counting start and stop rather than resume and pause keeps the count above 0 while
            // one activity hands over to another, because the new one starts before the old one
            // stops.
            activityCount++;
            // The flag is cleared before posting, so the event goes out once even when several
            // activities start.
            if (isKicked) {
                isKicked = false;
                EventBus.getDefault().post(new LoginKickedEvent());
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The guard keeps the count at or above 0, for example when an activity that was
            // started before init reset the count stops afterwards.
            if (activityCount > 0) {
                activityCount--;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private Utils() {
    }

    public static void init(Application app) {
        // Unregistering from the previous Application first means a repeated init on the same app
        // does not register the callbacks twice and count each start twice.
        if (sApp != null) {
            sApp.unregisterActivityLifecycleCallbacks(INSTANCE.callbacks);
        }
        sApp = app;
        INSTANCE.activityCount = 0;
        app.registerActivityLifecycleCallbacks(INSTANCE.callbacks);
    }

    public static Application getApp() {
        return sApp;
    }

    public static Utils getInstance() {
        return INSTANCE;
    }

    public int getActivityCount() {
        return activityCount;
    }

    /**
     * 有界面处于可见状态时为 true
     */
    public static boolean isApplicationInForeground() {
        return INSTANCE.activityCount > 0;
    }

    public static boolean isNetWorkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 去掉空格、制表符和换行；null 返回 ""。
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        // \\s covers spaces, tabs, CR and LF, so " a\tb\n" becomes "ab".
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    /**
     * UTF-8 字节的 MD5，32 位小写十六进制。tcp 登录用 MD5(登录名 + RandomKey + 密码)。
     */
    public static String getMD5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0 to 255, so %02x prints exactly two digits;
                // byte -1 gives "ff". The 16 digest bytes give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // A null str reaches this branch through the NullPointerException from getBytes, so it
            // also gives "".
            e.printStackTrace();
            return "";
        }
    }
}
