/*
 * Builds a vertical picker in code: a row of level tabs, a one-pixel line, and a list that fills
 * the rest. The lists cities and picked, together with currentTab, are the shared state.
 * setTabAmount sizes picked to the tab count. onCityPicked stores a pick and moves to the next
 * level before calling the item listener. refreshTabs and the list adapter both read picked to
 * draw tab texts and the tick. The caller supplies each level's entries through setCities, usually
 * from inside the listeners.
 */
package com.renrivia.app.cc.ui.customerpage.views.addressselect;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrivia.app.cc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Cascade picker: a row of level tabs above one list. Picking an entry on a level writes its name
 * on that level's tab, opens the next level's tab and tells the OnItemClickListener, which fills
 * the list with the next level through setCities. Tapping a tab goes back to that level and tells
 * the OnTabSelectedListener, which shows that level's entries again.
 */
public class AddressSelector extends LinearLayout {

    /**
     * One Tab per level, in level order; tabs.get(i).index is always i.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private final LinearLayout tabLayout;
    private final ListView listView;
    private final CityAdapter cityAdapter = new CityAdapter();

    /**
     * Entries now shown in the list; setCities replaces them whole, and CityAdapter reads them.
     */
    private final List<CityInterface> cities = new ArrayList<>();
    /**
     * The entry picked on each level, by tab index; null while the level has no pick.
     */
    private final List<CityInterface> picked = new ArrayList<>();
    /**
     * Level the list belongs to and the tab drawn in blue; it is always below tabs.size().
     */
    private int currentTab = 0;

    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = dp(12);

        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.customer_line));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        listView.setPadding(0, 0, 0, padding);
        listView.setAdapter(cityAdapter);
        // Height 0 with weight 1 makes the list take all the height left under the tabs and the
        // line.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        // Starts with one level so that picked has a slot for currentTab before anything is
        // picked; callers with more levels call setTabAmount again.
        setTabAmount(1);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Number of levels. Starts over at the first level with no picks.
     */
    public void setTabAmount(int amount) {
        tabs.clear();
        picked.clear();
        tabLayout.removeAllViews();
        // Math.max keeps at least one level, so an amount of 0 or less still gives one tab and
        // picked.get(currentTab) stays valid.
        for (int i = 0; i < Math.max(1, amount); i++) {
            final Tab tab = new Tab(i, createTabView());
            tabs.add(tab);
            picked.add(null);
            tabLayout.addView(tab.textView);
            // Each listener holds its own Tab, so a tap reports that tab's level.
            tab.textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
        }
        currentTab = 0;
        refreshTabs();
    }

    private TextView createTabView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setPadding(dp(12), dp(10), dp(12), dp(10));
        return textView;
    }

    /**
     * Shows entries on the current level's list.
     */
    public void setCities(List<? extends CityInterface> newCities) {
        cities.clear();
        if (newCities != null) {
            cities.addAll(newCities);
        }
        cityAdapter.notifyDataSetChanged();
        // Scrolls back to the first row, since the list may have been scrolled while showing
        // another level.
        listView.setSelection(0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    private void selectTab(Tab tab) {
        // Tapping the tab that is already current changes nothing here and only reports a
        // reselect.
        if (tab.index == currentTab) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(this, tab);
            }
            return;
        }
        // Going back keeps every pick; deeper tabs stay visible until a new pick on this level
        // clears them.
        currentTab = tab.index;
        refreshTabs();
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(this, tab);
        }
    }

    private void onCityPicked(CityInterface city) {
        // level is read before currentTab moves, so the listener gets the level the pick was made
        // on.
        int level = currentTab;
        picked.set(level, city);
        // Picks on deeper levels belonged to the old entry, so they are dropped.
        for (int i = level + 1; i < picked.size(); i++) {
            picked.set(i, null);
        }
        // On the last level currentTab stays put, so the picked entry shows its tick there. On
        // other levels the list is redrawn against the next level's pick, which was just cleared,
        // so no row shows a tick until setCities fills the next level.
        if (level + 1 < tabs.size()) {
            currentTab = level + 1;
        }
        refreshTabs();
        cityAdapter.notifyDataSetChanged();
        // The listener runs last, after currentTab has moved, so a setCities call from it fills
        // the new level.
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, level);
        }
    }

    /**
     * A tab shows its pick, or "please choose" on the first level without one; tabs after that
     * are hidden. The current tab is coloured.
     */
    private void refreshTabs() {
        // open stays true only while every earlier level has a pick. Example with three levels,
        // picks A, none, none and currentTab 1: tab 0 shows A, tab 1 shows the please-choose text
        // in blue, and tab 2 is hidden.
        boolean open = true;
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            CityInterface city = picked.get(i);
            if (open) {
                tab.textView.setVisibility(VISIBLE);
                tab.textView.setText(city != null ? city.getCityName()
                        : getContext().getString(R.string.ykf_please_choose));
                open = city != null;
            } else {
                tab.textView.setVisibility(GONE);
            }
            tab.textView.setTextColor(ContextCompat.getColor(getContext(),
                    i == currentTab ? R.color.customer_blue : R.color.customer_text_black));
        }
    }

    /**
     * One level tab; getIndex is its level, starting at 0.
     */
    public static class Tab {
        private final int index;
        private final TextView textView;

        Tab(int index, TextView textView) {
            this.index = index;
            this.textView = textView;
        }

        public int getIndex() {
            return index;
        }

        public CharSequence getText() {
            return textView.getText();
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    private class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.customer_item_bottom_select, parent, false);
            }
            final CityInterface city = cities.get(position);
            TextView name = (TextView) convertView.findViewById(R.id.customer_item_bottom_select_name);
            ImageView check = (ImageView) convertView.findViewById(R.id.customer_item_bottom_select_check);
            name.setText(city.getCityName());
            // The tick compares ids with the current level's pick; an entry or pick with a null id
            // never shows a tick.
            CityInterface pick = picked.get(currentTab);
            boolean isPicked = pick != null && pick.getCityId() != null && pick.getCityId().equals(city.getCityId());
            check.setVisibility(isPicked ? VISIBLE : INVISIBLE);
            name.setTextColor(ContextCompat.getColor(getContext(),
                    isPicked ? R.color.customer_blue : R.color.customer_text_black));
            // The listener is set on every bind, so a recycled row always picks the entry it now
            // shows.
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCityPicked(city);
                }
            });
            return convertView;
        }
    }
}
