/*
 * Loads meal order pages from the server for the meal order view, one request for each refresh and
 * for each load-more that the base class allows.
 */
package com.obrenia.jztuser.manage.meals.orderlist;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.rxhttp.http.ViseHttp;

public class OrderMealsPresenter extends BaseListPresenter<OrderMealsContract.View> implements OrderMealsContract.Presenter {

    public OrderMealsPresenter(OrderMealsContract.View tView) {
        mView = tView;
    }

    @Override
    public void refresh() {
        super.refresh();
        newMyMealOrder();
    }

    @Override
    public boolean loadMore() {
        // A request is sent only when the base loadMore returns true; otherwise nothing is fetched
        // and false is returned.
        boolean isSuccess = super.loadMore();
        if (isSuccess) {
            newMyMealOrder();
        }
        return isSuccess;
    }


    /**
     * Requests page currPage + 1 of the given size, using the token stored in the 'JztUser'
     * preferences. It shows HTTP errors and passes mIsRefresh on to ListRequest.
     */
    private void newMyMealOrder() {
        ListRequest listRequest = new ListRequest(mView);
        listRequest.setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT()
                        .create(AppApi.class).
                        newMyMealOrder(currPage + 1, size
                                , SPUtils.getInstance("JztUser").getString("token")))
                .setShowHTTPError(true)
                .httpList();

    }
}
