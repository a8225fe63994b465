/*
 * Callback for PermissionXUtil, invoked only on full success; there is no method for denial.
 */
package com.renrivia.app.cc.permission.callback;

/**
 * 申请的权限全部已获得时回调
 */
public interface OnRequestCallback {

    void requestSuccess();
}
