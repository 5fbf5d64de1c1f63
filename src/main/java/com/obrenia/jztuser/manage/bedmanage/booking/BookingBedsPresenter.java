/*
 * Loads data for the bed booking screen. refresh() resets the base list state and then fetches the
 * service list through a ListRequest, whose result reaches the view's setData.
 * getOptionalDateBed() fetches the bookable dates through a Request tagged 0, whose result reaches
 * SuccessBack or FailBack. Both requests send the token stored in the "JztUser" preferences.
 */
package com.obrenia.jztuser.manage.bedmanage.booking;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.http.ViseHttp;

public class BookingBedsPresenter extends BaseListPresenter<BookingBedsContract.View> implements BookingBedsContract.Presenter {

    public BookingBedsPresenter(BookingBedsContract.View view) {
        mView = view;
    }

    @Override
    public void refresh() {
        super.refresh();
        // The base refresh runs before the request reads mIsRefresh.
        getServeListBed();
    }

    @Override
    public boolean loadMore() {
        return super.loadMore();
    }

    //床位服务接口
    private void getServeListBed() {
        new ListRequest<>(mView).setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getServeListBed(SPUtils.getInstance("JztUser").getString("token")))
                .setShowHTTPError(true).httpList();
    }

    //可预约日期查询接口
    public void getOptionalDateBed() {
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getOptionalDateBed(SPUtils.getInstance("JztUser").getString("token")))
                .setTag(0)
                .setShowHTTPError(true).http();
    }
}
