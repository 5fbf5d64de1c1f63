/*
 * Loads one medical record for CaseDetailActivity and hands the reply back through the base view.
 */
package com.zallalio.wys.mycase.detail;

import com.zallalio.commonui.base.BaseContract;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.wys.common.ApiWys;

public class CaseDetailPresenter extends BasePresenter<BaseContract.BaseView> {

    public CaseDetailPresenter(BaseContract.BaseView mView) {
        this.mView = mView;
    }

    /**
     * 电子病历详情，tag 0
     */
    public void getCaseDetail(String caseNo) {
        // Tag 0 is what SuccessBack receives with the reply; HTTP errors are flagged through
        // setShowHTTPError(true).
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(ApiWys.class).getCaseDetail(caseNo))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }
}
