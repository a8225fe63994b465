/*
 * Formats and parses times for display. Parsing uses the server pattern, and list and chat labels
 * pick a form by calendar bucket: today, yesterday, this year or older. Each call creates its own
 * SimpleDateFormat with the default locale and time zone, so no formatter is shared between
 * threads. Bad input never throws: parse returns null, and callers fall back to 0, the input
 * itself, or an empty string.
 */
package com.renrivia.app.cc.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间的显示与换算。服务器的时间字符串是 "yyyy-MM-dd HH:mm:ss"，时间戳是毫秒。
 */
public class TimeUtil {

    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static long getCurrentTimeLong() {
        return System.currentTimeMillis();
    }

    /**
     * 毫秒时间戳显示成 "yyyy-MM-dd HH:mm:ss"；0 或负数（没有这个时间）返回 ""。
     */
    public static String getTime(long millis) {
        // A non-positive value means an unset field, so it shows blank instead of a date near the
        // epoch.
        if (millis <= 0) {
            return "";
        }
        return format(millis, FULL_PATTERN);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 换成毫秒；为空或格式不对返回 0。
     */
    public static long string2Millis(String time) {
        Date date = parse(time);
        return date == null ? 0 : date.getTime();
    }

    /**
     * 一段时长（毫秒）显示成 "时:分:秒"，如 3723000 显示 "01:02:03"。
     */
    public static String getHourTime(long millis) {
        // Hours are not wrapped at 24. For example, 90000000 ms is 90000 s, which gives 25:00:00.
        if (millis < 0) {
            millis = 0;
        }
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 视频时长（秒）显示成 "分:秒"，一小时以上显示 "时:分:秒"。
     */
    public static String getVideoTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Example: 3725 s gives 1:02:05 with an unpadded hour, while 125 s gives 02:05.
        if (seconds >= 3600) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 会话列表里的时间：今天显示 "HH:mm"，昨天显示 "昨天"，今年显示 "MM-dd"，更早显示 "yyyy-MM-dd"。
     * 参数是 "yyyy-MM-dd HH:mm:ss" 字符串，解析不了就原样返回。
     */
    public static String getShortTime(String time) {
        Date date = parse(time);
        if (date == null) {
            // A null time gives an empty string; any other text that cannot be parsed is returned
            // as it is.
            return time == null ? "" : time;
        }
        long millis = date.getTime();
        // The order matters: today is tested before yesterday, and both before this year, so
        // yesterday's time shows the yesterday label rather than MM-dd.
        if (isSameDay(millis, 0)) {
            return format(millis, "HH:mm");
        } else if (isSameDay(millis, -1)) {
            return "昨天";
        } else if (isSameYear(millis)) {
            return format(millis, "MM-dd");
        }
        return format(millis, "yyyy-MM-dd");
    }

    /**
     * 聊天消息上方的时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd HH:mm"。
     */
    public static String convertTimeToFriendlyForChat(Context context, long millis) {
        if (isSameDay(millis, 0)) {
            return format(millis, "HH:mm");
        } else if (isSameDay(millis, -1)) {
            return "昨天 " + format(millis, "HH:mm");
        } else if (isSameYear(millis)) {
            return format(millis, "MM-dd HH:mm");
        }
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * 按类型显示时间：1 "yyyy-MM-dd"，2 "HH:mm"，3 "yyyy-MM-dd HH:mm"，其它 "yyyy-MM-dd HH:mm:ss"。
     * time 可以是 "yyyy-MM-dd HH:mm:ss" 字符串，也可以是毫秒数；都不是就原样返回。
     */
    public static String getDateString(Context context, String time, int type) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        long millis;
        // The server pattern is tried first, then a plain number of milliseconds. Text that is
        // neither, such as "abc", is returned unchanged.
        Date date = parse(time);
        if (date != null) {
            millis = date.getTime();
        } else {
            try {
                millis = Long.parseLong(time.trim());
            } catch (NumberFormatException e) {
                return time;
            }
        }
        // Any type other than 1, 2 or 3, including 0, uses the full pattern.
        switch (type) {
            case 1:
                return format(millis, "yyyy-MM-dd");
            case 2:
                return format(millis, "HH:mm");
            case 3:
                return format(millis, "yyyy-MM-dd HH:mm");
            default:
                return format(millis, FULL_PATTERN);
        }
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default and ignores text after the seconds, so
            // out-of-range fields roll over; month 13, for example, becomes January of the next
            // year.
            return new SimpleDateFormat(FULL_PATTERN, Locale.getDefault()).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * millis 是否落在今天加 dayOffset 天的那一天
     */
    private static boolean isSameDay(long millis, int dayOffset) {
        // Days are compared by calendar year and day-of-year, not by a 24-hour window, so 23:59
        // yesterday and 00:01 today are different days. Calendar.add crosses year ends, so on
        // January 1 the offset -1 gives the last day of the previous year.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, dayOffset);
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(millis);
        return day.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR);
    }

    private static boolean isSameYear(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == target.get(Calendar.YEAR);
    }
}
