/*
 * Extends the base activity with the logged-in user, subscription and navigation helpers, an
 * empty-state overlay, and IView feedback shown as toasts. The user is read from UserDao before
 * super.onCreate, so it is already set when the base class calls setContentLayout and
 * initActivity.
 */
package com.renrivia.app.cc.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.model.User;
import com.renrivia.app.cc.utils.ToastUtils;

import rx.Subscription;

/**
 * 在 BaseActivity 之上加了：当前登录的坐席（user，initActivity 之前读出）、订阅管理（addSubscribe）、
 * 跳转（startTarget）、“暂无数据”提示（showEmpty / showContent），以及 IView 的提示。
 */
public abstract class BaseSimpleActivity extends BaseActivity implements IView {

    /**
     * 当前登录的坐席；没有登录过时为 null
     */
    protected User user;

    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        user = UserDao.getInstance().getUser();
        super.onCreate(savedInstanceState);
    }

    /**
     * 订阅在界面销毁时取消
     */
    public void addSubscribe(Subscription subscription) {
        // The container is created in BaseActivity.onCreate and unsubscribed in onDestroy, so
        // calls must come after onCreate has started.
        mCompositeSubscription.add(subscription);
    }

    public void startTarget(Class<?> target) {
        startTarget(target, null);
    }

    public void startTarget(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(this, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 在内容上显示“暂无数据”。这行字不接收点击，内容里的筛选、下拉刷新照常可用。
     */
    public void showEmpty() {
        FrameLayout frame = getContentFrame();
        // The overlay is built once, on the first call, and added last to the content frame so it
        // draws over the content; later calls only change its visibility.
        if (emptyView == null) {
            emptyView = new TextView(this);
            emptyView.setClickable(false);
            emptyView.setId(R.id.core_base_empty);
            emptyView.setText(R.string.core_empty);
            emptyView.setTextColor(ContextCompat.getColor(this, R.color.core_empty_text));
            emptyView.setGravity(Gravity.CENTER);
            frame.addView(emptyView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 去掉“暂无数据”
     */
    public void showContent() {
        // Before the first showEmpty there is no overlay, so this does nothing.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public void showNoNetwork() {
        ToastUtils.showShort(getString(R.string.core_no_network));
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(TextUtils.isEmpty(msg) ? getString(R.string.core_request_failed) : msg);
    }
}
