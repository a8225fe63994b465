/*
 * A clickable span that shows a bottom menu offering only to copy a number, with no call option.
 * The dialog title is built from a caller-supplied title rather than the number, so the copied
 * value need not appear on screen.
 */
package com.renrivia.app.cc.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.widget.dialog.BottomMenuDialog2;

/**
 * 数字的点击事件处理，显示复制号码的弹出框
 */
public class NumClickSpanForHideNumber extends ClickableSpan {

    String number;
    /**
     * Prefix of the dialog title, followed by the ykf_maybe_phone string, a different resource
     * from the one the calling variant uses.
     */
    String title;
    private Context mContext;
    BottomMenuDialog2 mBottomMenuDialog;

    public NumClickSpanForHideNumber(Context context, String title, String number) {
        mContext = context;
        this.number = number;
        this.title = title;
    }

    @Override
    public void onClick(final View widget) {
        // Rebuilt on every click and held in mBottomMenuDialog so both listeners can dismiss it.
        mBottomMenuDialog = new BottomMenuDialog2.Builder(widget.getContext())
                .setTitle(title + mContext.getString(R.string.ykf_maybe_phone))
                .addMenu(mContext.getString(R.string.ykf_sdk_copy), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomMenuDialog.dismiss();
                        ClipboardManager cm =
                                (ClipboardManager) widget.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

                        // The full number is copied even though only the title is shown.
                        cm.setText(number);
                        // 复制号码并显示提示
                        ToastUtils.showShort(mContext.getString(R.string.ykf_text_has_copyed));
                    }
                })
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Outside touches are disabled by setCanCancel(false), so this or the copy
                        // item is the only way to close the dialog.
                        mBottomMenuDialog.dismiss();
                    }
                })
                .setCanCancel(false)
                .create();
        mBottomMenuDialog.show();
    }
}
