/*
 * Hosts two customer list tabs, built from CustomerListFragment.newInstance(0) and newInstance(1),
 * in a ViewPager with a MagicIndicator tab strip above it. mTitleDataList is shared by the pager
 * adapter and the strip's navigator adapter, so its order must match the fragment order.
 * initFragment fills the list in initViewPager before initIndictor reads it, and only then binds
 * strip and pager so each follows the other's position. The search button opens search with a menu
 * value for the current tab, and the add button opens the new-customer screen.
 */
package com.renrivia.app.cc.ui.customerpage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseFragment;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerNewAddActivity;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerSearchActivity;
import com.renrivia.app.cc.ui.customerpage.adapter.VPAdapter;
import com.renrivia.app.cc.utils.CustomerUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CustomerFragment extends BaseFragment {

    @BindView(R.id.business_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.business_vp)
    ViewPager mViewPager;
    @BindView(R.id.business_search_iv)
    ImageView business_search_iv;
    @BindView(R.id.business_title_tv)
    TextView business_title_tv;
    @BindView(R.id.customer_add_v)
    ImageView customer_add_v;

    /**
     * Titles in tab order: index 0 pairs with the first fragment and index 1 with the second.
     */
    private List<String> mTitleDataList = new ArrayList<>();


    @Override
    public View setContentLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer, container, false);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {

        initViewPager();
        initIndictor();
        ViewPagerHelper.bind(mIndicator, mViewPager);

    }


    private void initViewPager() {
        mTitleDataList.add(getString(R.string.ykf_mine_user));
        mTitleDataList.add(getString(R.string.ykf_all_user));

        List<Fragment> fragmentList = new ArrayList<>();
        CustomerListFragment customerListFragment1 = CustomerListFragment.newInstance(0);
        CustomerListFragment customerListFragment2 = CustomerListFragment.newInstance(1);

        fragmentList.add(customerListFragment1);
        fragmentList.add(customerListFragment2);

        // Uses the child fragment manager because the pages are nested in this fragment, so they
        // are kept and restored with it rather than with the activity.
        VPAdapter mCommonPagerAdapter = new VPAdapter(getChildFragmentManager(),
                fragmentList, mTitleDataList);
        mViewPager.setAdapter(mCommonPagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {


                // Both buttons are made visible on every page change, whichever page is selected.
                business_search_iv.setVisibility(View.VISIBLE);
                customer_add_v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    private void initIndictor() {
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.customer_blue));
                // index comes from the navigator and runs from 0 to getCount() - 1, so it always
                // names an existing title.
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and ViewPagerHelper.bind then moves the
                        // strip to match.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20 dp width set below instead of the
                // title's width. dip2px converts these dp values to pixels for the screen density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                // Separate interpolators for the line's two edges make them move at different
                // rates while the page scrolls, so the line stretches and then shrinks between
                // tabs.
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.customer_blue));

                return indicator;
            }

        });
        // Adjust mode spreads the titles over the full strip width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        mIndicator.setNavigator(commonNavigator);



    }


    @OnClick({R.id.customer_add_v,R.id.business_search_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_search_iv:
                // dbType is read when the button is tapped and passed through unchanged.
                String dbType = CustomerUtils.getDbType();
                int currentItem = mViewPager.getCurrentItem();
                String menu = "customer_my";
                // Tab 0 sends customer_my and tab 1 sends customer_all. Any other index keeps the
                // customer_my default set above.
                switch (currentItem) {
                    case 0:
                        menu = "customer_my";
                        break;
                    case 1:
                        menu = "customer_all";
                        break;
                }
                Intent intent = new Intent(getActivity(), CustomerSearchActivity.class);
                intent.putExtra("menu",menu);
                intent.putExtra("dbType",dbType);
                startActivity(intent);
                break;

            case R.id.customer_add_v:
                Intent intent2 = new Intent(getActivity(), CustomerNewAddActivity.class);
                // Only the fixed type extra customer is passed. No tab-dependent value goes with
                // it.
                intent2.putExtra("type","customer");
                startActivity(intent2);
                break;
        }
    }
}
