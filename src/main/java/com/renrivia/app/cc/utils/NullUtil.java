/*
 * Each overload returns its argument unchanged when it is not null, so callers can unbox or
 * compare without their own null checks.
 */
package com.renrivia.app.cc.utils;

/**
 * 把可能为 null 的值换成可直接使用的值：字符串换成 ""，数字换成 0，布尔换成 false。
 */
public class NullUtil {

    public static String checkNull(String str) {
        return str == null ? "" : str;
    }

    public static long checkNull(Long value) {
        return value == null ? 0L : value;
    }

    public static int checkNull(Integer value) {
        return value == null ? 0 : value;
    }

    public static boolean checkNull(Boolean value) {
        // The && short-circuits on null, so unboxing is only tried on a non-null value.
        return value != null && value;
    }
}
