/*
 * Builds a confirm-style dialog with a title, detail text and either one button or a pair. build()
 * must be called first: it creates the dialog and inflates the layout, which is the default one or
 * one set earlier by setContentView(int). Later calls read their views from that layout.
 * createSingleButtonDialog or createTwoButtonDialog then shows the matching button area and sets
 * its texts, colors and listeners. Each then calls create to apply the title, detail and cancel
 * rules before returning the dialog.
 */
package com.renrivia.app.cc.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrivia.app.cc.R;

/**
 * 自定义的 提示对话框
 */
public class CommonHasButtonDiaglog extends Dialog {

    public CommonHasButtonDiaglog(Context context) {
        super(context);
    }

    public CommonHasButtonDiaglog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {

        private Context        context;
        private String         message;
        private String         messageDetail;
        private String         positiveButtonText;
        private String         negativeButtonText;
        private String         singleButtonText;
        private View.OnClickListener positiveButtonClickListener;
        private View.OnClickListener negativeButtonClickListener;
        private View.OnClickListener singleButtonClickListener;
        private View           contentView;
        /**
         * Zero means the default layout; it must be set before build() to take effect.
         */
        private int            layoutResId;
        private CommonHasButtonDiaglog dialog;
        private View           layout;
        /**
         * Color for the single button. All three colors are ARGB values passed straight to
         * setTextColor, not resource ids, so callers must set one: the unset value 0 draws fully
         * transparent text.
         */
        private int            textColor;
        private int            positiveColor;
        private int            negativeColor;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Until this runs, layout and dialog are null, so createSingleButtonDialog,
         * createTwoButtonDialog and setText must come after it.
         */
        public Builder build() {
            dialog = new CommonHasButtonDiaglog(context, R.style.commonDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutResId == 0) {
                layout = inflater
                        .inflate(R.layout.common_hasbutton_dialog,
                                null);
            } else {
                layout = inflater.inflate(layoutResId, null);
            }

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            return this;
        }

        public Builder setContentView(int layoutResID) {
            this.layoutResId = layoutResID;
            return this;
        }
        /**
         * Set the Dialog message from String
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageDetail(String messageDetail) {
            this.messageDetail = messageDetail;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * color is an ARGB value. The listener is the button's only click action, so it must
         * dismiss the dialog itself if that is wanted.
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         int color,
                                         View.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveColor = color;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         *
         * @param negativeButtonText
         * @param listener
         * @return
         */
        public Builder setNegativeButton(String negativeButtonText,
                                         int color,
                                         View.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            this.negativeColor = color;
            return this;
        }


        /**
         * Same rules as setPositiveButton, for the single-button layout.
         */
        public Builder setSingleButton(String text,
                                       int color,
                                       View.OnClickListener listener) {
            this.singleButtonText = text;
            this.textColor = color;
            this.singleButtonClickListener = listener;
            return this;
        }

        /**
         * A null text falls back to the ykf_back string. The call ends with create(true), so the
         * back key can cancel the dialog.
         */
        public CommonHasButtonDiaglog createSingleButtonDialog() {
            showSingleButton();
            layout.findViewById(R.id.singleButton).setOnClickListener(singleButtonClickListener);
            if (singleButtonText != null) {
                ((TextView) layout.findViewById(R.id.singleButton)).setText(singleButtonText);
            } else {
                ((TextView) layout.findViewById(R.id.singleButton)).setText(context.getString(R.string.ykf_back));
            }
            ((TextView) layout.findViewById(R.id.singleButton)).setTextColor(textColor);
            create(true);
            return dialog;
        }

        /**
         * Create the custom dialog
         */
        public CommonHasButtonDiaglog createTwoButtonDialog() {
            // Null texts fall back to the confirm and cancel strings. Colors and listeners are
            // applied as given, and a null listener leaves its button doing nothing.
            showTwoButton();
            layout.findViewById(R.id.positiveButton).setOnClickListener(positiveButtonClickListener);
            layout.findViewById(R.id.negativeButton).setOnClickListener(negativeButtonClickListener);
            ((TextView) layout.findViewById(R.id.positiveButton)).setTextColor(positiveColor);
            ((TextView) layout.findViewById(R.id.negativeButton)).setTextColor(negativeColor);

            if (positiveButtonText != null) {
                ((TextView) layout.findViewById(R.id.positiveButton)).setText(positiveButtonText);
            } else {
                ((TextView) layout.findViewById(R.id.positiveButton)).setText(context.getString(R.string.ykf_dialog_confirm));
            }
            if (negativeButtonText != null) {
                ((TextView) layout.findViewById(R.id.negativeButton)).setText(negativeButtonText);
            } else {
                ((TextView) layout.findViewById(R.id.negativeButton)).setText(context.getString(R.string.ykf_dialog_cancle));

            }
            create(true);
            return dialog;
        }

        /**
         * cancelable controls back-key cancel only; outside touches never cancel. A null message keeps the
         * layout title, while messageDetail also keeps the layout text when empty.
         */
        private void create(boolean cancelable) {
            // set the message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tv_title)).setText(message);
            }
            if (!TextUtils.isEmpty(messageDetail)) {
                ((TextView) layout.findViewById(R.id.message_content)).setText(messageDetail);
            }
            // The layout was already added in build(); this call makes it the only content view.
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
        }

        /**
         * Unlike showSingleButton, this has no guards, so a layout used with two buttons must
         * contain both containers or the call throws.
         */
        private void showTwoButton() {
            layout.findViewById(R.id.singleButtonLayout).setVisibility(View.GONE);
            layout.findViewById(R.id.twoButtonLayout).setVisibility(View.VISIBLE);
        }

        /**
         * Each lookup is guarded on its own, so a custom layout missing either container still
         * gets the other one set. createSingleButtonDialog still needs the singleButton view
         * itself.
         */
        private void showSingleButton() {
            try {
                layout.findViewById(R.id.singleButtonLayout).setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
            try {
                layout.findViewById(R.id.twoButtonLayout).setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }


        /**
         * Writes to tv_content, a different view from the message_content view that create()
         * fills. It acts at once, so it needs build() first, and create() does not overwrite it.
         */
        public Builder setText(String s) {
            ((TextView) layout.findViewById(R.id.tv_content)).setText(s);
            return this;
        }
    }

}
