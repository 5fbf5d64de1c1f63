/*
 * Declares a list view and its presenter, typed to that view, adding nothing to the base list
 * contract.
 */
package com.obrenia.jztuser.home.active.signin;

import com.zallalio.commonui.base.BaseListContract;

public interface SignInListContract {
    interface View extends BaseListContract.BaseListView {
    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
