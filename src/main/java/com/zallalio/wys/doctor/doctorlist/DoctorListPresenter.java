/*
 * Loads the doctor list for the view it is given. refresh() runs the base refresh and then sends
 * the list request. loadMore() defers to the base class without sending a request here.
 */
package com.zallalio.wys.doctor.doctorlist;

import com.blankj.utilcode.util.SPUtils;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.wys.common.ApiWys;

public class DoctorListPresenter extends BaseListPresenter<DoctorListContract.View> implements DoctorListContract.Presenter {

    public DoctorListPresenter(DoctorListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
        // The base refresh runs first; getDoctorList reads mIsRefresh after it.
        getDoctorList();
    }

    @Override
    public boolean loadMore() {
        return super.loadMore();
    }

    private void getDoctorList() {
        // The request is built with the view, the current refresh flag and a flowable for the list
        // call, which takes the fixed argument "3" and the stored user id. HTTP errors are shown,
        // and httpList() starts it.
        new ListRequest<>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT()
                        .create(ApiWys.class)
                        .getDoctorList("3", SPUtils.getInstance("JztUser")
                                .getString("id")))
                .setShowHTTPError(true)
                .httpList();
    }
}
