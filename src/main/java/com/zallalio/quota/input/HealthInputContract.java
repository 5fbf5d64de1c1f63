/*
 * Declares empty View and Presenter roles for the health input screen on top of the shared base
 * contract.
 */
package com.zallalio.quota.input;

import com.zallalio.commonui.base.BaseContract;

public interface HealthInputContract {
  interface View extends  BaseContract.BaseView{

  }

  interface Presenter extends BaseContract.BasePresenter<HealthInputContract.View> {
  }
}
