/*
 * Ties the order list's view and presenter to the shared list contract without adding any members.
 */
package com.obrenia.jztuser.manage.accompany.orderlist;

import com.zallalio.commonui.base.BaseListContract;

public interface AccompanyOrderListContract {
    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
