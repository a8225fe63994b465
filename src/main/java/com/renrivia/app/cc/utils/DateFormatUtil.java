/*
 * Formats dates as text using a caller-given pattern and the device's default locale.
 */
package com.renrivia.app.cc.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 按格式输出日期字符串
 */
public class DateFormatUtil {

    /**
     * 当前时间按 pattern 格式化，如 getDate("yyyy-MM-dd")
     */
    public static String getDate(String pattern) {
        return getDate(new Date(), pattern);
    }

    public static String getDate(Date date, String pattern) {
        // A new formatter per call keeps formatter instances unshared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
