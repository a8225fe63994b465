/*
 * Process-wide singleton around one subject. send pushes an event into the subject, moving to the
 * main looper first when called off the main thread. toObserverable hands out the same subject for
 * subscription.
 */
package com.renrivia.app.cc.rxbus;

import android.os.Handler;
import android.os.Looper;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 应用内的事件总线（rxjava 1.x）。send 发出的对象交给此刻所有的订阅者，订阅者按 instanceof
 * 挑出自己关心的事件；事件不保存，订阅之前发出的收不到。
 * 订阅者都在更新界面，所以事件总在主线程上送达：主线程上 send 立即送达，其它线程（tcp、网络）
 * 上 send 则转到主线程再送。
 */
public class RxBus {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built RxBus.
     */
    private static volatile RxBus instance;

    private final Subject<Object, Object> bus;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RxBus() {
        // PublishSubject keeps no history. The serialized wrapper keeps concurrent onNext calls
        // from overlapping.
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发送一个事件
     */
    public void send(final Object o) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bus.onNext(o);
        } else {
            // Posted events wait behind work already queued on the main thread. So an event sent
            // from a worker thread can reach subscribers after one sent later from the main
            // thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    bus.onNext(o);
                }
            });
        }
    }

    /**
     * 订阅全部事件；订阅者应在退出时取消订阅。
     */
    public Observable<Object> toObserverable() {
        return bus;
    }
}
