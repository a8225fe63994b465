/*
 * Static helpers that set up an Activity's or Window's status bar: fully transparent with the
 * layout drawn beneath it, or a solid color whose icon shade follows the color's brightness. Both
 * paths first clear the translucent-status flag and request system bar background drawing, because
 * setStatusBarColor only takes effect once that drawing flag is set.
 */
package com.renrivia.app.cc.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与沉浸式。
 */
public class StatusBarUtils {

    /**
     * 状态栏透明，界面内容延伸到状态栏下面
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // OR-ing into the current flags keeps any visibility flags already set, and LAYOUT_STABLE
        // keeps the reported insets the same when system bars show or hide.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 状态栏设为 color；浅色背景时状态栏文字用深色。
     */
    public static void setColor(Activity activity, int color) {
        setColor(activity.getWindow(), color, isLightColor(color));
    }

    /**
     * 状态栏设为 color；darkText 为 true 时（API 23 起）状态栏文字和图标用深色。
     */
    public static void setColor(Window window, int color, boolean darkText) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // The light status bar flag exists only from API 23, so on older versions only the color
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (darkText) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clearing the flag goes back to light icons, so a later call with a dark color
                // undoes an earlier light one.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    private static boolean isLightColor(int color) {
        // Weighted luma in 0..1: white gives 1.0 (dark text) and pure red gives 0.299 (light
        // text). Mid grey 128 gives about 0.502, which just counts as light.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }
}
