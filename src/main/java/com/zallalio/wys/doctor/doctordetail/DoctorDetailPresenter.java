/*
 * Loads one doctor's details for the view. getDoctorInfo sends doctorId and the stored user id
 * through a Request bound to mView.
 */
package com.zallalio.wys.doctor.doctordetail;

import com.blankj.utilcode.util.SPUtils;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.wys.common.ApiWys;

public class DoctorDetailPresenter extends BasePresenter<DoctorDetailContract.View> implements DoctorDetailContract.Presenter {
    public DoctorDetailPresenter(DoctorDetailContract.View mView){
        this.mView=mView;
    }

    /**
     * Tag 0 is the request code the view receives; the user id comes from the "JztUser"
     * preferences store and is empty if unset.
     */
    public void getDoctorInfo(String doctorId){
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(ApiWys.class).getDoctorInfo(
                        doctorId,
                        SPUtils.getInstance("JztUser").getString("id")))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }
}
