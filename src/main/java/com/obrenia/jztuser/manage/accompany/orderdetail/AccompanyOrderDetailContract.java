/*
 * Declares view and presenter roles for the order detail screen, adding nothing beyond the base
 * contract.
 */
package com.obrenia.jztuser.manage.accompany.orderdetail;

import com.zallalio.commonui.base.BaseContract;

public interface AccompanyOrderDetailContract {
    interface  View extends BaseContract.BaseView{
    }

    interface Presenter extends BaseContract.BasePresenter<AccompanyOrderDetailContract.View> {

    }
}
