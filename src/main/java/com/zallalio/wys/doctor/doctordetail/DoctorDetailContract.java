/*
 * Pairs the doctor detail view and presenter roles; neither adds members to the base contracts.
 */
package com.zallalio.wys.doctor.doctordetail;

import com.zallalio.commonui.base.BaseContract;

public interface DoctorDetailContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
