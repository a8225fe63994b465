package com.renrivia.app.cc.ui.chatpage.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the web chat tab, one fragment per page in list order. (ChatViewPagerAdapter pages
 * plain views, so it cannot serve here.)
 */
public class ChatVPAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;

    public ChatVPAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
