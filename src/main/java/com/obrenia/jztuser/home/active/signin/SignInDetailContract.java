/*
 * Declares the view and presenter types for the sign-up form on the base single-request contracts.
 */
package com.obrenia.jztuser.home.active.signin;

import com.zallalio.commonui.base.BaseContract;

public interface SignInDetailContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
