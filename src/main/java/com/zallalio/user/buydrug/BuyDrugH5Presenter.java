/*
 * Sends the two requests behind the drug-purchase page and numbers them with a counter that keeps
 * rising across calls.
 */
package com.zallalio.user.buydrug;

import com.blankj.utilcode.util.SPUtils;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.user.common.ApiUser;

public class BuyDrugH5Presenter extends BasePresenter<BuyDrugH5Contract.View> implements BuyDrugH5Contract.Presenter {
    /**
     * Passed as each request's tag and then incremented; it starts at 0, so only the first
     * store-token request gets tag 0.
     */
    private int tag=0;
    public BuyDrugH5Presenter(BuyDrugH5Contract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getEhaoyaoToken(String token) {
        // HTTP errors are hidden only while tag is 0, the first attempt, whose failure the view
        // answers with a re-login.
        new Request(mView).setFlowable(ViseHttp.RETROFIT().create(ApiUser.class).getEhaoyaoToken(token)).setTag(tag).setShowHTTPError(tag==0?false:true)
                .http();
        tag++;
    }
    public void getRefreshToken() {
        // Logs in again, sending the saved account as the phone field along with the saved
        // password; the post-increment gives this request the current tag and then advances the
        // counter.
        new Request(mView).setFlowable(ViseHttp.RETROFIT().create(ApiUser.class).getRefreshToken(SPUtils.getInstance("JztUser").getString("account"),SPUtils.getInstance("JztUser").getString("password"))).setTag(tag++).setShowHTTPError(true)
                .http();
    }


}
