/*
 * Each instance guards one action by remembering when its last click was accepted; check compares
 * the wall clock against that time.
 */
package com.renrivia.app.cc.utils;

import java.util.Calendar;

/**
 * 一个动作（按方法名区分）的防连击判断：距上次通过不到 MIN_CLICK_DELAY_TIME 毫秒的点击算重复。
 */
public class OneClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;

    private final String methodName;
    /**
     * Starting at 0 lets the first check pass, because the current epoch time is far beyond 1000
     * ms.
     */
    private long lastClickTime = 0;

    public OneClickUtil(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * 重复点击返回 true；否则记下这次时间并返回 false。
     */
    public boolean check() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Rejected clicks do not move lastClickTime, and exactly 1000 ms still counts as a repeat:
        // after an accepted tap at 0 ms, taps at 500 and 1000 ms are repeats and a tap at 1500 ms
        // passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }
}
