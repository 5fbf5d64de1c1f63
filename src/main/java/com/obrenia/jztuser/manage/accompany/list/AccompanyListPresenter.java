/*
 * Fetches pages of services of one type for the list screen, using BaseListPresenter's paging
 * state (currPage, size, mIsRefresh). refresh and loadMore first let the base class update that
 * state and then request a page. loadMore sends a request only when the base reports that more can
 * load. setType must be called before refresh so the stored type goes into the query.
 */
package com.obrenia.jztuser.manage.accompany.list;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.rxhttp.http.ViseHttp;

/**
 * 描述：结伴同行列表实现
 */
public class AccompanyListPresenter extends BaseListPresenter<AccompanyListContract.View>
        implements AccompanyListContract.Presenter {

    private int type;

    public AccompanyListPresenter(AccompanyListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Runs after super.refresh(), so the request uses the paging state the base has just
        // reset.
        getServiceList(type);
    }

    @Override
    public boolean loadMore() {
        boolean canLoad = super.loadMore();
        if (canLoad) {
            // Skips the request when the base reports nothing more to load, and returns the same
            // flag to the caller.
            getServiceList(type);
        }
        return canLoad;
    }

    /**
     * Asks for page currPage + 1, e.g. currPage 0 requests page 1. The parameter shadows the
     * field, and callers pass the stored type.
     */
    public void getServiceList(int type) {
        new ListRequest(mView).setmIsRefresh(mIsRefresh).setFlowable(
                ViseHttp.RETROFIT().create(AppApi.class).getServiceList(
                        type,
                        currPage + 1,
                        size,
                        SPUtils.getInstance("JztUser").getString("token")
                )
        ).setShowHTTPError(true).httpList();
    }

    /**
     * Returns this so the activity can chain setType(type).refresh().
     */
    public AccompanyListPresenter setType(int type) {
        this.type = type;
        return this;
    }
}
