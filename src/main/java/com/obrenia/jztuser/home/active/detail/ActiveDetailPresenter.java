/*
 * Sends the two requests for one activity item. Each uses the id from setId and the "token" string
 * from the "JztUser" SPUtils store. The detail request reports to the constructor's view with tag
 * 0 and the cancel request with tag 1, and both ask for HTTP errors to be shown.
 */
package com.obrenia.jztuser.home.active.detail;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.http.ViseHttp;

public class ActiveDetailPresenter extends BasePresenter<ActiveDetailContract.View> implements ActiveDetailContract.Presenter {

    private String id;

    public ActiveDetailPresenter(ActiveDetailContract.View view) {
        mView = view;
    }


    public void activityDetail() {
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).activityDetail(
                        id,
                        SPUtils.getInstance("JztUser").getString("token")
                ))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    public void activityCancel() {
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).activityCancel(
                        id,
                        SPUtils.getInstance("JztUser").getString("token")
                ))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Returns this so a caller can chain it, as in setId(id).activityDetail(). The id must be set
     * before either request, because both read the field when they build the call.
     */
    public ActiveDetailPresenter setId(String id) {
        this.id = id;
        return this;
    }

}
