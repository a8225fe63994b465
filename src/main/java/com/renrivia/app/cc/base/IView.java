/*
 * Lets request-handling code report outcomes and get a Context without knowing whether the screen
 * is an activity or a fragment.
 */
package com.renrivia.app.cc.base;

import android.content.Context;

/**
 * 能显示请求结果的界面（CommonSubscriber 出错时用它提示）。
 */
public interface IView {

    Context getHostContext();

    /**
     * 提示没有网络
     */
    void showNoNetwork();

    /**
     * 提示出错；msg 为空时显示通用的失败提示
     */
    void showError(String msg);
}
