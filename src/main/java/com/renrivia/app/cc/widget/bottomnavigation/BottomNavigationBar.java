/*
 * Builds a row of equal-width tabs from the added items and keeps one of them painted as selected.
 * addItem and the setters only store values; nothing is drawn until initialise inflates the tabs,
 * so they must be called before it. Every selection, from a click or from initialise, goes through
 * selectTab, which repaints all tabs in the active or inactive color and, for clicks only, reports
 * to the listener.
 */
package com.renrivia.app.cc.widget.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrivia.app.cc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：一排等宽的标签（图标 + 文字），同一时刻只有一个被选中。
 * Items are added with addItem and the tab views are built by initialise(). A click on another
 * tab reports onTabUnselected for the old position and onTabSelected for the new one; a click on
 * the selected tab reports onTabReselected.
 */
public class BottomNavigationBar extends LinearLayout {

    /** 固定模式：所有标签始终显示文字 */
    public static final int MODE_FIXED = 1;
    /** 静态背景：选中时只改变标签颜色，背景不变 */
    public static final int BACKGROUND_STYLE_STATIC = 1;

    /**
     * items and tabs share indexes: tab i is built from item i.
     */
    private final List<BottomNavigationItem> items = new ArrayList<>();
    private final List<View> tabs = new ArrayList<>();
    private int firstSelectedPosition = 0;
    /**
     * -1 means no tab is selected yet, so the first click reports no onTabUnselected.
     */
    private int selectedPosition = -1;
    /**
     * Only MODE_FIXED shows titles; any other mode hides them in initialise.
     */
    private int mode = MODE_FIXED;
    /**
     * The bar's background color is set in initialise only for the static style.
     */
    private int backgroundStyle = BACKGROUND_STYLE_STATIC;
    private OnTabSelectedListener tabSelectedListener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public BottomNavigationBar addItem(BottomNavigationItem item) {
        items.add(item);
        return this;
    }

    /**
     * Removes the items and their tab views, so the bar can be filled and initialised again.
     */
    public void clearAll() {
        items.clear();
        tabs.clear();
        removeAllViews();
        selectedPosition = -1;
    }

    /**
     * Read only by initialise; a position outside the items selects no tab.
     */
    public BottomNavigationBar setFirstSelectedPosition(int position) {
        this.firstSelectedPosition = position;
        return this;
    }

    public BottomNavigationBar setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public BottomNavigationBar setBackgroundStyle(int backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
        return this;
    }

    public BottomNavigationBar setTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
        return this;
    }

    /**
     * Builds one tab view per item and selects firstSelectedPosition without calling the
     * listener, which is usually set afterwards.
     */
    public void initialise() {
        removeAllViews();
        tabs.clear();
        selectedPosition = -1;
        if (backgroundStyle == BACKGROUND_STYLE_STATIC) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_tab_background));
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            BottomNavigationItem item = items.get(i);
            // Inflated against this bar but not attached; addView below attaches it with its own
            // params.
            View tab = inflater.inflate(R.layout.bottom_navigation_item, this, false);
            ImageView icon = (ImageView) tab.findViewById(R.id.bottom_navigation_item_icon);
            TextView title = (TextView) tab.findViewById(R.id.bottom_navigation_item_title);
            icon.setImageResource(item.getIconResource());
            title.setText(item.getTitleResource());
            title.setVisibility(mode == MODE_FIXED ? View.VISIBLE : View.GONE);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position, true);
                }
            });
            tabs.add(tab);
            // Width 0 with weight 1 gives every tab an equal share of the bar's width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Selecting without the listener paints the first tab active but sends no onTabSelected
        // for it.
        if (firstSelectedPosition >= 0 && firstSelectedPosition < tabs.size()) {
            selectTab(firstSelectedPosition, false);
        }
    }

    /**
     * Ignores positions outside the tabs. Example: with tab 0 selected, a click on tab 2 paints
     * tab 2 active and the rest inactive, then calls onTabUnselected(0) and onTabSelected(2); a
     * second click on tab 2 only calls onTabReselected(2).
     */
    private void selectTab(int position, boolean callListener) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        // The old position is read before it is overwritten so it can be reported as unselected.
        int oldPosition = selectedPosition;
        if (oldPosition == position) {
            if (callListener && tabSelectedListener != null) {
                tabSelectedListener.onTabReselected(position);
            }
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            paintTab(tabs.get(i), i == position);
        }
        if (callListener && tabSelectedListener != null) {
            if (oldPosition >= 0) {
                tabSelectedListener.onTabUnselected(oldPosition);
            }
            tabSelectedListener.onTabSelected(position);
        }
    }

    /**
     * Icon and title get the same color, the icon through a color filter; the selected flag is
     * also set so state-based drawables in the tab layout can follow it.
     */
    private void paintTab(View tab, boolean selected) {
        int color = ContextCompat.getColor(getContext(),
                selected ? R.color.main_tab_active : R.color.main_tab_inactive);
        tab.setSelected(selected);
        ((ImageView) tab.findViewById(R.id.bottom_navigation_item_icon)).setColorFilter(color);
        ((TextView) tab.findViewById(R.id.bottom_navigation_item_title)).setTextColor(color);
    }

    /**
     * Gets only user clicks; initialise never calls it.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
