/*
 * Builds a bottom-anchored action sheet whose rows are created in code. Builder collects the
 * title, main rows, bottom rows, an extra view and cancel settings into Params. create() inflates
 * the sheet layout, adds a TextView and divider for each entry, and wires the cancel button. The
 * dialog keeps its main rows and their dividers in two lists so callers can hide or show rows by
 * position. Those lists are filled only by create() and emptied by the dismiss listener, so row
 * toggling works only between create() and dismissal.
 */
package com.renrivia.app.cc.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renrivia.app.cc.R;

import java.util.ArrayList;
import java.util.List;

public class BottomMenuDialog2 extends Dialog {
    /**
     * Holds only this dialog's rows. create() appends each main menu row here, and
     * the dismiss listener clears it. Positions given to setMenuHide and setMenuShow index into
     * it, so they count rows of this dialog only.
     */
    private List<TextView> menus = new ArrayList<>();
    /**
     * Holds the one-pixel dividers under the main rows: the divider at index i sits below row i
     * and the last row has none, so a dialog with n rows has n - 1 dividers.
     */
    private List<View> menuDividers = new ArrayList<>();

    public BottomMenuDialog2(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Hides the row at position and the divider below it. The size check skips the divider for the
     * last row; e.g. with three rows, position 2 hides only the row. A position outside the row
     * list throws from the list lookup.
     */
    public void setMenuHide(int position) {
        this.menus.get(position).setVisibility(View.GONE);
        if (position < menuDividers.size())
            this.menuDividers.get(position).setVisibility(View.GONE);
    }

    /**
     * Reverses setMenuHide for the same position, restoring the row and, when it has one, the
     * divider below it.
     */
    public void setMenuShow(int position) {
        this.menus.get(position).setVisibility(View.VISIBLE);
        if (position < menuDividers.size()) {
            this.menuDividers.get(position).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects settings through calls that return this, so they can be chained; no views are built
     * until create() runs.
     */
    public static class Builder {
        /**
         * Applied by create() to both the back key and touches outside the sheet.
         */
        private boolean        canCancel = true;
        /**
         * Picks the dialog theme in create(): true uses the shadowed theme, false the no-shadow
         * one.
         */
        private boolean        shadow    = true;
        private final Params p         = new Params();

        public Builder(Context context) {
            this.p.context = context;
        }

        public Builder setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
            return this;
        }

        public Builder setShadow(boolean isshadow) {
            this.shadow = isshadow;
            return this;
        }

        /**
         * A null or empty title adds no header row, and the first of several main rows then takes
         * the top-rounded background instead of the center one.
         */
        public Builder setTitle(String title) {
            this.p.menuTitle = title;
            return this;
        }

        /**
         * colorId is a color resource id, resolved in create(); textSize goes to
         * TextView.setTextSize, so it is in sp. Rows appear in the order they are added.
         */
        public Builder addMenu(String funName, int colorId, int textSize, View.OnClickListener listener) {
            BottomMenu bottomMenu = new BottomMenu(funName, colorId, textSize, listener);
            this.p.menuList.add(bottomMenu);
            return this;
        }

        public Builder addMenu(String funName, View.OnClickListener listener) {
            // Defaults to the font_black_000 color and 16 sp.
            return addMenu(funName, R.color.font_black_000, 16, listener);
        }

        /**
         * Only one extra view is kept, so a later call replaces the earlier one. create() adds it
         * to the main container after all main rows.
         */
        public Builder addView(View v) {
            this.p.mView = v;
            return this;
        }


        /**
         * Adds a row to the separate bottom container. These rows are not recorded in the dialog's
         * lists, so setMenuHide and setMenuShow cannot reach them.
         */
        public Builder addBottomMenu(String funName, int colorId, int textSize, View.OnClickListener listener) {
            BottomBottomMenu bottomMenu = new BottomBottomMenu(funName, colorId, textSize, listener);
            this.p.bottommenuList.add(bottomMenu);
            return this;
        }

        public Builder addMenu(int funNameId, int colorId, int textSize, View.OnClickListener listener) {
            // Resolves the string resource at once, using the builder's context.
            return addMenu(this.p.context.getString(funNameId), colorId, textSize, listener);
        }

        /**
         * Replaces the default cancel action. The cancel button then does not dismiss the dialog
         * unless this listener does so itself.
         */
        public Builder setCancelListener(View.OnClickListener listener) {
            this.p.cancelListener = listener;
            return this;
        }

        public Builder setCancelText(int cancelText) {
            // Resolved at once; an empty result leaves the button text from the layout.
            this.p.cancelText = this.p.context.getString(cancelText);
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.p.cancelText = cancelText;
            return this;
        }

        @SuppressLint("InflateParams")
        public BottomMenuDialog2 create() {
            // The theme depends on shadow. The window is then made full width, as tall as its
            // content and pinned to the bottom, with the decor padding removed so no inset
            // surrounds the sheet.
            final BottomMenuDialog2 dialog = new BottomMenuDialog2(this.p.context, this.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            View layout = LayoutInflater.from(this.p.context).inflate(R.layout.dialog_bottom_menu_new, null);
            TextView btnCancel = (TextView) layout.findViewById(R.id.btn_cancel);
            ViewGroup container = (ViewGroup) layout.findViewById(R.id.lay_container);
            ViewGroup bottomContainer = (ViewGroup) layout.findViewById(R.id.lay_bottom_container);
            ViewGroup.LayoutParams linearParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewGroup.LayoutParams lineParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // The cast binds before the multiplication, so density is rounded to a whole number
            // first and then scaled by 12. At density 2.75, (int) 3.25 is 3, giving 36 px; at 1.5
            // it gives 2 and 24 px.
            int padding = (int) ((this.p.context.getResources().getDisplayMetrics().density * 1.0f) + 0.5f) * 12;
            boolean hasTitle = !TextUtils.isEmpty(this.p.menuTitle);
            if (hasTitle) {
                TextView textView = new TextView(this.p.context);
                textView.setLayoutParams(linearParams);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(this.p.context.getResources().getColor(R.color.font_black_000));
                textView.setText(this.p.menuTitle);
                textView.setTextSize(18.0f);
                textView.setPadding(0, padding, 0, padding);
                textView.setBackgroundResource(R.drawable.common_dialog_selection_selector_top_new);
                container.addView(textView);
                View divider = new View(this.p.context);
                divider.setLayoutParams(lineParams);
                divider.setBackgroundColor(this.p.context.getResources().getColor(R.color.divider));
                container.addView(divider);
            }
            for (int i = 0; i < this.p.menuList.size(); i++) {
                BottomMenu menu = this.p.menuList.get(i);
                TextView menuTextView = new TextView(this.p.context);
                menuTextView.setLayoutParams(linearParams);
                int id;
                // Chooses each row's background by its place. With several rows, the first is
                // top-rounded (center when a title sits above), the last is bottom-rounded and the
                // rest are center. A single row gets the singleton background. E.g. three rows
                // under a title get center, center, bottom.
                if (this.p.menuList.size() > 1) {
                    if (i == 0) {
                        if (hasTitle) {
                            id = R.drawable.common_dialog_selection_selector_center_new;
                        } else {
                            id = R.drawable.common_dialog_selection_selector_top_new;
                        }
                    } else if (i == this.p.menuList.size() - 1) {
                        id = R.drawable.common_dialog_selection_selector_bottom_new;
                    } else {
                        id = R.drawable.common_dialog_selection_selector_center_new;
                    }
                } else if (this.p.menuList.size() == 1) {
                    id = R.drawable.common_dialog_selection_selector_singleton_new;
                } else {
                    id = R.drawable.common_dialog_selection_selector_center_new;
                }
                menuTextView.setBackgroundResource(id);
                menuTextView.setPadding(0, padding, 0, padding);
                menuTextView.setGravity(Gravity.CENTER);
                menuTextView.setText(menu.funName);
                menuTextView.setTextColor(this.p.context.getResources().getColor(menu.textColorId));
                menuTextView.setTextSize(menu.textSize);
                menuTextView.setOnClickListener(menu.listener);
                container.addView(menuTextView);
                // Only main rows go into menus, in display order, which is what lines up positions
                // in setMenuHide and setMenuShow with rows.
                dialog.menus.add(menuTextView);
                // A divider follows every row except the last and is recorded at the same index as
                // the row above it.
                if (i != this.p.menuList.size() - 1) {
                    View menuDivider = new View(this.p.context);
                    menuDivider.setLayoutParams(lineParams);
                    menuDivider.setBackgroundColor(0xFFCED2D6);
                    container.addView(menuDivider);
                    dialog.menuDividers.add(menuDivider);
                }
            }
            // Bottom rows get the same styling and background rules as the main rows, including
            // the hasTitle check for the first row. They go into the bottom container and are not
            // recorded in the dialog's lists.
            for (int i = 0; i < this.p.bottommenuList.size(); i++) {
                BottomBottomMenu menu = this.p.bottommenuList.get(i);
                TextView menuTextView = new TextView(this.p.context);
                menuTextView.setLayoutParams(linearParams);
                int id;
                if (this.p.bottommenuList.size() > 1) {
                    if (i == 0) {
                        if (hasTitle) {
                            id = R.drawable.common_dialog_selection_selector_center_new;
                        } else {
                            id = R.drawable.common_dialog_selection_selector_top_new;
                        }
                    } else if (i == this.p.bottommenuList.size() - 1) {
                        id = R.drawable.common_dialog_selection_selector_bottom_new;
                    } else {
                        id = R.drawable.common_dialog_selection_selector_center_new;
                    }
                } else if (this.p.bottommenuList.size() == 1) {
                    id = R.drawable.common_dialog_selection_selector_singleton_new;
                } else {
                    id = R.drawable.common_dialog_selection_selector_center_new;
                }
                menuTextView.setBackgroundResource(id);
                menuTextView.setPadding(0, padding, 0, padding);
                menuTextView.setGravity(Gravity.CENTER);
                menuTextView.setText(menu.funName);
                menuTextView.setTextColor(this.p.context.getResources().getColor(menu.textColorId));
                menuTextView.setTextSize(menu.textSize);
                menuTextView.setOnClickListener(menu.listener);
                bottomContainer.addView(menuTextView);
                if (i != this.p.bottommenuList.size() - 1) {
                    View menuDivider = new View(this.p.context);
                    menuDivider.setLayoutParams(lineParams);
                    menuDivider.setBackgroundColor(0xFFCED2D6);
                    bottomContainer.addView(menuDivider);
                }
            }
            // The extra view goes after the main rows and their dividers, with no divider before
            // it.
            if (this.p.mView != null) {
                container.addView(this.p.mView);
            }
            // An unset or empty cancel text keeps the button text from the layout.
            if (!TextUtils.isEmpty(this.p.cancelText)) {
                btnCancel.setText(this.p.cancelText);
            }
            // Without a custom listener, the cancel button just dismisses the dialog, which also
            // fires the dismiss listener set below.
            if (this.p.cancelListener != null) {
                btnCancel.setOnClickListener(this.p.cancelListener);
            } else {
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                });
            }
            dialog.setContentView(layout);
            // Both calls use canCancel, so the back key and outside touches are either both
            // allowed or both blocked.
            dialog.setCanceledOnTouchOutside(this.canCancel);
            dialog.setCancelable(this.canCancel);
            // Empties this dialog's lists when it goes away. A later setMenuHide or
            // setMenuShow on it will fail on an empty list.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((BottomMenuDialog2) dialog).menus.clear();
                    ((BottomMenuDialog2) dialog).menuDividers.clear();
                }
            });
            return dialog;
        }
    }

    /**
     * Holds one main row's label, listener, color resource id and text size until create() turns
     * it into a TextView.
     */
    private static class BottomMenu {
        public String              funName;
        public View.OnClickListener listener;
        public int textColorId;
        public int textSize;

        public BottomMenu(String funName, int colorId, int textSize, View.OnClickListener listener) {
            this.funName = funName;
            this.listener = listener;
            this.textColorId = colorId;
            this.textSize = textSize;
        }
    }


    /**
     * Same fields as BottomMenu, kept for the rows of the bottom container.
     */
    private static class BottomBottomMenu {
        public String              funName;
        public View.OnClickListener listener;
        public int textColorId;
        public int textSize;

        public BottomBottomMenu(String funName, int colorId, int textSize, View.OnClickListener listener) {
            this.funName = funName;
            this.listener = listener;
            this.textColorId = colorId;
            this.textSize = textSize;
        }
    }

    /**
     * Builder state read by create(). The Builder constructor sets context, which is then used to
     * resolve strings, colors and the layout.
     */
    public static class Params {
        private String                 cancelText;
        private View.OnClickListener    cancelListener;
        private Context                 context;
        private final List<BottomMenu> menuList       = new ArrayList();
        private final List<BottomBottomMenu> bottommenuList = new ArrayList();
        private String                 menuTitle;
        private View                   mView;
    }
}
