/*
 * Pairs a drug-purchase view that adds nothing to the base view with a presenter that must provide
 * the store-token request.
 */
package com.zallalio.user.buydrug;

import com.zallalio.commonui.base.BaseContract;

public interface BuyDrugH5Contract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<BuyDrugH5Contract.View> {
        void getEhaoyaoToken(String token);
    }
}
