/*
 * Runtime-retained method annotation marking subscriber methods for registration; threadMode
 * chooses the delivery thread, MAIN_THREAD by default.
 */
package com.zallalio.commonui.eventbus;

import com.zallalio.commonui.eventbus.inner.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解接口
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.MAIN_THREAD;
}
