/*
 * Pager adapter over a fixed list of prebuilt page views. instantiateItem adds the page's view to
 * the ViewPager and returns that view as its key, isViewFromObject compares the two by identity,
 * and destroyItem removes the view again.
 */
package com.renrivia.app.cc.ui.chatpage.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ChatViewPagerAdapter extends PagerAdapter {

	private List<View> pageViews;

	public ChatViewPagerAdapter(List<View> pageViews) {
		this.pageViews = pageViews;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// The default returns POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild pages
		// that already exist.
		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pageViews.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pageViews.get(position));
		return pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
