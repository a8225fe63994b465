/*
 * RxJava 1 helpers: a transformer for compose() that runs subscription work on the io scheduler
 * and delivers results on the Android main thread, and a factory that emits one ready value and
 * then completes.
 */
package com.renrivia.app.cc.utils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * rxjava 的常用写法
 */
public class RxUtil {

    /**
     * 在 io 线程上订阅，在主线程上接收结果
     */
    public static <T> Observable.Transformer<T, T> observableTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 把已有的数据包成 Observable：发出 t 后结束；发出时出错则交给 onError。
     */
    public static <T> Observable<T> createData(final T t) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    // If onNext throws, the exception goes to onError instead of escaping the
                    // subscribe call, and onCompleted is then skipped.
                    subscriber.onNext(t);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
