package com.zallalio.commonui.eventbus.inner;

/**
 * 订阅方法执行的线程
 */
public enum ThreadMode {
    /* Android 主线程 */
    MAIN_THREAD,
    /* 发送事件的线程 */
    CURRENT_THREAD,
    /* 新开线程 */
    NEW_THREAD
}
