/*
 * A clickable text span that, when tapped, opens a bottom menu dialog titled with the number and
 * offering to call it or copy it. Calling first checks the CALL_PHONE permission through
 * PermissionXUtil, then starts a direct call intent. The dialog is kept in a field so that each
 * menu listener can dismiss it.
 */
package com.renrivia.app.cc.utils;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.permission.PermissionXUtil;
import com.renrivia.app.cc.permission.callback.OnRequestCallback;
import com.renrivia.app.cc.widget.dialog.BottomMenuDialog2;

/**
 * 数字的点击事件处理，显示拨打电话/复制的弹出框
 */
public class NumClickSpan extends ClickableSpan {

    /**
     * Shown in the dialog title, copied verbatim to the clipboard and appended to a tel: URI.
     */
    String number;
    /**
     * Used only for string resources. The dialog, the clipboard and the call use the clicked
     * view's context instead.
     */
    private Context mContext;
    /**
     * Rebuilt on every click. The listeners read this field when they fire, and show() only runs
     * after the field has been assigned.
     */
    BottomMenuDialog2 mBottomMenuDialog;

    public NumClickSpan(Context context, String number) {
        mContext = context;
        this.number = number;
    }

    @Override
    public void onClick(final View widget) {
        mBottomMenuDialog = new BottomMenuDialog2.Builder(widget.getContext())
                .setTitle(number + mContext.getString(R.string.ykf_maybe_phone1))
                .addMenu(mContext.getString(R.string.ykf_normal_telephone), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomMenuDialog.dismiss();
                        // The dialog is dismissed before the permission check and call start, so
                        // it does not stay open behind them.
                        commonCall(widget.getContext(), number);
                    }
                }).addMenu(mContext.getString(R.string.ykf_sdk_copy), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomMenuDialog.dismiss();
                        ClipboardManager cm =
                                (ClipboardManager) widget.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

                        // setText replaces whatever the clipboard held, and a toast confirms the
                        // copy.
                        cm.setText(number);
                        // 复制号码并显示提示
                        ToastUtils.showShort(mContext.getString(R.string.ykf_text_has_copyed));
                    }
                })
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog. Outside touches are disabled by
                        // setCanCancel(false), so a menu item or cancel is the only way out.
                        mBottomMenuDialog.dismiss();
                    }
                })
                .setCanCancel(false)
                .create();
        mBottomMenuDialog.show();
    }

    private void commonCall(final Context context, final String number) {
        try {
            // The cast requires the clicked view's context to be a FragmentActivity. Otherwise the
            // ClassCastException is caught below, and the only result is a stack trace.
            PermissionXUtil.checkPermission((FragmentActivity) context,
                    new OnRequestCallback() {

                        @Override
                        public void requestSuccess() {
                            // ACTION_CALL places the call at once instead of opening the dialer,
                            // so it is started only from requestSuccess, after CALL_PHONE is
                            // granted.
                            Intent intent = new Intent(Intent.ACTION_CALL,
                                    Uri.parse("tel:" + number)); // 直接拨打该电话号码
                            context.startActivity(intent);
                        }
                    }, Manifest.permission.CALL_PHONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
