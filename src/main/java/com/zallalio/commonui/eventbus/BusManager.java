/*
 * Creates one RxBusImpl at class load; every getBus call returns that same instance.
 */
package com.zallalio.commonui.eventbus;

/**
 * 全局唯一的 RxBus
 */
public class BusManager {

    private static final IBus BUS = new RxBusImpl();

    public static IBus getBus() {
        return BUS;
    }
}
