/*
 * Builds a horizontal bar of equal-width title cells, one per mMenuCount, each holding a title and
 * an arrow image. setmMenuItems sizes selectedItems and builds the cells, so it must follow
 * setmMenuCount and the title setters. Tapping a cell opens a PopupWindow with a ListView of that
 * menu's strings, and openMenu tracks which menu is open. Picking a row stores its index in
 * selectedItems, sets the title, closes the window and notifies the listener. refreshTitles
 * redraws the colours and arrows whenever openMenu changes.
 */
package com.renrivia.app.cc.ui.customerpage.views.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter bar of one or more menus side by side. Each menu shows a title with an arrow; tapping it
 * drops down that menu's items (at most mShowCount rows visible, the rest scroll). Picking an item
 * makes it the title, ticks it and reports (this, menu index, item index) to the
 * OnMenuSelectedListener. The look is set through the setters before setmMenuItems, which builds
 * the bar.
 */
public class DropDownMenu extends LinearLayout {

    private static final String TAG = "DropDownMenu";

    /**
     * Number of title cells built and size of selectedItems; it is read only when setmMenuItems
     * runs.
     */
    private int mMenuCount = 1;
    /**
     * Rows shown before the popup stops growing and starts to scroll.
     */
    private int mShowCount = 5;
    private String[] mDefaultMenuTitle;
    private boolean isDebug;

    private int mMenuTitleTextSize = 15;
    private int mMenuTitleTextColor = Color.DKGRAY;
    private int mMenuListTextSize = 14;
    private int mMenuListTextColor = Color.BLACK;
    private int mMenuPressedBackColor = Color.WHITE;
    private int mMenuPressedTitleTextColor = Color.BLACK;
    private int mMenuListSelectedTextColor = Color.BLACK;
    /**
     * Drawable resource ids; 0 means none, which leaves the arrow unset and rows without a tick
     * icon.
     */
    private int mCheckIcon;
    private int mUpArrow;
    private int mDownArrow;
    private boolean showDivider = true;
    private Drawable mMenuListDivider;
    private Drawable mMenuListBackDrawable;
    private int mArrowMarginTitle;

    private List<String[]> mMenuItems = new ArrayList<>();
    /**
     * Ticked item index per menu, -1 for none; empty until setmMenuItems runs.
     */
    private int[] selectedItems = new int[0];
    /**
     * titleViews, arrowViews and titleCells hold one entry per menu at the same index.
     */
    private final List<TextView> titleViews = new ArrayList<>();
    private final List<ImageView> arrowViews = new ArrayList<>();
    private final List<View> titleCells = new ArrayList<>();

    private PopupWindow popupWindow;
    /**
     * Index of the menu whose popup is showing, or -1 when none is.
     */
    private int openMenu = -1;
    private OnMenuSelectedListener menuSelectedListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Setters only store values. Title size, arrow margin and default titles take effect on the
     * next setmMenuItems, colours and arrows on the next title refresh, and list settings on the
     * next open.
     */
    public void setmMenuCount(int mMenuCount) {
        this.mMenuCount = mMenuCount;
    }

    public void setmShowCount(int mShowCount) {
        this.mShowCount = mShowCount;
    }

    public void setDefaultMenuTitle(String[] mDefaultMenuTitle) {
        this.mDefaultMenuTitle = mDefaultMenuTitle;
    }

    /**
     * true logs every pick.
     */
    public void setIsDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    /**
     * In sp.
     */
    public void setmMenuTitleTextSize(int mMenuTitleTextSize) {
        this.mMenuTitleTextSize = mMenuTitleTextSize;
    }

    public void setmMenuTitleTextColor(int mMenuTitleTextColor) {
        this.mMenuTitleTextColor = mMenuTitleTextColor;
    }

    /**
     * In sp.
     */
    public void setmMenuListTextSize(int mMenuListTextSize) {
        this.mMenuListTextSize = mMenuListTextSize;
    }

