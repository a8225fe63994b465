package com.renrivia.app.cc.ui.chatpage.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renrivia.app.cc.adapter.MainPageAdapter;

import java.util.List;

/**
 * Pages of the web chat tab, one fragment per page in list order: the main screen's pager adapter
 * under the name the tab uses. (ChatViewPagerAdapter pages plain views, so it cannot serve here.)
 */
public class ChatVPAdapter extends MainPageAdapter {

    public ChatVPAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}
