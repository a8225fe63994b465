/*
 * MIUI is detected by reading a system property through reflection. Huawei and OPPO are detected
 * by a lower-cased substring match on Build.MANUFACTURER, and a null manufacturer gives false.
 */
package com.renrivia.app.cc.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 判断手机系统（tcp 登录时上报机型用）。
 */
public class RomUtils {

    /**
     * 小米 MIUI：系统属性 ro.miui.ui.version.name 不为空
     */
    public static boolean checkIsMiuiRom() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * 华为 EMUI
     */
    public static boolean checkIsHuaweiRom() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("huawei");
    }

    public static boolean isOppo() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("oppo");
    }

    private static String getSystemProperty(String name) {
        try {
            // SystemProperties is not public SDK API, so it is reached by reflection. Any failure,
            // such as a missing class or method or denied access, returns null, which
            // checkIsMiuiRom reads as not MIUI.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            return null;
        }
    }
}
