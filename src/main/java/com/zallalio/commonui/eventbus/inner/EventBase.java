/*
 * Holds static state that every bus class extending it shares.
 */
package com.zallalio.commonui.eventbus.inner;

import com.zallalio.commonui.eventbus.IEvent;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * RxBus 的共享状态：发送事件的 Subject 与每个事件类最近一次的黏性事件
 */
public class EventBase {

    /**
     * toSerialized lets several threads post at once without breaking the stream's ordering rules.
     */
    protected static final Subject<IEvent> SUBJECT = PublishSubject.<IEvent>create().toSerialized();

    protected static final Map<Class<?>, IEvent> STICKY_EVENT_MAP = new ConcurrentHashMap<>();
}
