/*
 * Implements the bus on top of EventBase. register scans an object for annotated subscriber
 * methods through EventFind, stores the resulting EventComposite keyed by that object, and replays
 * any stored sticky events to it. unregister disposes those subscriptions and clears each
 * subscriber. post pushes an event into the shared SUBJECT, and postSticky first records it in
 * STICKY_EVENT_MAP so later registrants also receive it.
 */
package com.zallalio.commonui.eventbus;

import com.zallalio.commonui.eventbus.inner.EventBase;
import com.zallalio.commonui.eventbus.inner.EventComposite;
import com.zallalio.commonui.eventbus.inner.EventFind;
import com.zallalio.commonui.eventbus.inner.EventSubscriber;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * RxBus 实现接口
 */
public class RxBusImpl extends EventBase implements IBus {

    /**
     * 每个注册对象对应的 EventComposite
     */
    private ConcurrentMap<Object, EventComposite> mEventCompositeMap = new ConcurrentHashMap<>();

    /**
     * 注册绑定通知
     */
    @Override
    public void register(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        // Each registration gets its own CompositeDisposable, so unregister disposes only this
        // object's subscriptions.
        EventComposite eventComposite = EventFind.findAnnotatedSubscriberMethods(object, new CompositeDisposable());
        // Registering the same object again replaces its stored composite in the map.
        mEventCompositeMap.put(object, eventComposite);
        // When nothing has been posted sticky, there is nothing to replay.
        if (STICKY_EVENT_MAP.isEmpty()) {
            return;
        }
        eventComposite.subscriberSticky(STICKY_EVENT_MAP);
    }

    /**
     * 解绑定通知
     */
    @Override
    public void unregister(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        EventComposite compositeDisposable = mEventCompositeMap.get(object);
        if (compositeDisposable != null) {
            compositeDisposable.getCompositeDisposable().dispose();
            Set<EventSubscriber> subscriberEvents = compositeDisposable.getSubscriberEvents();
            if (subscriberEvents != null && subscriberEvents.size() > 0) {
                for (EventSubscriber subscriber : subscriberEvents) {
                    subscriber.clear();
                }
            }
        }
        // Runs whether or not an entry was found; removing an absent key does nothing.
        mEventCompositeMap.remove(object);
    }


    /**
     * 发送通知
     */
    @Override
    public void post(IEvent event) {
        SUBJECT.onNext(event);
    }

    /**
     * 发送粘性通知
     */
    @Override
    public void postSticky(IEvent event) {
        // Keyed by event class, so a newer sticky event of the same class replaces the older one.
        // A null event throws NullPointerException here.
        STICKY_EVENT_MAP.put(event.getClass(), event);
        post(event);
    }
}
