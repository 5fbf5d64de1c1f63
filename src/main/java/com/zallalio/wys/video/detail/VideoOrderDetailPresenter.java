/*
 * Fetches the detail of one inquiry for its view. Each call to getInternetInquiryDetail builds an
 * ApiWys request from the given id and number, labels it with tag 0, turns on HTTP error display
 * and starts it through the base request helper.
 */
package com.zallalio.wys.video.detail;

import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.wys.common.ApiWys;

public class VideoOrderDetailPresenter extends BasePresenter<VideoOrderDetailContract.View> implements VideoOrderDetailContract.Presenter {

    public VideoOrderDetailPresenter(VideoOrderDetailContract.View mView) {
        this.mView = mView;
    }

    public void getInternetInquiryDetail(String inquiryId, String inquiryNo) {
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(ApiWys.class).getInternetInquiryDetail(inquiryId, inquiryNo))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }
}
