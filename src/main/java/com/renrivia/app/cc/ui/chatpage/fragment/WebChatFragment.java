/*
 * Hosts the web-chat page: a ViewPager with a to-be-processed list and an all-chats list under a
 * MagicIndicator tab bar, plus a header showing whether automatic session claiming is open or
 * closed. The status lives in claimOpenStatus, which handlStatus sets to "open" or "close" and
 * draws into the dot and text views. Becoming visible fetches the status from the server and
 * writes it back quietly through changeStatus. A choice in the popup is written with a toast, and
 * RxBus open and close events only redraw. The search icon, which opens WebChatSearchActivity, is
 * shown on the all-chats page and hidden on the to-be-processed one.
 */
package com.renrivia.app.cc.ui.chatpage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.base.BaseFragment;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.event.WebChatCloseClaim;
import com.renrivia.app.cc.event.WebChatOpenClaim;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.ui.chatpage.activity.WebChatSearchActivity;
import com.renrivia.app.cc.ui.chatpage.adapter.ChatVPAdapter;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.widget.CustomPopupWindow;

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

import rx.functions.Action1;

public class WebChatFragment extends BaseFragment {
    public static final String TAG = "WebChatFragment";

    /**
     * Read once in the constructor. Its _id keys both claim requests, so this instance keeps using
     * the user it was built with.
     */
    private User user;
    MagicIndicator mTabLayout;
    ViewPager mViewPager;

    /**
     * Tab titles. Index 0 pairs with mFragmentList index 0 (to-be-processed) and index 1 with the
     * all-chats list, so both lists must stay in the same order.
     */
    List<String> mTitleDataList = new ArrayList<>();
    List<Fragment> mFragmentList;
    ChatVPAdapter mVpAdapter;
    ImageView webchat_search_iv;
    TextView webchat_receive_tv;
    ImageView webchat_dot_iv;
    View webchat_divider_view;
    private ImageView webchat_receive_checked_iv;
    private ImageView webchat_unreceive_checked_iv;
    /**
     * Check marks inside the popup, assigned only in initPopupView. The header click handler
     * re-syncs them on every open because the status may have changed since the popup was built.
     */
    private ImageView ivReceiveSelect;
    private ImageView ivUnReceiveSelect;
    private CustomPopupWindow popupWindow;
    /**
     * Last known claim status. Only the exact value "open" counts as open. The initial empty
     * string and any other value are treated as closed, so the popup marks the not-receiving row
     * until a status arrives. A fetch briefly stores the server's raw value before handlStatus
     * rewrites it.
     */
    private String claimOpenStatus = "";

    public WebChatFragment() {
        user = UserDao.getInstance().getUser();
    }

