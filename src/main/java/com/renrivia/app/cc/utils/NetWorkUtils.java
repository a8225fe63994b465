/*
 * Forwards to Utils.isNetWorkConnected, which gives false for a null context or when no active
 * network is connected.
 */
package com.renrivia.app.cc.utils;

import android.content.Context;

/**
 * 网络状态
 */
public class NetWorkUtils {

    /**
     * 当前有可用的网络连接时为 true
     */
    public static boolean isNetWorkConnected(Context context) {
        return Utils.isNetWorkConnected(context);
    }
}
