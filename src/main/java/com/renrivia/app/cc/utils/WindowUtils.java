/*
 * Adding 0.5 before the int cast rounds positive values: 10 dp at density 2.75 is 27.5 + 0.5,
 * which gives 28.
 */
package com.renrivia.app.cc.utils;

import android.content.res.Resources;

/**
 * 窗口、对话框尺寸用的换算。
 */
public class WindowUtils {

    /**
     * dp 换成像素，四舍五入
     */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
