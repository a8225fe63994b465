package com.renrivia.app.cc.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renrivia.app.cc.R;

/**
 * Small modal "加载中" dialog shown while a request runs. It cannot be cancelled by the user;
 * the caller dismisses it when the answer arrives. show and dismiss may be called repeatedly and
 * at any time: a second show while it is up, or a dismiss while it is not, does nothing.
 */
public class LoadingDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_loading, null);
        Dialog dialog = new Dialog(getActivity(), R.style.LoadingDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The back key is swallowed so the dialog stays until the request ends.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAdded()) {
            return;
        }
        try {
            super.show(manager, tag);
            manager.executePendingTransactions();
        } catch (IllegalStateException e) {
            // The activity has already saved its state; the dialog is simply not shown.
        }
    }

    @Override
    public void dismiss() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
