/*
 * Declares the view and presenter roles for the bed order detail screen, with no members beyond
 * the base contracts.
 */
package com.obrenia.jztuser.manage.order.bed;

import com.zallalio.commonui.base.BaseContract;

public interface BedOrderDetailContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
