/*
 * Wraps every subclass layout in a vertical LinearLayout: a hidden toolbar comes first and a
 * weighted content frame second. onCreate runs in a fixed order (subscription container, root
 * built from setContentLayout, ButterKnife bound over that root, then initActivity), so bound
 * views and the toolbar are ready inside initActivity. The root is installed through the View
 * overload of setContentView; the overridden int overload only replaces what sits in the content
 * frame.
 */
package com.renrivia.app.cc.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.permission.PermissionXUtil;

import butterknife.ButterKnife;
import rx.subscriptions.CompositeSubscription;

/**
 * 界面基类。子类在 setContentLayout 里给出布局，在 initActivity 里初始化。
 * 布局放在标题栏（AppToolbar）下面；标题栏在第一次 getToolbar() 时才显示，布局里自己带了
 * id 为 toolbar 的 AppToolbar 时就用那一个。onCreate 里绑定 ButterKnife（不解绑：关掉的界面收到晚到的回复时视图还在），
 * mCompositeSubscription 里的订阅在 onDestroy 时取消。
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected CompositeSubscription mCompositeSubscription;

    private AppToolbar toolbar;
    private FrameLayout contentFrame;

    /**
     * @return 内容布局的 id
     */
    public abstract int setContentLayout(Bundle savedInstanceState);

    public abstract void initActivity(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mCompositeSubscription = new CompositeSubscription();
        // setContentLayout is called before any view exists or is bound, so it should only return
        // the layout id. The View overload used here is not the int overload overridden below.
        setContentView(createRootView(setContentLayout(savedInstanceState)));
        ButterKnife.bind(this);
        initActivity(savedInstanceState);
    }

    private View createRootView(int layoutId) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        contentFrame = new FrameLayout(this);
        contentFrame.setId(R.id.core_base_content);
        View content = LayoutInflater.from(this).inflate(layoutId, contentFrame, false);
        contentFrame.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A toolbar found in the content is used in place, so no second bar is added and root then
        // holds only the frame.
        View own = content.findViewById(R.id.toolbar);
        if (own instanceof AppToolbar) {
            toolbar = (AppToolbar) own;
        } else {
            toolbar = new AppToolbar(this);
            toolbar.setVisibility(View.GONE);
            root.addView(toolbar, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Height 0 with weight 1 lets the frame take all the space left below the toolbar, whether
        // that toolbar is GONE or shown.
        root.addView(contentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    /**
     * 子类在 onCreate 里再设布局时，只换掉标题栏下面的内容
     */
    @Override
    public void setContentView(int layoutResID) {
        // contentFrame exists only after onCreate has built the root, so this works from
        // initActivity onward.
        contentFrame.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, contentFrame);
    }

    /**
     * 内容布局所在的容器（BaseSimpleActivity 在里面放“暂无数据”）
     */
    FrameLayout getContentFrame() {
        return contentFrame;
    }

    /**
     * 标题栏，取到时显示出来
     */
    public AppToolbar getToolbar() {
        // Visibility is set on every call, so a subclass that wants the bar hidden must hide it
        // after its last getToolbar call.
        toolbar.setVisibility(View.VISIBLE);
        return toolbar;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionXUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
