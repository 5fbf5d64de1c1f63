/*
 * Issues the evaluation screen's two network calls through AppApi, each carrying the token stored
 * in the "JztUser" preferences. Results reach the view under tag 0 for a submitted evaluation and
 * tag 1 for order detail. Both set showHTTPError, so the Request shows HTTP errors for them.
 */
package com.obrenia.jztuser.manage.accompany.evaluate;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.http.ViseHttp;

/**
 * 描述：结伴同行订单实现
 */
public class AccompanyEvaluatePresenter extends BasePresenter<AccompanyEvaluateContract.View>
        implements AccompanyEvaluateContract.Presenter {

    public AccompanyEvaluatePresenter(AccompanyEvaluateContract.View mView) {
        this.mView = mView;
    }

    /**
     * The score arrives already scaled and as a string, and remark is the free text.
     */
    public void serviceEvalute(String id, String score, String remark) {
        new Request(mView).setFlowable(
                ViseHttp.RETROFIT().create(AppApi.class).serviceEvalute(
                        id,
                        score,
                        remark,
                        SPUtils.getInstance("JztUser").getString("token")
                )
        ).setTag(0).setShowHTTPError(true).http();
    }

    public void serviceOrderDetail(String id) {
        // The same order id fills both of the first two parameters of the API call.
        new Request(mView).setFlowable(
                ViseHttp.RETROFIT().create(AppApi.class).serviceOrderDetail(
                        id,
                        id,
                        SPUtils.getInstance("JztUser").getString("token")
                )
        ).setTag(1).setShowHTTPError(true).http();
    }
}
