/*
 * Issues the order preview screen's two network calls through the shared Request helper. Each call
 * is authenticated with the token stored in the JztUser preferences and tagged so the view can
 * tell the results apart.
 */
package com.obrenia.jztuser.manage.order;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.http.ViseHttp;

public class OrderPreviewPresenter extends BasePresenter<OrderPreviewContract.View> implements OrderPreviewContract.Presenter {
    public OrderPreviewPresenter(OrderPreviewContract.View mView) {
        this.mView = mView;
    }

    /**
     * Tag 0 makes the activity treat the success result as DeptInfoBean and fill the department
     * rows.
     */
    public void getDeptInfo() {
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getDeptInfo(SPUtils.getInstance("JztUser").getString("token")))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    //提交订单
    public void newCommitPackage(String orderType, String mealsType, String toDayList, String weekJson, String monthJson) {
        // Tag 1 sends the activity to the success screen. The token is read at call time, so a
        // token saved after this presenter was created is still used.
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).newCommitPackage( orderType, mealsType, toDayList, weekJson, monthJson, SPUtils.getInstance("JztUser").getString("token")))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
}
