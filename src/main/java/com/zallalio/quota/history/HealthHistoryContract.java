/*
 * Ties the history list view and presenter to the shared base list contract, adding no methods.
 */
package com.zallalio.quota.history;

import com.zallalio.commonui.base.BaseListContract;

public interface HealthHistoryContract {
    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }

}
