package com.zallalio.commonui.eventbus.inner;

import com.zallalio.commonui.eventbus.IEvent;
import com.zallalio.commonui.eventbus.Subscribe;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * 查找对象的 @Subscribe 方法并订阅它们
 */
public class EventFind {

    /**
     * Public methods with @Subscribe and one IEvent-typed parameter, inherited ones included, each
     * subscribed to the events of its parameter type on the thread its annotation asks for.
     */
    public static EventComposite findAnnotatedSubscriberMethods(Object object, CompositeDisposable compositeDisposable) {
        Set<EventSubscriber> subscribers = new HashSet<>();
        for (Method method : object.getClass().getMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            Class<?>[] parameterTypes = method.getParameterTypes();
            if (subscribe == null || parameterTypes.length != 1 || !IEvent.class.isAssignableFrom(parameterTypes[0])) {
                continue;
            }
            EventSubscriber subscriber = new EventSubscriber(object, method, subscribe.threadMode());
            compositeDisposable.add(EventBase.SUBJECT.ofType(parameterTypes[0])
                    .observeOn(subscriber.getScheduler())
                    .subscribe(event -> subscriber.handleEvent((IEvent) event)));
            subscribers.add(subscriber);
        }
        return new EventComposite(compositeDisposable, subscribers);
    }
}