    public void setmMenuListTextColor(int mMenuListTextColor) {
        this.mMenuListTextColor = mMenuListTextColor;
    }

    public void setmMenuPressedBackColor(int mMenuPressedBackColor) {
        this.mMenuPressedBackColor = mMenuPressedBackColor;
    }

    public void setmMenuPressedTitleTextColor(int mMenuPressedTitleTextColor) {
        this.mMenuPressedTitleTextColor = mMenuPressedTitleTextColor;
    }

    public void setmMenuListSelectedTextColor(int mMenuListSelectedTextColor) {
        this.mMenuListSelectedTextColor = mMenuListSelectedTextColor;
    }

    public void setmCheckIcon(int mCheckIcon) {
        this.mCheckIcon = mCheckIcon;
    }

    public void setmUpArrow(int mUpArrow) {
        this.mUpArrow = mUpArrow;
    }

    public void setmDownArrow(int mDownArrow) {
        this.mDownArrow = mDownArrow;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setmMenuListDivider(Drawable mMenuListDivider) {
        this.mMenuListDivider = mMenuListDivider;
    }

    public void setmMenuListBackDrawable(Drawable mMenuListBackDrawable) {
        this.mMenuListBackDrawable = mMenuListBackDrawable;
    }

    /**
     * Space between a title and its arrow, in pixels.
     */
    public void setmArrowMarginTitle(int mArrowMarginTitle) {
        this.mArrowMarginTitle = mArrowMarginTitle;
    }

    /**
     * One array of item texts per menu, in menu order. Builds the title bar; every menu starts
     * with its default title and no item ticked.
     */
    public void setmMenuItems(List<String[]> mMenuItems) {
        // A null list is stored as empty, so openMenu finds no items and opens nothing.
        this.mMenuItems = mMenuItems == null ? new ArrayList<String[]>() : mMenuItems;
        // Sized by mMenuCount, not by the item list, so menus without items still have a slot.
        selectedItems = new int[mMenuCount];
        for (int i = 0; i < mMenuCount; i++) {
            selectedItems[i] = -1;
        }
        buildTitleBar();
    }

    public void setMenuSelectedListener(OnMenuSelectedListener menuSelectedListener) {
        this.menuSelectedListener = menuSelectedListener;
    }

    /**
     * Text of item position of menu menuIndex.
     */
    public String getmMenuItem(int position, int menuIndex) {
        // Takes the item position first, then the menu index.
        return mMenuItems.get(menuIndex)[position];
    }

    private void buildTitleBar() {
        // Clearing the views and lists first lets setmMenuItems run again without doubling the
        // cells.
        removeAllViews();
        titleViews.clear();
        arrowViews.clear();
        titleCells.clear();
        for (int i = 0; i < mMenuCount; i++) {
            final int menuIndex = i;
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(HORIZONTAL);
            cell.setGravity(Gravity.CENTER);
            int padding = dp(10);
            cell.setPadding(padding, padding, padding, padding);

            TextView title = new TextView(getContext());
            title.setSingleLine(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mMenuTitleTextSize);
            title.setText(defaultTitle(i));
            cell.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            ImageView arrow = new ImageView(getContext());
            LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            arrowParams.leftMargin = mArrowMarginTitle;
            cell.addView(arrow, arrowParams);

            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the open menu's title closes it; any other title opens that menu,
                    // which closes the current one first.
                    if (openMenu == menuIndex) {
                        closeMenu();
                    } else {
                        openMenu(menuIndex);
                    }
                }
            });
            // Width 0 with weight 1 gives every cell an equal share of the bar.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            titleCells.add(cell);
            titleViews.add(title);
            arrowViews.add(arrow);
        }
        refreshTitles();
    }

    private String defaultTitle(int menuIndex) {
        // A missing or short default title array falls back to an empty string.
        if (mDefaultMenuTitle != null && menuIndex < mDefaultMenuTitle.length) {
            return mDefaultMenuTitle[menuIndex];
        }
        return "";
    }

    private void refreshTitles() {
        for (int i = 0; i < titleCells.size(); i++) {
            boolean open = i == openMenu;
            titleCells.get(i).setBackgroundColor(open ? mMenuPressedBackColor : Color.TRANSPARENT);
            titleViews.get(i).setTextColor(open ? mMenuPressedTitleTextColor : mMenuTitleTextColor);
            int arrow = open ? mUpArrow : mDownArrow;
            // An arrow id of 0 leaves the image as it was.
            if (arrow != 0) {
                arrowViews.get(i).setImageResource(arrow);
            }
        }
    }

    private void openMenu(final int menuIndex) {
        // Closing first keeps only one popup at a time.
        closeMenu();
        // mMenuCount may exceed the number of item arrays; such a menu opens nothing, and its
        // title stays closed.
        if (menuIndex >= mMenuItems.size()) {
            return;
        }
        final String[] items = mMenuItems.get(menuIndex);
        ListView listView = new ListView(getContext());
        if (showDivider && mMenuListDivider != null) {
            listView.setDivider(mMenuListDivider);
            listView.setDividerHeight(1);
        } else {
            listView.setDivider(null);
        }
        // Resource id 0 is never inflated because getView is overridden and builds or reuses a
        // TextView row itself.
        listView.setAdapter(new ArrayAdapter<String>(getContext(), 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled TextView, which here is always a row made by createRow.
                TextView row = convertView instanceof TextView ? (TextView) convertView : createRow();
                row.setText(items[position]);
                boolean ticked = selectedItems[menuIndex] == position;
                row.setTextColor(ticked ? mMenuListSelectedTextColor : mMenuListTextColor);
                // The tick goes in the right-hand compound drawable; 0 clears it on recycled rows.
                row.setCompoundDrawablesWithIntrinsicBounds(0, 0, ticked ? mCheckIcon : 0, 0);
                return row;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // State is updated before closeMenu and the listener run, so the listener sees the
                // new title and a closed menu.
                selectedItems[menuIndex] = position;
                titleViews.get(menuIndex).setText(items[position]);
                closeMenu();
                if (isDebug) {
                    Log.d(TAG, "menu " + menuIndex + " picked " + position + ": " + items[position]);
                }
                if (menuSelectedListener != null) {
                    menuSelectedListener.onSelected(DropDownMenu.this, menuIndex, position);
                }
            }
        });

        int rowHeight = dp(44);
        // Example: 8 items with mShowCount 5 and 44 dp rows at density 2 gives 5 × 88 = 440 px,
        // and the rest scroll; 4 items wrap their content.
        int height = items.length > mShowCount ? rowHeight * mShowCount : ViewGroup.LayoutParams.WRAP_CONTENT;
        int width = getResources().getDisplayMetrics().widthPixels;
        // The last argument true makes the window focusable, so it takes touches while shown.
        popupWindow = new PopupWindow(listView, width, height, true);
        popupWindow.setBackgroundDrawable(mMenuListBackDrawable != null
                ? mMenuListBackDrawable : new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        // Dismissals that do not go through closeMenu, such as an outside touch, reset openMenu
        // and the titles here.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                openMenu = -1;
                refreshTitles();
            }
        });
        openMenu = menuIndex;
        refreshTitles();
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The window is screen-wide; shifting it left by the bar's x position on screen lines its
        // left edge up with the screen's.
        popupWindow.showAsDropDown(this, -location[0], 0);
    }

    private TextView createRow() {
        TextView row = new TextView(getContext());
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, mMenuListTextSize);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // The minimum height matches the 44 dp row height used to size the popup.
        row.setMinHeight(dp(44));
        row.setPadding(dp(16), 0, dp(16), 0);
        return row;
    }

    private void closeMenu() {
        // isShowing skips a window already dismissed by an outside touch. dismiss also runs the
        // dismiss listener, so the reset below repeats the same reset.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        openMenu = -1;
        refreshTitles();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
