/*
 * Shows the user's e-pharmacy orders in a single pull-to-refresh list. The presenter loads them,
 * setData hands the rows to the inherited list handling, and a tap on a row's main area opens the
 * order detail with its orderId.
 */
package com.zallalio.user.order.list;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zallalio.commonui.base.SmartListActivity;
import com.zallalio.rxhttp.bean.user.OrderDetailBean;
import com.zallalio.rxhttp.bean.user.OrderListBean;
import com.zallalio.user.R;

/**
 * The user's e-pharmacy orders; tapping one opens its detail.
 */
@Route(path = "/user/user_order_list")
public class DrugOrderListAcitivity extends SmartListActivity<DrugOrderListPresenter, DrugOrderListAdapter> implements DrugOrderListContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drug_order_list;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        // Assigned before super.initView(), so whatever the inherited setup does with adapter
        // finds this instance.
        adapter = new DrugOrderListAdapter();
        super.initView();
        setToolbarTitle("购药订单");
        setTitleBarType(1);
        // The request takes no page, so only pull-to-refresh is offered.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
        // Fires only for child views the adapter registered, here ll_main; the row at position is
        // cast to the order type the adapter holds.
        adapter.setOnItemChildClickListener((adapter, view, position) ->
                ARouter.getInstance().build("/user/user_order_detail")
                        .withString("orderId", ((OrderDetailBean.DataBean) adapter.getData().get(position)).getOrderId())
                        .navigation());
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    public void refresh() {
        // Creates the presenter on first use, so the first load and reload clicks share it with
        // pull-to-refresh.
        if (mPresenter == null)
            mPresenter = new DrugOrderListPresenter(this);
        mPresenter.refresh();
    }

    @Override
    protected void onReloadClick(View view, int status) {
        refresh();
    }

    @Override
    public void setData(int type, Object data, boolean isRefresh) {
        OrderListBean bean = (OrderListBean) data;
        // A missing reply or data object passes null rows on, leaving empty-list handling to
        // setLoadDataResult.
        setLoadDataResult(adapter, bean != null && bean.getData() != null ? bean.getData().getRows() : null, type, isRefresh);
    }

    @Override
    public void SuccessBack(int type, Object t) {

    }

    @Override
    public void FailBack(int type, String message) {

    }
}
