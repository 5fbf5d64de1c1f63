/*
 * Pairs the detail screen's presenter and view types. Neither adds members to the base contract.
 */
package com.obrenia.jztuser.home.active.detail;

import com.zallalio.commonui.base.BaseContract;

public interface ActiveDetailContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

    }

    interface View extends BaseContract.BaseView {

    }
}
