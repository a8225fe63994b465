/*
 * Debounces repeated calls by key: check returns true when the same key was checked within the
 * last 50 ms, and otherwise records the time and returns false. Keys are the argument's toString,
 * or a method name read from the current stack when the argument is null or the no-argument form
 * is used. One OneReConnectUtil per key stays in a list for the object's lifetime and is found by
 * linear search.
 */
package com.renrivia.app.cc.newtcp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 依靠方法名来判断是否为同一动作，短时间内重复触发视为晃动
 * 如果方法名为空那么方法名就是当前执行的方法名
 * 如果方法名不为空则正常取出来
 * 该类不是线程安全的
 */
public class TcpReConnectedShake {
    private List<OneReConnectUtil> utils;

    public TcpReConnectedShake() {
        utils = new ArrayList<>();
    }

    public boolean check(Object methodName) {
        String mName = "";
        if (methodName == null) {
            // Reads the method name from a fixed frame of the current thread's stack.
            mName = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            mName = methodName.toString();
        }

        for (OneReConnectUtil oneReConnectUtil : utils) {
            if (oneReConnectUtil.getMethodName().equals(mName)) {
                return oneReConnectUtil.check();
            }
        }
        OneReConnectUtil oneConnectUtil = new OneReConnectUtil(mName);
        utils.add(oneConnectUtil);
        return oneConnectUtil.check();
    }

    public boolean check() {
        return check(Thread.currentThread().getStackTrace()[2].getMethodName());
    }

    private class OneReConnectUtil {
        private static final int MIN_CLICK_DELAY_TIME = 50;
        private long lastClickTime = 0;
        private String methodName;

        private OneReConnectUtil(String methodName) {
            this.methodName = methodName;
        }

        private String getMethodName() {
            return methodName;
        }

        private boolean check() {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // The time is updated only when passing: last 1000, a call at 1030 gives 30, not above
            // 50, so true; a call at 1060 gives 60, so false and last becomes 1060. The first
            // check always passes because lastClickTime starts at 0.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                return false;
            } else {
                return true;
            }

        }

    }
}
