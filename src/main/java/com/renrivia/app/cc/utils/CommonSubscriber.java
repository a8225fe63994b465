/*
 * Base RxJava subscriber that reports failures through an IView. Subclasses override onNext and
 * onCompleted, which do nothing here.
 */
package com.renrivia.app.cc.utils;

import com.renrivia.app.cc.base.IView;

import rx.Subscriber;

/**
 * 通用订阅者,出错时提示无网络并显示错误信息
 */

public abstract class CommonSubscriber<T> extends Subscriber<T> {

    private IView mView;

    public CommonSubscriber(IView view) {
        mView = view;
    }

    @Override
    public void onError(Throwable t) {
        // The no-network hint is extra; the error message is shown in every case.
        if (!NetWorkUtils.isNetWorkConnected(mView.getHostContext())) {
            mView.showNoNetwork();
        }
        mView.showError(t.getMessage());
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
    }
}
