/*
 * Pairs the web screen's view and presenter interfaces; neither adds methods beyond the base
 * contract.
 */
package com.zallalio.quota.presentation.web;

import com.zallalio.commonui.base.BaseContract;

public interface PresentationWebContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<PresentationWebContract.View> {

    }
}
