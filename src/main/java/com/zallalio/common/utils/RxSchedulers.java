/*
 * Builds a Flowable transformer for compose: upstream work is subscribed on the shared io pool and
 * items arrive on the Android main thread.
 */
package com.zallalio.common.utils;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * 请求在io线程执行，结果回到主线程
     */
    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
