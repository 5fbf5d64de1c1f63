/*
 * Loads one service order's detail for the detail screen: it reads the saved login token and sends
 * one request through the shared Request helper, tagged 0 and set to show HTTP errors.
 */
package com.obrenia.jztuser.manage.accompany.orderdetail;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.http.ViseHttp;

/**
 * 陪护单详情
 */

public class AccompanyOrderDetailPresenter extends BasePresenter<AccompanyOrderDetailContract.View> implements AccompanyOrderDetailContract.Presenter{
    public AccompanyOrderDetailPresenter(AccompanyOrderDetailContract.View mView) {
        this.mView = mView;
    }

    /**
     * The order id is passed as both of the first two API arguments, together with the token
     * stored under "token" in the "JztUser" preferences.
     */
    public void serviceOrderDetail(String id) {
        String token = SPUtils.getInstance("JztUser").getString("token");
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).serviceOrderDetail(id,id,token))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

}
