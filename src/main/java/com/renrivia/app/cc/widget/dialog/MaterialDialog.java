/*
 * Wraps a plain Dialog whose content is inflated once in the constructor; the setters fill the
 * title, message and buttons on that layout, and show sizes the window after it appears. Titles
 * and buttons are made visible by their setters, while the message view keeps whatever visibility
 * the layout gives it.
 */
package com.renrivia.app.cc.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.renrivia.app.cc.R;

/**
 * 提示对话框：标题、内容和“确定”“取消”两个按钮。
 * The setters return this dialog so calls can be chained and ended with show(). A button whose
 * setter was never called stays hidden. The buttons do not dismiss the dialog by themselves; the
 * listeners call dismiss().
 */
public class MaterialDialog {

    /**
     * One Dialog per instance, reused by every show and dismiss.
     */
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;

    public MaterialDialog(Context context) {
        dialog = new Dialog(context, R.style.md_dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_material_dialog, null);
        titleView = (TextView) layout.findViewById(R.id.material_dialog_title);
        messageView = (TextView) layout.findViewById(R.id.material_dialog_message);
        positiveButton = (Button) layout.findViewById(R.id.material_dialog_btn_positive);
        negativeButton = (Button) layout.findViewById(R.id.material_dialog_btn_negative);
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        dialog.setContentView(layout);
    }

    /**
     * Besides the text, the title view is made visible; setMessage leaves visibility alone.
     */
    public MaterialDialog setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public MaterialDialog setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public MaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
        positiveButton.setVisibility(View.VISIBLE);
        return this;
    }

    public MaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
        return this;
    }

    public MaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Shows the dialog at 85% of the screen width.
     */
    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: on a screen 1080 pixels wide the width becomes (int)(1080 * 0.85) = 918
            // pixels; the height wraps the content.
            lp.width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public void dismiss() {
        // Does nothing unless the dialog is showing, so it can be called more than once.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
