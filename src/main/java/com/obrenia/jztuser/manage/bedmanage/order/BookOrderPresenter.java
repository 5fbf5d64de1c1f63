/*
 * Backs the booking screen: refresh and load-more go straight to the base list presenter, and
 * genOrderBed sends the order to the server.
 */
package com.obrenia.jztuser.manage.bedmanage.order;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.http.ViseHttp;

public class BookOrderPresenter extends BaseListPresenter<BookOrderContract.View> implements BookOrderContract.Presenter {
    public BookOrderPresenter(BookOrderContract.View mView) {
        // mView is inherited and must be set here, because genOrderBed builds its request around
        // it.
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public boolean loadMore() {
        return super.loadMore();
    }

    public void genOrderBed(String mobile, String name, String idcard, String id,String date) {
        // The stored login token is added as the last API argument; the request is tagged 0 and
        // set to show HTTP errors.
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .genOrderBed(mobile, name, idcard, id,date,SPUtils.getInstance("JztUser").getString("token")))
                .setTag(0).setShowHTTPError(true)
                .http();
    }
}
