/*
 * Fetches one prescription's detail for DrugUseDetailActivity. The view sets the prescription
 * number through setPrescriptionNo, then calls refresh(), which runs the base refresh and sends a
 * single detail request. The reply returns to the view through the base Request with tag 0.
 */
package com.zallalio.wys.druguse.detail;

import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.wys.common.ApiWys;

public class DrugUseDetailPresenter extends BaseListPresenter<DrugUseDetailContract.View> implements DrugUseDetailContract.Presenter {

    public DrugUseDetailPresenter(DrugUseDetailContract.View mView) {
        // Keeps the view for the base Request, which delivers the reply to it.
        this.mView = mView;
    }

    @Override
    public void refresh() {
        // The base refresh runs before the request is sent, so any reset it does happens before
        // new data arrives.
        super.refresh();
        getPrescripDetails();
    }

    @Override
    public boolean loadMore() {
        // Sends no request; the detail is a single response, so paging loads nothing more.
        return super.loadMore();
    }


    //获取用药建议详情
    private void getPrescripDetails() {
        // Tag 0 is the only tag this presenter uses, and HTTP errors are set to be shown.
        new BasePresenter.Request(mView).setFlowable(ViseHttp.RETROFIT().create(ApiWys.class).getPrescripDetails(prescriptionNo))
                .setTag(0).setShowHTTPError(true).http();
    }


    /**
     * Read when each request is built; if it is still null when refresh() runs, the request
     * carries null.
     */
    private String prescriptionNo;

    /**
     * Returns this so the view can chain setPrescriptionNo(...).refresh().
     */
    public DrugUseDetailPresenter setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
        return this;
    }
}
