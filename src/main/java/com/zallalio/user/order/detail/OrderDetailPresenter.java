/*
 * Fetches one order's details for the detail screen. The view sets the order id through the
 * chained setter and then calls refresh, which runs the base list refresh and sends the detail
 * request. loadMore only defers to the base list presenter.
 */
package com.zallalio.user.order.detail;

import com.blankj.utilcode.util.StringUtils;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.user.common.ApiUser;

public class OrderDetailPresenter extends BaseListPresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    /**
     * Must be set before refresh; a null or empty id skips the request.
     */
    private String orderId;

    public OrderDetailPresenter(OrderDetailContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Runs after super.refresh, so the base refresh steps come first.
        getHYSOrderDetail(orderId);
    }



    @Override
    public boolean loadMore() {
        return super.loadMore();
    }

    private void getHYSOrderDetail(String orderId) {
        // The request uses tag 0 and shows HTTP errors; a null or empty id sends nothing, so no
        // callback follows.
        if (!StringUtils.isEmpty(orderId))
            new BasePresenter.Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(ApiUser.class).getHYSOrderDetail(orderId)).setTag(0)
                    .setShowHTTPError(true).http();
    }

    public OrderDetailPresenter setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }
}
