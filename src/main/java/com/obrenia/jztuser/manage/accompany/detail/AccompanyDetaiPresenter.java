/*
 * Submits a service order for the detail screen. setServiceId stores the id and returns this for
 * chaining, then serviceCommit sends it with the token from the "JztUser" preferences. The result
 * reaches the view under tag 0, with HTTP errors shown.
 */
package com.obrenia.jztuser.manage.accompany.detail;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.http.ViseHttp;

public class AccompanyDetaiPresenter extends BasePresenter<AccompanyDetaiContract.View> implements AccompanyDetaiContract.Presenter{
    public AccompanyDetaiPresenter(AccompanyDetaiContract.View mView) {
        this.mView = mView;
    }

    /**
     * Null until setServiceId is called.
     */
    private String serviceId;

    public void serviceCommit() {
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT()
                .create(AppApi.class)
                .serviceCommit(serviceId, serviceId, SPUtils.getInstance("JztUser").getString("token")))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    public AccompanyDetaiPresenter setServiceId(String serviceId) {
        this.serviceId = serviceId;
        return this;
    }
}
