/*
 * Bundles one registered object's subscribers with the disposables of their subscriptions, so
 * disposing the one CompositeDisposable cuts all of them off, sticky deliveries included.
 */
package com.zallalio.commonui.eventbus.inner;

import com.zallalio.commonui.eventbus.IEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.Set;

/**
 * 一个注册对象的全部订阅方法与它们的订阅
 */
public class EventComposite {

    private final CompositeDisposable compositeDisposable;
    private final Set<EventSubscriber> subscriberEvents;

    public EventComposite(CompositeDisposable compositeDisposable, Set<EventSubscriber> subscriberEvents) {
        this.compositeDisposable = compositeDisposable;
        this.subscriberEvents = subscriberEvents;
    }

    /** 把保存的黏性事件发给类型匹配的订阅方法 */
    public void subscriberSticky(Map<Class<?>, IEvent> stickyEventMap) {
        // Every saved event is tried against every subscriber, so one event can reach several
        // methods; isInstance also matches subclasses, so a stored subclass event reaches a method
        // taking its parent type.
        for (IEvent event : stickyEventMap.values()) {
            for (EventSubscriber subscriber : subscriberEvents) {
                if (subscriber.getEventType().isInstance(event)) {
                    // Delivery is queued on the subscriber's scheduler and tracked by the
                    // composite, so disposing it before the event runs drops the delivery.
                    compositeDisposable.add(Observable.just(event)
                            .observeOn(subscriber.getScheduler())
                            .subscribe(subscriber::handleEvent));
                }
            }
        }
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public Set<EventSubscriber> getSubscriberEvents() {
        return subscriberEvents;
    }
}
