/*
 * Loads the cost items for one bed and start date into the booking list view. The activity sets id
 * and selctTime through the chained setters, then calls refresh(). refresh() runs the base list
 * refresh and sends one request with the token saved under JztUser. ListRequest delivers the
 * results to the view.
 */
package com.obrenia.jztuser.manage.bedmanage.book;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.rxhttp.http.ViseHttp;

public class BookBedPresenter extends BaseListPresenter<BookBedContract.View> implements BookBedContract.Presenter {

    private String id;
    private String selctTime;

    public BookBedPresenter(BookBedContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        // The base refresh runs before the request is built, and that request reads mIsRefresh.
        super.refresh();

        // The fields are passed as they are, so an unset value goes out as null, not the empty
        // string the getters return.
        getServeAllCostBed(id, selctTime);
    }

    @Override
    public boolean loadMore() {
        // Only delegates to the base class; the activity turns load-more off.
        return super.loadMore();
    }

    public void  getServeAllCostBed(String id,String beginDate){
        new ListRequest<>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .getServeAllCostBed(id,beginDate, SPUtils.getInstance("JztUser").getString("token")))
                .setShowHTTPError(true)
                .httpList();
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public BookBedPresenter setId(String id) {
        this.id = id;
        return this;
    }

    public String getSelctTime() {
        return selctTime == null ? "" : selctTime;
    }

    public BookBedPresenter setSelctTime(String selctTime) {
        this.selctTime = selctTime;
        return this;
    }
}
