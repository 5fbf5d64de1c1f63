/*
 * Declares the view and presenter roles for the date picker screen, adding nothing to the base
 * list contracts.
 */
package com.obrenia.jztuser.manage.bedmanage.booking;

import com.zallalio.commonui.base.BaseListContract;

public interface BookingDateContract {
    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
