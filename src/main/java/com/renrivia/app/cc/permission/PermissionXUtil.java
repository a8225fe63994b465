/*
 * Runs a runtime-permission request through a static pending callback. checkPermission either
 * answers at once or stores the callback and asks the system. onRequestPermissionsResult takes the
 * stored callback back out when an answer arrives under REQUEST_CODE. The callback fires only when
 * every requested permission ends up granted; any denial shows a toast instead.
 */
package com.renrivia.app.cc.permission;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.permission.callback.OnRequestCallback;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限。checkPermission 先用 ContextCompat 检查，全部已有就立即回调；否则用 ActivityCompat
 * 向用户申请，结果由界面的 onRequestPermissionsResult 交给 onRequestPermissionsResult（BaseActivity、
 * BaseSimpleActivity 已转交），全部同意后回调。
 */
public class PermissionXUtil {

    /**
     * Marks this class's requests in onRequestPermissionsResult; results with any other code are
     * ignored there.
     */
    private static final int REQUEST_CODE = 0x7a01;

    /**
     * Holds one callback at a time. A second checkPermission before the first result arrives
     * replaces it, and the first callback is then never called.
     */
    private static OnRequestCallback pendingCallback;

    public static void checkPermission(FragmentActivity activity, OnRequestCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are requested. For example, with camera granted and
            // storage missing, only storage goes into the request.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Clears any older pending callback so a late result cannot call it.
            pendingCallback = null;
            if (callback != null) {
                callback.requestSuccess();
            }
            return;
        }
        pendingCallback = callback;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * 界面收到的申请结果。不是本类发起的申请不处理。
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        OnRequestCallback callback = pendingCallback;
        // Cleared before the callback runs, so a callback that starts a new request can store its
        // own.
        pendingCallback = null;
        // An empty result array, which the system delivers when the request is interrupted, counts
        // as denied.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
        }
        if (granted) {
            if (callback != null) {
                callback.requestSuccess();
            }
        } else {
            ToastUtils.showShort(Utils.getApp().getString(R.string.core_permission_denied));
        }
    }
}