    @Override
    public View setContentLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, and the view is returned to BaseFragment. The popup's
        // rows come from a separate layout, not from here.
        View view = inflater.inflate(R.layout.fragment_webchat, container, false);
        mTabLayout = (MagicIndicator) view.findViewById(R.id.webchat_indicator);
        mViewPager = (ViewPager) view.findViewById(R.id.webchat_vp);
        webchat_search_iv = (ImageView) view.findViewById(R.id.webchat_search_iv);
        webchat_receive_tv = (TextView) view.findViewById(R.id.webchat_receive_tv);
        webchat_dot_iv = (ImageView) view.findViewById(R.id.webchat_dot_iv);
        webchat_divider_view = view.findViewById(R.id.webchat_divider_view);
        return view;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // initViewPager must run before initIndictor, because it fills mTitleDataList, which the
        // navigator adapter reads for its count and titles once setNavigator attaches it.
        initViewPager();
        initIndictor();
        // Forwards ViewPager scrolling and selection to the indicator so the underline and title
        // colours follow swipes. Title clicks go the other way through setCurrentItem.
        ViewPagerHelper.bind(mTabLayout, mViewPager);
        // Open and close events from elsewhere only redraw the header. No request is sent for
        // them. BaseFragment releases the subscription with the view.
        mCompositeSubscription.add(RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof WebChatCloseClaim) {
                    Loger.aTag("qqq", "收到WebChatCloseClaim132行");
                    handlStatus(false);
                } else if (o instanceof WebChatOpenClaim) {
                    Loger.aTag("qqq", "收到WebChatOpenClaim");
                    handlStatus(true);
                }
            }
        }));
        webchat_search_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebChatSearchActivity.class);
                startActivity(intent);
            }
        });
        // Built before the header click listener below, which uses popupWindow and the check-mark
        // fields.
        initStatusPop();
        webchat_receive_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: after a successful switch to close, claimOpenStatus is "close", so
                // isOpen is false and only the not-receiving check shows when the popup drops
                // below the divider.
                boolean isOpen = "open".equals(claimOpenStatus);
                ivReceiveSelect.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                ivUnReceiveSelect.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                popupWindow.showAsDropDown(webchat_divider_view);
            }
        });
    }

    /**
     * 接待状态选择pop
     */
    private void initStatusPop() {
        popupWindow = CustomPopupWindow.builder()
                .isOutsideTouch(true)
                .parentView(webchat_divider_view)
                .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.webchat_receive_pop))
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                        // A tap anywhere on the popup's root dismisses it. The row listeners below
                        // also dismiss right after starting their request, without waiting for the
                        // reply.
                        View rooterView = contentView.getRootView();
                        rooterView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        // This local shadows the header field of the same name and refers to the
                        // popup's receiving row.
                        TextView webchat_receive_tv = (TextView) contentView.findViewById(R.id.webchat_receive_tv);
                        TextView webchat_unreceive_tv = (TextView) contentView.findViewById(R.id.webchat_unreceive_tv);
                        ivReceiveSelect = (ImageView) contentView.findViewById(R.id.webchat_receive_checked_iv);
                        ivUnReceiveSelect = (ImageView) contentView.findViewById(R.id.webchat_unreceive_checked_iv);
                        boolean isOpen = "open".equals(claimOpenStatus);
                        ivReceiveSelect.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                        ivUnReceiveSelect.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                        webchat_receive_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A switch by the user shows the success or failure toast
                                // (false), unlike the silent refresh on becoming visible.
                                changeStatus("open", false);
                                popupWindow.dismiss();
                            }
                        });
                        webchat_unreceive_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                changeStatus("close", false);
                                popupWindow.dismiss();
                            }
                        });
                    }
                }).build();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible fetches, and hiding does nothing. Passing true keeps the
        // follow-up write from showing a toast.
        if (isVisibleToUser) {
            Loger.aTag("getUpdateClaimStatus", "setUserVisibleHint==");
            getUpdateClaimStatus(true);
        }
    }

    private void initViewPager() {

        mTitleDataList.add(getString(R.string.ykf_sdk_main_toBeProcessed));
        mTitleDataList.add(getString(R.string.ykf_sdk_main_allchat));
        mFragmentList = new ArrayList<>();
        WebChatAllFragment mAllChatFragment = new WebChatAllFragment();
        WebChatTodoFragment mToBeProcessClatFragment = new WebChatTodoFragment();
        mFragmentList.add(mToBeProcessClatFragment);
        mFragmentList.add(mAllChatFragment);
        // The child fragment manager ties both pages to this fragment's lifecycle.
        mVpAdapter = new ChatVPAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mVpAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 hides the search icon and page 1 shows it. Its state before the first
                // selection comes from the layout.
                switch (position) {
                    case 0:
                        webchat_search_iv.setVisibility(View.GONE);
                        break;
                    case 1:
                        webchat_search_iv.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    private void initIndictor() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 rather than failing if the list is null.
                return null == mTitleDataList ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.black));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.customer_blue));
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title keeps its own page number for the click.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below, not the title's
                // width. Height and corner radius are both 3dp, converted by dip2px.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The line's two ends move with different interpolators, so it stretches during a
                // swipe and then closes up.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.customer_blue));
                return indicator;
            }
        });
        // Adjust mode spreads the two titles evenly across the bar instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        mTabLayout.setNavigator(commonNavigator);
    }


    /**
     * 获取接待状态接口
     */
    private void getUpdateClaimStatus(final boolean isFromResume) {
        // The user id fills both parameters. Only a succeeded response with a non-empty status
        // acts, so failures and empty statuses leave the header as it was.
        HttpManager.getInstance().webchat_GetClaimStatus(user._id, user._id, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                if (HttpParser.getSucceed(response)) {
                    Loger.aTag("getUpdateClaimStatus==", response);
                    String status = HttpParser.getStatus(response);
                    if (!"".equals(status)) {
                        claimOpenStatus = status;
                        Loger.aTag("getUpdateClaimStatus=status=", status);
                        // The fetched status is written back through changeStatus, so the header
                        // redraws only after that second request returns. Example: server returns
                        // "close", claimOpenStatus becomes "close", changeStatus("close", true)
                        // succeeds, and handlStatus(false) redraws with no toast.
                        changeStatus(status, isFromResume);
                    }
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * 更改自动接待的状态
     */
    private void changeStatus(final String status, final boolean isFromResume) {
        // Any value other than "open" is drawn as closed on success, so callers pass "open" or
        // "close".
        HttpManager.getInstance().webchat_updateAutoClaimWebchatSessionStatus(user._id, status, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                Loger.aTag("getUpdateClaimStatus", "onSuccess1097");
                if (HttpParser.getSucceed(response)) {
                    // isAdded is checked before getString because the reply can arrive after the
                    // fragment is detached, when getString would throw. The same success text is
                    // shown for either direction.
                    if (!isFromResume && isAdded()) {
                        ToastUtils.showShort(getString(R.string.ykf_sdk_main_changetoReceive_ok));
                    }
                    // A reply that does not report success leaves the header and claimOpenStatus
                    // untouched, with no toast.
                    handlStatus("open".equals(status));
                }
            }

            @Override
            public void onFailed() {
                // The failure path also redraws, using the current status rather than the
                // requested one.
                handlStatus("open".equals(claimOpenStatus));
                if (!isFromResume && isAdded()) {
                    ToastUtils.showShort(getString(R.string.ykf_sdk_main_changetoReceive_bad));
                }
            }
        });
    }

    /**
     * 显示接待状态的UI
     *
     * @param open true:开启  false:关闭
     */
    private void handlStatus(boolean open) {
        // All three callers are a network callback or a bus event, so this can run after the
        // fragment is detached. It returns early before getString and the views are touched.
        if (!isAdded())
            return;
        String receive = getString(R.string.ykf_sdk_main_toReceive);
        String unreceive = getString(R.string.ykf_sdk_main_untoReceive);
        // Keeps claimOpenStatus in step with what the header shows, since the popup check marks
        // and the failure path of changeStatus both read it.
        claimOpenStatus = open ? "open" : "close";
        Drawable drawableStart = open ? ContextCompat.getDrawable(getActivity(), R.drawable.webchat_receive_dot) : ContextCompat.getDrawable(getActivity(), R.drawable.webchat_unreceive_dot);
        webchat_dot_iv.setBackground(drawableStart);
        webchat_receive_tv.setText(open ? receive : unreceive);
    }
}
