/*
 * Loads pages of service orders of one type for the list view. refresh and loadMore first let the
 * base list presenter update its paging state, then send serviceOrderList. That request carries
 * mIsRefresh, the page after currPage, the page size and the saved token. serviceCancelOrder sends
 * a one-off request tagged 0 with the order id given twice.
 */
package com.obrenia.jztuser.manage.accompany.orderlist;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.http.ViseHttp;

public class AccompanyOrderListPresenter extends BaseListPresenter<AccompanyOrderListContract.View> implements AccompanyOrderListContract.Presenter{
    private int type;

    public AccompanyOrderListPresenter(AccompanyOrderListContract.View mView,int type) {
        this.mView = mView;
        this.type = type;
    }

    @Override
    public void refresh() {
        // Order matters: serviceOrderList reads currPage and mIsRefresh, so the base refresh must
        // run before it.
        super.refresh();
        serviceOrderList();
    }

    @Override
    public boolean loadMore() {
        boolean result = super.loadMore();
        // A request is sent only when the base class allows another page; the same flag is
        // returned to the caller.
        if (result) {
            serviceOrderList();
        }
        return result;
    }

    public void serviceOrderList() {
        String token = SPUtils.getInstance("JztUser").getString("token");
        // The page number sent is currPage + 1, so a currPage of 0 asks for page 1.
        new ListRequest<>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).serviceOrderList(type, currPage + 1, size,token))
                .setShowHTTPError(true)
                .httpList();
    }

    public void serviceCancelOrder(String id) {
        String token = SPUtils.getInstance("JztUser").getString("token");
        // The order id fills both of the first two API arguments, as in the detail request.
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).serviceCancelOrder(id,id,token))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

}
