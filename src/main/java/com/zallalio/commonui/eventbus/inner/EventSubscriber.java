/*
 * Wraps one reflective subscriber method with its target, choosing a scheduler from its thread
 * mode and invoking it per event until clear drops both references.
 */
package com.zallalio.commonui.eventbus.inner;

import com.zallalio.commonui.eventbus.IEvent;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 一个 @Subscribe 方法：在它要求的线程上用事件调用它
 */
public class EventSubscriber {

    private Object target;
    private Method method;
    private final ThreadMode threadMode;

    public EventSubscriber(Object target, Method method, ThreadMode threadMode) {
        this.target = target;
        this.method = method;
        this.threadMode = threadMode;
        // Lifts Java access checks so invoke works even when the declaring class is not public.
        method.setAccessible(true);
    }

    /** 方法参数的事件类型，只接收这个类型的事件 */
    public Class<?> getEventType() {
        return method.getParameterTypes()[0];
    }

    public Scheduler getScheduler() {
        switch (threadMode) {
            case CURRENT_THREAD:
                return Schedulers.trampoline();
            case NEW_THREAD:
                return Schedulers.newThread();
            // MAIN_THREAD, and any mode not listed above, lands on the Android main thread.
            default:
                return AndroidSchedulers.mainThread();
        }
    }

    /** 事件到达时调用；clear 之后不再调用 */
    public void handleEvent(IEvent event) throws Exception {
        // Read once into locals so a clear on another thread between the null check and invoke
        // cannot cause a NullPointerException.
        Object target = this.target;
        Method method = this.method;
        if (target == null || method == null) {
            return;
        }
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            // Rethrows what the handler itself threw, unwrapped, when it is an Exception; an Error
            // cause keeps the InvocationTargetException wrapper.
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    public void clear() {
        target = null;
        method = null;
    }
}
