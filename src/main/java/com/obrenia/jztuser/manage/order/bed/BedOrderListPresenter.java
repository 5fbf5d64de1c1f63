/*
 * Loads bed orders page by page and cancels single orders for BedOrderListFragment. refresh and
 * loadMore let BaseListPresenter update its paging state first, then listBed requests currPage+1
 * with the stored token. cancelBed reports through the view's SuccessBack.
 */
package com.obrenia.jztuser.manage.order.bed;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.bean.myapp.BedListBean;
import com.zallalio.rxhttp.http.ViseHttp;

public class BedOrderListPresenter extends BaseListPresenter<BedOrderListContract.View> implements BedOrderListContract.Presenter{

    public BedOrderListPresenter(BedOrderListContract.View view) {
        mView = view;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Runs after super.refresh, so the request reads the page and refresh flag the base has
        // just set.
        listBed();
    }

    @Override
    public boolean loadMore() {
        // The base decides whether another page may be fetched. When it returns false, no request
        // is sent and the caller sees false.
        boolean canRequest = super.loadMore();
        if (canRequest) {
            listBed();
        }
        return canRequest;
    }

    public void listBed(){
        // The requested page is one past currPage, so a currPage of 0 asks for page 1. The refresh
        // flag lets the result replace or extend the list.
        new ListRequest<>(mView).setmIsRefresh(mIsRefresh).setFlowable(ViseHttp.RETROFIT()
                .create(AppApi.class).listBed(currPage+1,size,SPUtils.getInstance("JztUser").getString("token")))
                .setShowHTTPError(true)
                .httpList();
    }

    /**
     * The id is an order number, as the fragment passes bean.getOrderNo(). Success reaches
     * BedOrderListFragment.SuccessBack, which marks the row at selectIndex as cancelled.
     */
    public void cancelBed(String id){
        new BasePresenter.Request<>(mView).setFlowable(ViseHttp.RETROFIT()
                .create(AppApi.class).cancelBed(id,SPUtils.getInstance("JztUser").getString("token")))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }
}
