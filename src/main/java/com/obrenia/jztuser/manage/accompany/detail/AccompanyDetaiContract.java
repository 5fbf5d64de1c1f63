/*
 * Pairs the accompany detail screen's view and presenter types, adding nothing to the base
 * contract.
 */
package com.obrenia.jztuser.manage.accompany.detail;

import com.zallalio.commonui.base.BaseContract;

public interface AccompanyDetaiContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
    }

    interface View extends BaseContract.BaseView {
    }
}
