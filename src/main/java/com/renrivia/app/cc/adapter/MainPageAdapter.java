package com.renrivia.app.cc.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 主界面三个标签页（会话、客户、我的）的 ViewPager 适配器。
 * The pages are the fragments given in the constructor, in that order, so a tab position is
 * also the page index.
 */
public class MainPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public MainPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Every page is resumed with the activity, so each tab keeps its listeners running while
        // another tab shows.
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
