/*
 * Wraps a private greenrobot EventBus instance in a singleton, so tcp events stay off the
 * library's default bus. Each method forwards unchanged to that instance.
 */
package com.renrivia.app.cc.tcp.eventbus;

/**
 * tcp 层的事件总线（TcpService、TcpManager、TcpMessageHandler 以及聊天界面使用）。
 * 交给 greenrobot EventBus 2.4 的一个独立实例处理：订阅者写 onEventMainThread(SomeEvent) 等方法，
 * register 后按事件类型收到 post 的事件，onEventMainThread 在主线程上执行。
 */
public class EventBus {

    /**
     * volatile so the double-checked locking in getDefault never hands out a half-built bus.
     */
    private static volatile EventBus defaultInstance;

    private final de.greenrobot.event.EventBus bus;

    private EventBus() {
        // Turns off the log line and the NoSubscriberEvent that greenrobot produces when an event
        // has no subscriber, such as a MsgEvent posted while no screen is registered.
        bus = de.greenrobot.event.EventBus.builder()
                .logNoSubscriberMessages(false)
                .sendNoSubscriberEvent(false)
                .build();
    }

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 注册订阅者。同一个对象注册两次会抛出异常，所以调用方先用 isRegistered 判断。
     */
    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    /**
     * Goes to the subscribers registered for the event's type. With no subscriber, the builder
     * settings above drop the event silently.
     */
    public void post(Object event) {
        bus.post(event);
    }
}
