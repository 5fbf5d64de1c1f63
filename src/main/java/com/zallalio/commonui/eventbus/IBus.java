package com.zallalio.commonui.eventbus;

/**
 * RxBus 接口类
 */
public interface IBus {

    /** 注册Event */
    void register(Object object);

    /** 解绑Event */
    void unregister(Object object);

    /** 发送Event */
    void post(IEvent event);

    /** 发送黏性Event */
    void postSticky(IEvent event);
}
