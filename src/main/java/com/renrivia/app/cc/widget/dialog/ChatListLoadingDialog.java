/*
 * Shows a fixed 120 dp square loading dialog, centered on a transparent window, that cannot be
 * closed by touching outside it. onCreateDialog inflates the layout and keeps its content text,
 * retry text and progress bar. setErrorText later switches those views to an error state with a
 * retry action. show and dismiss wrap the base calls so that repeated or badly timed calls return
 * quietly.
 */
package com.renrivia.app.cc.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.listener.OnOnClickListener;
import com.renrivia.app.cc.utils.WindowUtils;

public class ChatListLoadingDialog extends DialogFragment {
    private TextView    tv_content;
    private TextView    tv_relogin;
    private ProgressBar progressbar;
    /**
     * Returning true for the first back press marks the key as handled, so it never reaches the
     * dialog's default handling. Repeated events return false.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0;
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle arg0) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_chat_list_loading, null);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_relogin = (TextView) view.findViewById(R.id.tv_relogin);
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);

        Dialog loadingDialog = new Dialog(getActivity(),
                R.style.md_dialog);
        loadingDialog.setContentView(view);
        loadingDialog.setCancelable(false);
        loadingDialog.setOnKeyListener(keylistener);
        loadingDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = loadingDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowUtils.dip2px(120.0f);
        lp.height = WindowUtils.dip2px(120.0f);
        dialogWindow.setAttributes(lp);
        return loadingDialog;
    }

    /**
     * Needs onCreateDialog to have run first, because the three views are assigned there. It hides
     * the spinner and shows the retry text, whose tap calls listener.click() when a listener was
     * given.
     */
    public void setErrorText(Context context, final OnOnClickListener listener) {
        tv_content.setText(context.getString(R.string.ykf_net_data_error));
        progressbar.setVisibility(View.GONE);
        tv_relogin.setVisibility(View.VISIBLE);
        tv_relogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click();
                }
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An added fragment is already showing, so a second call returns instead of adding the
        // fragment twice.
        if (this.isAdded()) {
            return;
        }
        try {
            // 调用父类的show
            super.show(manager, tag);
            // Runs the pending add at once, so isAdded is already true if show is called again
            // straight away. Any exception here is dropped and the dialog stays unshown.
            manager.executePendingTransactions();
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        // Dismisses only an added fragment and drops any exception, so dismiss can be called when
        // nothing is showing.
        if (this.isAdded()) {
            try {
                super.dismiss();
            } catch (Exception e) {
            }
        }
    }
}
