package com.obrenia.jztuser.manage.order.bed;

import com.zallalio.commonui.base.BaseListContract;

/**
 * Adds nothing beyond the base list contract, which carries the paging calls.
 */
public interface BedOrderListContract {

    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
