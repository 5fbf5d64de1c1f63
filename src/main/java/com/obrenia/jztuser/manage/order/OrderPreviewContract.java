/*
 * Declares the view and presenter roles for the order preview as empty extensions of the shared
 * base contracts.
 */
package com.obrenia.jztuser.manage.order;

import com.zallalio.commonui.base.BaseContract;

public interface OrderPreviewContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<OrderPreviewContract.View> {

    }
}
