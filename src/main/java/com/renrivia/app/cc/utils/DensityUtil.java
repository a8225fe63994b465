/*
 * Converts dp to pixels using the system display density.
 */
package com.renrivia.app.cc.utils;

import android.content.res.Resources;

/**
 * dp 与像素的换算（按屏幕密度）。
 */
public class DensityUtil {

    /**
     * dp 换成像素，四舍五入
     */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds: 1.5 dp at density 3 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
