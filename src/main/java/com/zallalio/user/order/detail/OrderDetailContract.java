/*
 * Pairs the order-detail list view and list presenter, adding nothing to the base list contracts.
 */
package com.zallalio.user.order.detail;

import com.zallalio.commonui.base.BaseListContract;

public interface OrderDetailContract {

    interface View extends BaseListContract.BaseListView {
    }

    interface Presenter extends BaseListContract.BaseListPresenter<OrderDetailContract.View> {
    }

}
