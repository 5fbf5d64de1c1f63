/*
 * Declares the view and presenter types for the introduction screen; neither adds anything to the
 * base contract types it extends.
 */
package com.zallalio.quota.presentation.introduce;

import com.zallalio.commonui.base.BaseContract;

public interface PresentationIntroduceContract {
    interface View extends BaseContract.BaseView {
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
