/*
 * Loads the user's sign-up list page by page. refresh and an allowed loadMore each call the base
 * method first and then activityMyList, so the request reads currPage and mIsRefresh after the
 * base method has run. ListRequest sends the rows to the view.
 */
package com.obrenia.jztuser.home.active.signin;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.rxhttp.http.ViseHttp;

/**
 * Pages through the activities the user has signed up for.
 */
public class SignInListPresenter extends BaseListPresenter<SignInListContract.View> implements SignInListContract.Presenter {

    public SignInListPresenter(SignInListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
        activityMyList();
    }

    @Override
    public boolean loadMore() {
        // When the base refuses to load more, no request is sent and false goes back to the
        // caller.
        boolean can = super.loadMore();
        if (can) {
            activityMyList();
        }
        return can;
    }

    /**
     * The page sent is currPage + 1, so with currPage 2 it asks for page 3. The token comes from
     * the "JztUser" preferences file, and HTTP errors are shown.
     */
    public void activityMyList() {
        new ListRequest<>(mView).setmIsRefresh(mIsRefresh).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).
                activityMyList(currPage + 1, size, SPUtils.getInstance("JztUser").getString("token"))).setShowHTTPError(true).httpList();
    }
}
