/*
 * Fetches pages of activity records for one state filter and feeds them to the list view through
 * the base class's ListRequest. refresh always sends a request; loadMore sends one only when the
 * base class reports another page is allowed.
 */
package com.obrenia.jztuser.home.active.list;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.rxhttp.http.ViseHttp;

public class ActiveListPresenter extends BaseListPresenter<ActiveListContract.View> implements ActiveListContract.Presenter {

    private String state;

    public ActiveListPresenter(ActiveListContract.View mView, String state) {
        this.mView = mView;
        this.state = state;
    }

    @Override
    public void refresh() {
        super.refresh();
        activityList();
    }

    @Override
    public boolean loadMore() {
        boolean can = super.loadMore();
        if (can) {
            activityList();
        }
        return can;
    }

    /**
     * Asks for page currPage + 1 of size rows, filtered by state and authorised with the token
     * from the "JztUser" preferences. mIsRefresh travels with the request so setData learns which
     * kind of load answered.
     */
    public void activityList() {
        new ListRequest<>(mView).setmIsRefresh(mIsRefresh).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).
                activityList(state, currPage + 1, size, SPUtils.getInstance("JztUser").getString("token"))).setShowHTTPError(true).httpList();
    }
}
