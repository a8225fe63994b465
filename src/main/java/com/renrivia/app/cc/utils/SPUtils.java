/*
 * Every getInstance call builds a new wrapper around the named SharedPreferences file, taken from
 * the Application that Utils holds, so Utils.init must have run first. Writes use commit, which
 * stores synchronously on the calling thread before returning.
 */
package com.renrivia.app.cc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的简单封装。getInstance() 用默认文件 "spUtils"，getInstance(name) 用指定的文件
 * （如 "main_sp"，与直接 getSharedPreferences("main_sp") 是同一份数据）。写入立即提交。
 */
public class SPUtils {

    private static final String DEFAULT_NAME = "spUtils";

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static SPUtils getInstance(String name) {
        // 系统自己缓存 SharedPreferences，这里每次取都是同一份数据
        return new SPUtils(name);
    }

    public void put(String key, String value) {
        // commit blocks until the value is written, so a read on the next line always sees it; on
        // the main thread this costs disk time.
        sp.edit().putString(key, value).commit();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    /**
     * 没有存过时返回 ""
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    /**
     * 没有存过时返回 false
     */
    public boolean getBoolean(String key) {
        // There is no int overload without a default; getInt always needs one.
        return sp.getBoolean(key, false);
    }
}
