/*
 * Keeps one OneClickUtil per key and hands every check for that key to it. The key is either the
 * given object's toString or a method name read from the current thread's stack. The no-argument
 * overload reads the stack itself, so the key it passes is the name of the method that called it.
 */
package com.renrivia.app.cc.utils;

import java.util.ArrayList;
import java.util.List;

public class AntiShake {
    private List<OneClickUtil> utils = new ArrayList<>();

    public boolean check(Object o) {
        String methodName;
        if (o == null) {
            StackTraceElement[] sts = Thread.currentThread().getStackTrace();//得到当前线程的栈信息
            methodName = sts[2].getMethodName();//得到当前方法上两级上的方法名
        } else {
            methodName = o.toString();
        }
        for (OneClickUtil util : utils) {
            if (util.getMethodName().equals(methodName)) {
                return util.check();
            }
        }
        OneClickUtil u = new OneClickUtil(methodName);
        utils.add(u);
        return u.check();
    }

    public boolean check() {
        return check(Thread.currentThread().getStackTrace()[2].getMethodName());
    }
}
