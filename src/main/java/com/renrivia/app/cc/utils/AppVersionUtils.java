/*
 * Reads and writes two values in the "main_sp" preference store: the app version saved at the last
 * successful login, and a login-success flag. The version saved there is compared with the
 * installed versionName to detect an upgrade. setSpLoginSecced writes both values together, so
 * isVersionChange reports false from then on until the installed version differs.
 */
package com.renrivia.app.cc.utils;

import android.content.Context;

public class AppVersionUtils {

    public final static String APP_VERSION="app_version";

    public static boolean isVersionChange(){
        Boolean isChange=true;
        SPUtils spUtils=SPUtils.getInstance("main_sp");
        String oldVersion= spUtils.getString(APP_VERSION);
        String nowVersion=getNowVersion();
        if(oldVersion.equals(nowVersion)){
            isChange=false;
        }
        return isChange;
    }
    public static String getNowVersion(){
        String nowVersion="";
        Context context = Utils.getApp();
        try {
            // If the package lookup throws, the empty string is returned instead.
            nowVersion = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nowVersion;
    }
    public static String getOldVersion(){
        SPUtils spUtils=SPUtils.getInstance("main_sp");
        return spUtils.getString(APP_VERSION);
    }

    public static Boolean isSpLoginSecceed(){
        SPUtils spUtils=SPUtils.getInstance("main_sp");
        return spUtils.getBoolean("loginsucced");
    }
    /**
     * Saving the current version along with the flag is what makes later calls to isVersionChange
     * report no change.
     */
    public static void setSpLoginSecced(){
        SPUtils spUtils=SPUtils.getInstance("main_sp");
        spUtils.put("loginsucced",true);
        spUtils.put(APP_VERSION,getNowVersion());
    }
}
