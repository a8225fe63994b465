package com.renrivia.app.cc.utils.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 状态栏通知的构建与发送。
 * The setters collect the options and return this object, so NotifyUtils can chain them;
 * sendNotification builds and posts the notification on a NotifyConstants channel. A tap opens
 * the class given to setClass, with the setContentIntent value as the "notify_type" extra.
 */
public class NotificationUtils {

    private final Context mContext;
    private final NotificationManager mManager;

    private Class<?> targetClass;
    private int intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
    private String contentType;
    private String ticker;
    private boolean ongoing;
    private boolean onlyAlertOnce;
    private int priority = NotificationCompat.PRIORITY_DEFAULT;
    private int defaults;
    private int flags;
    private long when = System.currentTimeMillis();

    public NotificationUtils(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The activity opened when the notification is tapped.
     */
    public NotificationUtils setClass(Class<?> cls) {
        this.targetClass = cls;
        return this;
    }

    /**
     * Flags of the intent that opens the activity; NEW_TASK | CLEAR_TOP when not set.
     */
    public NotificationUtils setIntentFlags(int intentFlags) {
        this.intentFlags = intentFlags;
        return this;
    }

    /**
     * What the notification is about ("im", "erp", "customer", "call" or ""), handed to the
     * opened activity as the "notify_type" extra.
     */
    public NotificationUtils setContentIntent(String type) {
        this.contentType = type;
        return this;
    }

    public NotificationUtils setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NotificationUtils setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    public NotificationUtils setOnlyAlertOnce(boolean onlyAlertOnce) {
        this.onlyAlertOnce = onlyAlertOnce;
        return this;
    }

    public NotificationUtils setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Notification.DEFAULT_SOUND / DEFAULT_VIBRATE bits; 0 for a silent notification.
     */
    public NotificationUtils setDefaults(int defaults) {
        this.defaults = defaults;
        return this;
    }

    /**
     * Notification flags (FLAG_AUTO_CANCEL, FLAG_INSISTENT ...) added to the built notification.
     * Only the low 16 bits are notification flags; intent flags passed here by mistake sit in the
     * high bits and are dropped.
     */
    public NotificationUtils setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public NotificationUtils setWhen(long when) {
        this.when = when;
        return this;
    }

    /**
     * Posts the notification under notifyId; a later one with the same id replaces it.
     */
    public void sendNotification(int notifyId, String title, String content, int icon) {
        if (mManager == null) {
            return;
        }
        // From Android 8 the channel, not the defaults, decides sound and vibration: one channel per
        // defaults value, so switched-off sound or vibration stays off. Creating one again changes nothing.
        String channelId = NotifyConstants.CHANNEL_ID + defaults;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, NotifyConstants.CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            if ((defaults & Notification.DEFAULT_SOUND) == 0) channel.setSound(null, null);
            channel.enableVibration((defaults & Notification.DEFAULT_VIBRATE) != 0);
            mManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker)
                .setOngoing(ongoing)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setPriority(priority)
                .setDefaults(defaults)
                .setWhen(when)
                .setAutoCancel(true);
        if (targetClass != null) {
            Intent intent = new Intent(mContext, targetClass);
            intent.setFlags(intentFlags);
            intent.putExtra("notify_type", contentType == null ? "" : contentType);
            int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingFlags |= PendingIntent.FLAG_IMMUTABLE;
            }
            builder.setContentIntent(PendingIntent.getActivity(mContext, notifyId, intent, pendingFlags));
        }
        Notification notification = builder.build();
        notification.flags |= (flags & 0xFFFF);
        mManager.notify(notifyId, notification);
    }
}
