/*
 * Builds and posts the app's status-bar alerts for new chats, work orders, notices, contact plans,
 * missed calls and new messages, each under its own id from NotifyConstants. Every show method
 * configures a fresh NotificationUtils builder and takes its default sound and vibrate bits from
 * the ConfigDao settings. It posts only when its gate passes: the push-open setting, the activity
 * count from Utils, or both. The foreground checks query ActivityManager, and playSound keeps one
 * shared Ringtone in a static field across calls.
 */
package com.renrivia.app.cc.utils.notify;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.ConfigDao;
import com.renrivia.app.cc.ui.activity.NewMainActivity;
import com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivity;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.Utils;

import java.util.List;

public class NotifyUtils {

    /**
     * Created on the first playSound call and reused afterwards; reads and writes happen under the
     * class lock because playSound is static synchronized.
     */
    private static Ringtone mRingtone;

    /**
     * 发起新会话提醒 系统状态栏通知
     */
    public static void showImNotify(Context context) {
        NotificationUtils notificationUtils = new NotificationUtils(context);
        notificationUtils
                .setClass(NewMainActivity.class)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setContentIntent("im")
                .setTicker("新会话消息")
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(whetherSoundAndVirbate())
                .setFlags(Notification.FLAG_AUTO_CANCEL  | Notification.FLAG_INSISTENT)
                .setWhen(System.currentTimeMillis());

        // The chat notification is posted only when push is enabled and Utils counts no open
        // activity; with activities open, no notification is posted here.
        if (ConfigDao.getInstance().getNewmsg_push_open() && Utils.getInstance().getActivityCount() <= 0) {   //有新消息推送
            notificationUtils.sendNotification(NotifyConstants.NOTIFYID_CHAT, "您有新的会话消息", "点击查看详情", R.drawable.kf_ic_launcher);
        }else if(ConfigDao.getInstance().getNewmsg_push_open() && Utils.getInstance().getActivityCount() > 0 ){
            isChatForground(context);
        }
        // Sound and vibration run on every call whose settings allow them, whether or not push is
        // enabled or a notification was posted.
        if (ConfigDao.getInstance().getNewmsg_push_voice()) {
            playSound(context);
        }
        if (ConfigDao.getInstance().getNewmsg_push_virbate()) {
            Vibrator vib = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
            // The pattern waits 50 ms, vibrates 300 ms, pauses 500 ms and vibrates 600 ms; repeat
            // index -1 plays it once.
            if (vib != null)
                vib.vibrate(new long[]{50, 300, 500, 600}, -1);
        }
    }


    /**
     * 有新的ERP工单推送 系统状态栏通知
     */
    public static void showBusinessNotify(Context context) {
        NotificationUtils notificationUtils = new NotificationUtils(context);
        notificationUtils
                .setClass(NewMainActivity.class)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setContentIntent("erp")
                .setTicker("新工单通知")
                .setOngoing(true)
                .setFlags(Notification.FLAG_AUTO_CANCEL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(whetherSoundAndVirbate())
                .setWhen(System.currentTimeMillis());
        if (ConfigDao.getInstance().getNewmsg_push_open()) {   //有新消息推送
            notificationUtils.sendNotification(NotifyConstants.NOTIFYID_ERP, "您有新的工单", "点击查看详情", R.drawable.kf_ic_launcher);
        }
    }

    /**
     * 有新的通知提醒 系统状态栏通知
     */
    public static void showNoticeNotify(Context context) {
        NotificationUtils mNotifyManager = new NotificationUtils(context);
        mNotifyManager.setClass(NewMainActivity.class).setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).
                setContentIntent("").
                setDefaults(whetherSoundAndVirbate()).
                setOngoing(true).setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH).setTicker("新通知消息");

