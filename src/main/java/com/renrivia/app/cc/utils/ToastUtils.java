/*
 * Toasts always show on the main thread with the application context; calls from other threads are
 * posted to a main-looper Handler. One static Toast is kept, so a burst of calls leaves only the
 * last text visible. Empty text, or no application instance yet, shows nothing.
 */
package com.renrivia.app.cc.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.renrivia.app.cc.app.MobileApplication;

/**
 * 弹出提示。可在任何线程调用：不在主线程时转到主线程再显示。新的提示会替换还在显示的那一条。
 */
public class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        if (TextUtils.isEmpty(text) || MobileApplication.getInstance() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doShow(text, duration);
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    doShow(text, duration);
                }
            });
        }
    }

    private static void doShow(CharSequence text, int duration) {
        // sToast is touched only inside doShow, which always runs on the main thread, so no
        // locking is needed.
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(MobileApplication.getInstance(), text, duration);
        sToast.show();
    }
}
