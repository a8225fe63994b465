/*
 * Guides the user through letting the app keep running in the background, by way of a
 * battery-optimization exemption and a background whitelist page. onResume queries PowerManager
 * each time, so after the user returns from the system dialog the screen swaps bt_battery for
 * bt_battery_done. The battery button sends the exemption request through startActivitySafely. The
 * background button relies on IntentWrapper.whiteListMatters and falls back to the app-details
 * page when that returns an empty list.
 */
package com.renrivia.app.cc.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseSimpleActivity;
import com.renrivia.app.cc.utils.IntentWrapper;
import com.renrivia.app.cc.utils.ToastUtils;

/**
 * Description:后台权限设置
 */

public class PermissionActivity extends BaseSimpleActivity {
    @BindView(R.id.bt_battery)
    TextView bt_battery;
    @BindView(R.id.bt_battery_done)
    TextView bt_battery_done;
    /**
     * Set in onResume; the battery click handler reads it, which works because onResume runs
     * before any view can be clicked.
     */
    private PowerManager pm;

    @Override
    protected void onResume() {
        super.onResume();
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Below Android N, neither view's visibility is changed, so both keep their layout
        // defaults.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (pm.isIgnoringBatteryOptimizations(getPackageName())) {
                bt_battery.setVisibility(View.GONE);
                bt_battery_done.setVisibility(View.VISIBLE);
            } else {
                bt_battery.setVisibility(View.VISIBLE);
                bt_battery_done.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        getToolbar().setTitleName("后台权限设置");
        findViewById(R.id.bt_battery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (pm.isIgnoringBatteryOptimizations(getPackageName())) {
                        ToastUtils.showShort("已经加入了电池优化白名单");
                    } else {
                        startActivitySafely(PermissionActivity.this);
                    }
                } else {
                    ToastUtils.showShort("您的手机系统暂不支持设置此功能");
                }
            }
        });
        findViewById(R.id.bt_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty result is taken as handled, and nothing more happens here; only an
                // empty list shows the toast and opens the app-details page.
                if (IntentWrapper.whiteListMatters(PermissionActivity.this, "").size() == 0) {
                    ToastUtils.showLong("自动跳转系统设置失败，请您手动设置");
                    toSelfSetting(PermissionActivity.this);
                }
            }
        });
    }

    /**
     * Static so any Context can use it; FLAG_ACTIVITY_NEW_TASK is what lets a non-Activity context
     * start an activity.
     */
    public static void toSelfSetting(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    protected void startActivitySafely(Activity activity) {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isIgnore = pm.isIgnoringBatteryOptimizations(getPackageName());
        // Checks again so the request is only sent while the app is still optimized. A failure to
        // start the request screen, for example when nothing handles that action, is caught and
        // reported with a toast.
        if (!isIgnore) {
            try {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("跳转失败");
            }
        }
    }

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.activity_permission;
    }
}