        if (ConfigDao.getInstance().getNewmsg_push_open()) {   //有新消息推送
            mNotifyManager.sendNotification(NotifyConstants.NOTIFYID_NOTICE, "您有新的通知消息", "点击查看详情", R.drawable.kf_ic_launcher);
        }
    }

    /**
     * 有联系计划提醒 系统状态栏通知
     */
    public static void showContactPlanNotify(Context context) {
        NotificationUtils mNotifyManager = new NotificationUtils(context);
        mNotifyManager.setClass(NewMainActivity.class).setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).
                setContentIntent("customer").
                setDefaults(whetherSoundAndVirbate()).
                setOngoing(true).setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH).setTicker("联系计划提醒");

        if (ConfigDao.getInstance().getNewmsg_push_open()) {   //有新消息推送
            mNotifyManager.sendNotification(NotifyConstants.NOTIFYID_CONTACTPLAN, "您有未完成的联系计划", "点击查看详情", R.drawable.kf_ic_launcher);
        }
    }

    /**
     * 有新的未接来电提醒 系统状态栏通知
     */
    public static void showMissedCallsNotify(Context context) {
        NotificationUtils mNotifyManager = new NotificationUtils(context);
        mNotifyManager.setClass(NewMainActivity.class).setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).
                setContentIntent("call").setOngoing(true).setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH).setDefaults(whetherSoundAndVirbate()).setTicker("您有新的未接来电");

        if (ConfigDao.getInstance().getNewmsg_push_open()) {   //有新消息推送
            mNotifyManager.sendNotification(NotifyConstants.NOTIFYID_MISSEDCALLS, "您有新的未接来电", "点击查看详情", R.drawable.kf_ic_launcher);
        }
    }

    /**
     * 有新的消息提醒 系统状态栏通知
     */
    public static void showNewMsgNotify(Context context) {
        NotificationUtils mNotifyManager = new NotificationUtils(context);
        // CLEAR_TASK clears the existing task before ChatForKfActivity starts, unlike the
        // CLEAR_TOP used by the other alerts.
        mNotifyManager.setClass(ChatForKfActivity.class).setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).
                setContentIntent("").setOngoing(true).setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH).setDefaults(whetherSoundAndVirbate()).setTicker("您有新的消息");

        // Unlike the other alerts, this one skips the push-open setting and posts only while at
        // least one activity is counted as open.
        if (Utils.getInstance().getActivityCount() > 0) {
            mNotifyManager.sendNotification(NotifyConstants.NOTIFYID_NEWMSG, "您有新的消息", "点击查看详情", R.drawable.kf_ic_launcher);
        }
    }


    /**
     * Returns true only if some running process is named after the app's package and has
     * FOREGROUND importance; a null process list yields false.
     */
    public static boolean isAppForground() {
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = am.getRunningAppProcesses();
        if (null == appProcessInfoList) {
            return false;
        }
        String runningProcess = null;
        for (ActivityManager.RunningAppProcessInfo info : appProcessInfoList) {
            if (Utils.getApp().getPackageName().equals(info.processName)
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                runningProcess = info.processName;
                break;
            }
        }
        return null != runningProcess;
    }

    //判断当前界面是否是聊天界面
    public static boolean isChatForground(Context context) {
        if (context == null) return false;
        boolean isChatForkfActivity = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is fetched, and its top activity class is compared by name with
        // ChatForKfActivity; a null or empty list leaves the result false.
        List<ActivityManager.RunningTaskInfo> runningTask = activityManager.getRunningTasks(1);
        if (runningTask != null && runningTask.size() > 0) {
            ComponentName cn = runningTask.get(0).topActivity;
            isChatForkfActivity = ChatForKfActivity.class.getName().equals(cn.getClassName());
        }
        return isChatForkfActivity;
    }

    /**
     * Synchronized so two callers can't both see a null ringtone and create two. The application
     * context is used because the Ringtone outlives any single caller once stored in the static
     * field.
     */
    synchronized public static void playSound(Context context) {
        if (mRingtone == null) {
            Loger.e("----------初始化铃声----------");
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mRingtone = RingtoneManager.getRingtone(context.getApplicationContext(), uri);
        }
        // Play is skipped while the previous sound is still going, so rapid alerts don't restart
        // it.
        if (!mRingtone.isPlaying()) {
            Loger.e("--------------播放铃声---------------" + mRingtone.isPlaying());
            mRingtone.play();
        }
    }

    /**
     * Maps the two settings to Notification default bits: sound on and vibrate off gives
     * DEFAULT_SOUND alone, and both off gives 0, so neither default is requested.
     */
    private static int whetherSoundAndVirbate() {
        boolean sound = ConfigDao.getInstance().getNewmsg_push_voice();
        boolean vibrate = ConfigDao.getInstance().getNewmsg_push_virbate();
        return (sound ? Notification.DEFAULT_SOUND : 0)
                | (vibrate ? Notification.DEFAULT_VIBRATE : 0);
    }
}
