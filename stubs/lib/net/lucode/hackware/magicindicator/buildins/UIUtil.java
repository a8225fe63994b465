// Stand-in for MagicIndicator's buildins.UIUtil (net.lucode.hackware.magicindicator): unit
// conversion for the tab strip.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /**
     * Converts dp to whole pixels, rounded to nearest: 3dp at density 3.0 gives 9.
     */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
