/*
 * Shows customer search results as two swipeable tabs under a tab strip: one fragment for the
 * user's own customers and one for all customers. initActivity reads the query text, sets the
 * toolbar, builds the pager and then the strip, and finally links them so that scrolling and
 * selection stay in step. The title list and the fragment list are filled in the same order, so
 * index 0 is the own-customers tab and index 1 the all-customers tab in both.
 */
package com.renrivia.app.cc.ui.customerpage.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.AppToolbar;
import com.renrivia.app.cc.base.BaseSimpleActivity;
import com.renrivia.app.cc.ui.customerpage.adapter.VPAdapter;
import com.renrivia.app.cc.ui.customerpage.fragment.CustomerAllForSearchFragment;
import com.renrivia.app.cc.ui.customerpage.fragment.CustomerMyForSearchFragment;
import com.renrivia.app.cc.utils.Loger;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CustomerSearchResultActivity extends BaseSimpleActivity {
    @BindView(R.id.toolbar_back)
    TextView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.customer_vp)
    ViewPager customerVp;
    @BindView(R.id.customer_indicator)
    MagicIndicator customerIndicator;


    List<Fragment> mFragmentList;
    VPAdapter mVpAdapter;
    List<String> mTitleDataList = new ArrayList<>();


    private CustomerMyForSearchFragment myCustomerFragment;
    private CustomerAllForSearchFragment allCustomerFragment;
    /**
     * Raw query from the intent's highQueryData extra; a null or empty extra becomes "", so
     * readers never see null.
     */
    public String highQueryData;


    @Override
    public void initActivity(Bundle savedInstanceState) {
        Loger.dTag("搜索结果页面", "initActivity");
        highQueryData = TextUtils.isEmpty(getIntent().getStringExtra("highQueryData")) ? "" : getIntent().getStringExtra("highQueryData");
        initTitleView();
        initViewPager();
        initIndictor();
        // Binding comes last, so the strip already has its navigator and the pager its adapter
        // when scroll events start being forwarded.
        ViewPagerHelper.bind(customerIndicator, customerVp);
    }

    private void initViewPager() {
        mTitleDataList.add(getString(R.string.ykf_mine_user));
        mTitleDataList.add(getString(R.string.ykf_all_user));
        mFragmentList = new ArrayList<>();
        myCustomerFragment = new CustomerMyForSearchFragment();
        allCustomerFragment = new CustomerAllForSearchFragment();
        mFragmentList.add(myCustomerFragment);
        mFragmentList.add(allCustomerFragment);
        // VPAdapter gets the support fragment manager plus both lists; the title list is the same
        // one the strip reads.
        mVpAdapter = new VPAdapter(getSupportFragmentManager(), mFragmentList, mTitleDataList);
        customerVp.setAdapter(mVpAdapter);
        customerVp.setCurrentItem(0);
        // A limit of 1 with two pages keeps the other tab's fragment alive, so switching tabs does
        // not rebuild it.
        customerVp.setOffscreenPageLimit(1);
    }


    private void initIndictor() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the shared title list: two entries once initViewPager has
                // run, and 0 if the list were null.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between black and customer blue as the page scroll moves toward
                // or away from it; its text is 17sp.
                ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.black));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.customer_blue));
                commonPagerTitleView.setText(mTitleDataList.get(index));
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the matching page, using the index captured for
                        // this title.
                        customerVp.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline spans the title's text width rather than the whole tab and is
                // drawn in customer blue.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.customer_blue));
                return indicator;
            }
        });
        // Adjust mode spreads the two titles evenly over the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        customerIndicator.setNavigator(commonNavigator);
    }

    private void initTitleView() {
        // The left text shows the customer tab label, and the centre shows the search title.
        getToolbar().setLeftText(getString(R.string.main_tab_customer));
        getToolbar().setTitleName(getString(R.string.ykf_customer_search));
    }

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.customer_activity_search_result_layout;
    }
}
