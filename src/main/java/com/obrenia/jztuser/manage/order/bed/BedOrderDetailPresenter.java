/*
 * Fetches one bed order's details for the detail screen and hands the result to the view's
 * callbacks.
 */
package com.obrenia.jztuser.manage.order.bed;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.bean.myapp.BedOrderDetailBean;
import com.zallalio.rxhttp.http.ViseHttp;

public class BedOrderDetailPresenter extends BasePresenter<BedOrderDetailContract.View> implements BedOrderDetailContract.Presenter{

    public BedOrderDetailPresenter(BedOrderDetailContract.View view){
        mView = view;
    }


    /**
     * Sends the order id together with the "token" value stored in the "JztUser" preferences. The
     * request uses tag 0 and shows HTTP errors, and the response reaches
     * BedOrderDetailActivity.SuccessBack.
     */
    public void detailsBed(String id){
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT()
                .create(AppApi.class).detailsBed(id,SPUtils.getInstance("JztUser").getString("token")))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }



}
