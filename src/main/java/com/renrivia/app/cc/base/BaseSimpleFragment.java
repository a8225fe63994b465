/*
 * Puts a hidden toolbar above the fragment content unless the content already holds an AppToolbar
 * with id toolbar. Adds the logged-in user, a page counter, subscription and navigation helpers,
 * and IView feedback. user is read in onCreate, before any view exists, so it is available in
 * setContentLayout and initFragment.
 */
package com.renrivia.app.cc.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.utils.ToastUtils;

import rx.Subscription;

/**
 * 在 BaseFragment 之上加了：内容上方的标题栏（第一次 getToolbar() 时显示）、当前登录的坐席（user）、
 * 分页记录（pageInfo）、订阅管理、跳转，以及 IView 的提示。
 */
public abstract class BaseSimpleFragment extends BaseFragment implements IView {

    /**
     * 分页加载的页码。第一页的请求不带页码；之后“加载更多”请求 page 页（页码从 1 数，
     * 所以 reset 后是 2），拿到非空的一页后 nextPage。
     */
    public static class PageInfo {
        /**
         * Starts at 2 because the first page is requested without a page number. After reset,
         * load-more asks for page 2; a non-empty result then calls nextPage, so the following
         * request asks for 3.
         */
        public int page = 2;

        public void reset() {
            page = 2;
        }

        public void nextPage() {
            page++;
        }
    }

    /**
     * 当前登录的坐席；没有登录过时为 null
     */
    protected User user;
    protected PageInfo pageInfo = new PageInfo();

    private AppToolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = UserDao.getInstance().getUser();
    }

    @Override
    View createRootView(View content) {
        // When the content has its own toolbar it is returned unwrapped, and toolbar then points
        // into the subclass layout.
        View own = content.findViewById(R.id.toolbar);
        if (own instanceof AppToolbar) {
            toolbar = (AppToolbar) own;
            return content;
        }
        LinearLayout root = new LinearLayout(content.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new AppToolbar(content.getContext());
        toolbar.setVisibility(View.GONE);
        root.addView(toolbar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Zero height with weight 1 gives the content all the space below the toolbar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    /**
     * 标题栏，取到时显示出来
     */
    public AppToolbar getToolbar() {
        // toolbar is assigned in createRootView, so this works only after onCreateView.
        toolbar.setVisibility(View.VISIBLE);
        return toolbar;
    }

    /**
     * 订阅在视图或 Fragment 销毁时取消
     */
    public void addSubscribe(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    public void startTarget(Class<?> target) {
        startActivity(new Intent(getActivity(), target));
    }

    @Override
    public Context getHostContext() {
        return getActivity();
    }

    @Override
    public void showNoNetwork() {
        // getString needs the fragment to be attached, so an error that arrives after detaching
        // shows nothing.
        if (isAdded()) {
            ToastUtils.showShort(getString(R.string.core_no_network));
        }
    }

    @Override
    public void showError(String msg) {
        // A non-empty message needs no resources and is shown even when detached; only the
        // fallback text is guarded by isAdded.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        } else if (isAdded()) {
            ToastUtils.showShort(getString(R.string.core_request_failed));
        }
    }
}
