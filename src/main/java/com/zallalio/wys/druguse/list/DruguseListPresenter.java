/*
 * Loads the signed-in user's prescription list for DruguseListActivity. refresh() runs the base
 * refresh and then requests the list, and loadMore() requests only when the base reports another
 * page. Each request goes through the base ListRequest, which gets the current refresh flag and
 * returns the result to the view.
 */
package com.zallalio.wys.druguse.list;

import com.blankj.utilcode.util.SPUtils;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.wys.common.ApiWys;

public class DruguseListPresenter extends BaseListPresenter<DruguseListContract.View> implements DruguseListContract.Presenter {

    public DruguseListPresenter(DruguseListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
        getPrescripList();
    }

    @Override
    public boolean loadMore() {
        // The base decides whether another page exists; no request is sent when it returns false.
        boolean isHasMore = super.loadMore();
        if (isHasMore) {
            getPrescripList();
        }
        return isHasMore;
    }

    private void getPrescripList() {
        // The user id comes from the "JztUser" preferences under "id"; mIsRefresh is passed so the
        // reply is treated as a refresh or as an added page.
        new ListRequest(mView).setmIsRefresh(mIsRefresh).setFlowable(ViseHttp.RETROFIT().create(ApiWys.class).getPrescripList(SPUtils.getInstance("JztUser").getString("id"))).setShowHTTPError(true).httpList();
    }
}
