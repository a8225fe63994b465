/*
 * Drives the fragment's view lifecycle. onCreateView asks the subclass for content, lets
 * createRootView wrap it and binds ButterKnife to the wrapped root, and onViewCreated then calls
 * initFragment. The subscription container is emptied whenever the view goes. A fresh container is
 * created before the next view is built, because an unsubscribed CompositeSubscription immediately
 * unsubscribes anything added to it.
 */
package com.renrivia.app.cc.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment 基类。子类在 setContentLayout 里生成自己的视图，视图建好后在 initFragment 里初始化。
 * 视图上绑定 ButterKnife；mCompositeSubscription 里的订阅在 onDestroyView 和 onDestroy 时取消。
 */
public abstract class BaseFragment extends Fragment {

    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    private Unbinder unbinder;

    public abstract View setContentLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initFragment(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        View root = createRootView(setContentLayout(inflater, container, savedInstanceState));
        // The binder is kept so onDestroyView can release the view references. Binding the wrapped
        // root rather than the raw content also reaches a toolbar added by a subclass.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * 包装内容视图（BaseSimpleFragment 在上面加标题栏）；这里原样返回
     */
    View createRootView(View content) {
        return content;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so bound fields and the wrapped root are ready
        // here.
        initFragment(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // initFragment subscribes again for each new view; onCreateView renews the container.
        mCompositeSubscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }
}
