/*
 * Order-list view and presenter roles; neither adds anything to the base list contracts.
 */
package com.zallalio.user.order.list;

import com.zallalio.commonui.base.BaseListContract;

public interface DrugOrderListContract {

    interface View extends BaseListContract.BaseListView {
    }

    interface Presenter extends BaseListContract.BaseListPresenter<DrugOrderListContract.View> {
    }

}
