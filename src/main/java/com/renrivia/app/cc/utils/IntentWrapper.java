package com.renrivia.app.cc.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 各手机厂商的“后台运行/自启动白名单”设置页。whiteListMatters 找出本机上能打开的设置页，
 * 逐个弹框说明后带用户过去，返回找到的设置页；一个都没有时返回空列表。
 */
public class IntentWrapper {

    private final Intent intent;
    private final String title;

    private IntentWrapper(Intent intent, String title) {
        this.intent = intent;
        this.title = title;
    }

    private static List<IntentWrapper> candidates() {
        List<IntentWrapper> list = new ArrayList<>();
        list.add(new IntentWrapper(component("com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"), "华为 自启动管理"));
        list.add(new IntentWrapper(component("com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity"), "华为 受保护应用"));
        list.add(new IntentWrapper(component("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"), "小米 自启动管理"));
        list.add(new IntentWrapper(component("com.coloros.safecenter",
                "com.coloros.safecenter.permission.startup.StartupAppListActivity"), "OPPO 自启动管理"));
        list.add(new IntentWrapper(component("com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"), "vivo 后台启动管理"));
        return list;
    }

    private static Intent component(String pkg, String cls) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, cls));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private boolean doesActivityExists(Activity activity) {
        List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && list.size() > 0;
    }

    /**
     * @param reason 弹框里说明需要加入白名单的原因，可为 ""
     */
    public static List<IntentWrapper> whiteListMatters(final Activity activity, String reason) {
        List<IntentWrapper> matched = new ArrayList<>();
        for (final IntentWrapper wrapper : candidates()) {
            if (!wrapper.doesActivityExists(activity)) {
                continue;
            }
            matched.add(wrapper);
            new AlertDialog.Builder(activity)
                    .setTitle("需要加入白名单")
                    .setMessage("为了及时收到新消息，请在“" + wrapper.title + "”中允许本应用在后台运行。" + reason)
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                activity.startActivity(wrapper.intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
        return matched;
    }
}
