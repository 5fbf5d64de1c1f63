/*
 * Pairs the detail screen's presenter and view types under the shared list contract, adding
 * nothing.
 */
package com.zallalio.wys.druguse.detail;

import com.zallalio.commonui.base.BaseListContract;

public interface DrugUseDetailContract {

    interface Presenter extends BaseListContract.BaseListPresenter<DrugUseDetailContract.View> {

    }

    interface View extends BaseListContract.BaseListView {

    }
}
