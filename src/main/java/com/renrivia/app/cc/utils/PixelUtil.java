/*
 * Converts dp to pixels through TypedValue using the system display density; 10 dp at density 2.75
 * gives 27.5.
 */
package com.renrivia.app.cc.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 尺寸换算，结果不取整。
 */
public class PixelUtil {

    public static float dp2px(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }
}
