/*
 * Declares the view and presenter roles for the service list, adding nothing to the base list
 * contracts.
 */
package com.obrenia.jztuser.manage.accompany.list;

import com.zallalio.commonui.base.BaseListContract;

public interface AccompanyListContract {

    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<AccompanyListContract.View> {

    }
}
