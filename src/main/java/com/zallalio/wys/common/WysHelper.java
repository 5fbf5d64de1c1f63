/*
 * Fetches the video IM token and, on success, stores it and then calls VideoHelper's login.
 */
package com.zallalio.wys.common;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zallalio.common.utils.RxSchedulers;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.wys.video.VideoHelper;

public class WysHelper {

    /**
     * 获取云信token，保存后登录云信
     */
    @SuppressLint("CheckResult")
    public static void getIMToken() {
        // The subscription is not kept, so the call can't be cancelled; a reply that is not a
        // success is dropped without a log.
        ViseHttp.RETROFIT().create(ApiWys.class)
                .getIMToken(SPUtils.getInstance("JztUser").getString("token"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(model -> {
                    if (model.isSuccess()) {
                        // Saved before login() runs, in the same JztUser preferences the user
                        // token came from.
                        SPUtils.getInstance("JztUser").put("hospitalImToken", model.getData());
                        VideoHelper.getInstance().login();
                    }
                }, throwable -> LogUtils.e("getIMToken", throwable.getMessage()));
    }
}
