/*
 * Builds and places a small popup menu for a long-pressed view. bind installs two listeners on the
 * anchor: the touch listener records the raw screen point of each press, and the long click
 * listener later uses that point to place a horizontal row of text buttons that is built fresh on
 * every show. The recorded point and the current PopupWindow are instance state shared by every
 * view bound to one PopupList, so it shows at most one popup at a time. Tapping an item dismisses
 * the popup before the listener is told.
 */
package com.renrivia.app.cc.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrivia.app.cc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 长按弹出的横向菜单（复制、撤回…）。
 * bind() hooks a view: a long press shows the items as one row of buttons just above the touch
 * point, and a tap on an item reports its position in the list given to bind().
 */
public class PopupList {

    public interface PopupListListener {
        /**
         * Called before showing; false keeps the popup closed.
         */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }

    private final Context mContext;
    /**
     * The popup now showing, or null; replaced on each show and cleared by hidePopupListWindow.
     */
    private PopupWindow mPopupWindow;
    /**
     * Screen coordinates of the last ACTION_DOWN on any bound view, read when the popup is placed.
     */
    private float mRawX;
    private float mRawY;

    public PopupList(Context context) {
        this.mContext = context;
    }

    /**
     * An empty item list leaves long presses unhandled, so nothing pops up.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bind(final View anchorView, final List<String> popupItemList, final PopupListListener listener) {
        // A null list is treated as empty, so the long click below declines.
        final List<String> items = popupItemList == null ? new ArrayList<String>() : popupItemList;
        anchorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mRawX = event.getRawX();
                    mRawY = event.getRawY();
                }
                // Returning false leaves the event to the view, so its own long click detection
                // still runs.
                return false;
            }
        });
        anchorView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (items.isEmpty()) {
                    return false;
                }
                // With no listener the popup always shows; a listener can refuse it on each press.
                // The pressed view is passed as both views, with position 0.
                if (listener != null && !listener.showPopupList(v, v, 0)) {
                    return false;
                }
                showPopupListWindow(v, items, listener);
                return true;
            }
        });
    }

    private void showPopupListWindow(final View contextView, List<String> items, final PopupListListener listener) {
        // Dismisses any popup still showing, so a second long press does not stack windows.
        hidePopupListWindow();
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setBackgroundResource(R.drawable.popup_list_bg);
        int padH = dp(14);
        int padV = dp(8);
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                View divider = new View(mContext);
                divider.setBackgroundColor(mContext.getResources().getColor(R.color.popup_list_divider));
                // A 1-pixel divider goes only between neighbours, so n items get n-1 dividers.
                container.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            final int position = i;
            TextView item = new TextView(mContext);
            item.setText(items.get(i));
            item.setTextColor(mContext.getResources().getColor(R.color.popup_list_text));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padH, padV, padH, padV);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hidePopupListWindow();
                    if (listener != null) {
                        // The popup is hidden before the callback, so a listener that opens a new
                        // popup is not undone by this dismiss.
                        listener.onPopupListClick(contextView, 0, position);
                    }
                }
            });
            container.addView(item);
        }
        // Measured with unspecified specs to learn the row's natural size before showing, because
        // the placement below needs its width and height.
        container.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mPopupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Transparent background; together with outside touchable, a touch outside the row
        // dismisses it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        // Centred on the touch point and a little above it, kept on screen.
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Example: a touch at x=500 with a 300px row gives x=350; a touch at x=100 gives -50,
        // which the next line clamps to 0.
        int x = (int) mRawX - container.getMeasuredWidth() / 2;
        x = Math.max(0, Math.min(x, screenWidth - container.getMeasuredWidth()));
        // The row sits its own height plus 8dp above the touch; near the top of the screen y
        // clamps to 0, so the row can cover the touch point.
        int y = Math.max(0, (int) mRawY - container.getMeasuredHeight() - dp(8));
        mPopupWindow.showAtLocation(contextView, Gravity.TOP | Gravity.START, x, y);
    }

    public void hidePopupListWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // Cleared even when the window was already dismissed by an outside touch.
        mPopupWindow = null;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 14dp at density 2.75 is 38.5, plus 0.5, giving 39.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
