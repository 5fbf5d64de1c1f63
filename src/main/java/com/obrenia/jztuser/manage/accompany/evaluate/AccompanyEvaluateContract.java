/*
 * Declares the view and presenter roles for the evaluation screen, adding nothing to the base
 * contracts.
 */
package com.obrenia.jztuser.manage.accompany.evaluate;

import com.zallalio.commonui.base.BaseContract;

public interface AccompanyEvaluateContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<AccompanyEvaluateContract.View> {

    }
}
