/*
 * Declares the doctor list's view and presenter roles, adding nothing to the base list contracts.
 */
package com.zallalio.wys.doctor.doctorlist;

import com.zallalio.commonui.base.BaseListContract;

public interface DoctorListContract {
    interface View extends BaseListContract.BaseListView {
    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
