/*
 * Static helpers that read the app's version name from the package manager and clear state on
 * logout. Clearing resets the stored login flag, calls the delete methods of the message, user and
 * role DAO singletons, and drops file and memory caches. The two clearing methods are independent;
 * neither calls the other.
 */
package com.renrivia.app.cc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.db.dao.NewMessageDao;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.db.dao.UserRoleDao;
import com.renrivia.app.cc.db.dao.WebChatMessageDao;
import com.renrivia.app.cc.manager.CacheDownloadManager;
import com.renrivia.app.cc.model.MobileAssitantCache;

/**
 * 应用信息与退出登录时的清理。
 */
public class AppUtil {

    /**
     * 本应用的版本名；取不到时返回 ""
     */
    public static String getVersion(Context context) {
        try {
            // Any failure, such as a missing package entry, is logged and gives an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 退出登录：清掉登录成功标记、当前坐席和角色、本地的消息与会话，下次启动进入登录页。
     */
    public static void clearUserData(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("main_sp", Context.MODE_PRIVATE).edit();
        editor.putBoolean("loginsucced", false);
        // commit writes synchronously, so the flag is stored before the database deletes run.
        editor.commit();
        WebChatMessageDao.getInstance().deleteAllMsgs();
        NewMessageDao.getInstance().deleteAllMsgs();
        UserDao.getInstance().deleteUser();
        UserRoleDao.getInstance().deleteUserRole();
    }

    /**
     * 清掉接口数据的文件缓存和内存里的坐席缓存；缓存下载器记着登录的坐席，也一并丢掉，下次登录重新建
     */
    public static void clearCache() {
        if (MobileApplication.cacheUtil != null) {
            MobileApplication.cacheUtil.clear();
        }
        MobileAssitantCache.getInstance().clear();
        CacheDownloadManager.instance = null;
    }
}
