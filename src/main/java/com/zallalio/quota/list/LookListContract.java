/*
 * Declares the list view and the presenter call that loads a user's health records by id card.
 */
package com.zallalio.quota.list;

import com.zallalio.commonui.base.BaseListContract;

public interface LookListContract {

    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

        void getUserHealthyDetail(String idCard, String idCard2);

    }

}
