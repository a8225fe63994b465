// Stand-in for the maker SDK's logging helper (com.moor.imkf.utils.LogUtils), which cannot be had:
// only the call the app makes, handing the text on to android.util.Log.
package com.moor.imkf.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    /**
     * Logs at ASSERT level. Called with one argument it logs that text under the default tag;
     * with more, the first is the tag and the rest are joined with spaces.
     */
    public static void aTag(String tag, Object... contents) {
        if (contents == null || contents.length == 0) {
            Log.println(Log.ASSERT, TAG, String.valueOf(tag));
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(contents[i]);
        }
        Log.println(Log.ASSERT, tag == null ? TAG : tag, builder.toString());
    }
}
