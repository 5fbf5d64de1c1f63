/*
 * Pairs the input screen's view and presenter types and adds no members to the base contract.
 */
package com.zallalio.quota.input;

import com.zallalio.commonui.base.BaseContract;

public interface BluetoochInputContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
