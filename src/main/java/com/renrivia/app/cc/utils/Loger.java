package com.renrivia.app.cc.utils;

import android.util.Log;

/**
 * 日志工具。d/i/e 使用默认标签，xTag 使用给定标签；多个内容用空格连接。aTag 用 ASSERT 级别输出，
 * 用于最重要的跟踪（tcp、登录）。
 */
public class Loger {

    private static final String DEFAULT_TAG = "Loger";

    public static void d(Object... contents) {
        log(Log.DEBUG, DEFAULT_TAG, contents);
    }

    public static void dTag(String tag, Object... contents) {
        log(Log.DEBUG, tag, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, DEFAULT_TAG, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, DEFAULT_TAG, contents);
    }

    public static void eTag(String tag, Object... contents) {
        log(Log.ERROR, tag, contents);
    }

    public static void aTag(String tag, Object... contents) {
        log(Log.ASSERT, tag, contents);
    }

    private static void log(int priority, String tag, Object... contents) {
        StringBuilder builder = new StringBuilder();
        if (contents != null) {
            for (int i = 0; i < contents.length; i++) {
                if (i > 0) {
                    builder.append(' ');
                }
                builder.append(contents[i]);
            }
        }
        String msg = builder.length() == 0 ? tag : builder.toString();
        Log.println(priority, tag == null || tag.isEmpty() ? DEFAULT_TAG : tag, msg);
    }
}
