/*
 * Sends one activity sign-up with the record id, name and phone, authorised by the token stored in
 * the "JztUser" preferences, with HTTP errors shown to the user.
 */
package com.obrenia.jztuser.home.active.signin;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.http.ViseHttp;

public class SignInDetailPresenter extends BasePresenter<SignInDetailContract.View> implements SignInDetailContract.Presenter {

    public SignInDetailPresenter(SignInDetailContract.View mView) {
        this.mView = mView;
    }

    public void serviceApply(String id, String name, String phone) {
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).
                serviceApply(id, name, phone, SPUtils.getInstance("JztUser").getString("token"))).setTag(0).setShowHTTPError(true).http();
    }
}
