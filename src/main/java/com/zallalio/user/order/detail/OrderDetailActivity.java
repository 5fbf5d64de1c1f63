/*
 * Shows one drug order: header fields for recipient, pharmacy, prices and order progress, plus a
 * list of the ordered drugs. The order id arrives as an intent extra, and refresh hands it to the
 * presenter, whose detail request answers through SuccessBack with an OrderDetailBean. That bean
 * fills the text views and, when it has drugs, the adapter. Pull-to-refresh and reload repeat the
 * same request.
 */
package com.zallalio.user.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.zallalio.commonui.base.SmartListActivity;
import com.zallalio.rxhttp.bean.user.OrderDetailBean;
import com.zallalio.user.R;
import com.zallalio.user.R2;

import java.util.List;

@Route(path = "/user/user_order_detail")
public class OrderDetailActivity extends SmartListActivity<OrderDetailPresenter, OrderDetailAdapter> implements OrderDetailContract.View {

    /**
     * Holds the most recent response; it is null until the first success, and setData draws
     * nothing while it is null.
     */
    private OrderDetailBean detailBean;
    @BindView(R2.id.tv_state_name)
    TextView tvStateName;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_tel)
    TextView tvTel;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.iv_pharmacy_photo)
    ImageView ivPharmacyPhoto;
    @BindView(R2.id.tv_pharmacy_name)
    TextView tvPharmacyName;
    @BindView(R2.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R2.id.tv_delivery_price)
    TextView tvDeliveryPrice;
    @BindView(R2.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_order_process)
    TextView tvOrderProcess;
    /**
     * Read from the "orderId" extra in initParam and passed to the presenter on every refresh; a
     * missing extra leaves it null, and the presenter then sends no request.
     */
    private String orderId;

    @Override
    protected void initParam() {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initView() {
        // The adapter is assigned before super.initView so it already exists when the base class
        // sets up its views.
        adapter = new OrderDetailAdapter();
        super.initView();
        setToolbarTitle("订单详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            // Both listeners cast the presenter to the detail presenter; loadMore only defers to
            // the base list presenter and sends no request.
            refreshLayout.setOnRefreshListener(refreshLayout -> ((OrderDetailPresenter) mPresenter).refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> ((OrderDetailPresenter) mPresenter).loadMore());
        }
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    public void refresh() {
        if (mPresenter == null)
            mPresenter = new OrderDetailPresenter(this);
        // setOrderId returns the presenter itself, so the id is stored before refresh reads it.
        mPresenter.setOrderId(orderId).refresh();
    }

    @Override
    protected void onReloadClick(View view, int errorType) {
        refresh();
    }

    @Override
    public void setData(int type, Object data, boolean refresh) {
        ((OrderDetailAdapter) adapter).setNewData((List<OrderDetailBean.DataBean.OrderDrugListBean>) data);
    }

    /**
     * Fills the screen from detailBean, and changes nothing when it is null. Each price is the
     * bean value shown after a "¥" sign, and the state label gets the same fixed text for every
     * order.
     */
    private void setData() {
        if (detailBean != null) {
            tvStateName.setText("已送货");
            tvName.setText(detailBean.getData().getShipName());
            tvTel.setText(detailBean.getData().getShipMobile());
            tvAddress.setText(detailBean.getData().getShipAddr());
            tvPharmacyName.setText(detailBean.getData().getPharmShortName());

            tvTotalPrice.setText("¥" + detailBean.getData().getCostItem());
            tvDeliveryPrice.setText("¥" + detailBean.getData().getCostFreight());
            tvDiscountPrice.setText("¥" + detailBean.getData().getDiscountAount());
            tvPrice.setText("¥" + detailBean.getData().getFinalAmount());
            String process = "";
            // Example: payment "0" gives the cash label, and any other value, including null,
            // gives the online label; each line ends with CR LF.
            process += "支付方式: " + (("0").equals(detailBean.getData().getPayment())?"现金支付":"网上支付") + "\r\n";
            process += "订单编号: " +detailBean.getData().getOrderId() + "\r\n";
            // The delivery-time line is added only when that time is non-empty.
            if(!StringUtils.isEmpty(detailBean.getData().getDeliveryTime()))
                process += "发货时间: " + detailBean.getData().getDeliveryTime() + "\r\n";
            tvOrderProcess.setText(process);
            // A non-empty drug list replaces the adapter data and shows the list; a null or empty
            // list hides the list and leaves the old adapter data in place.
            if (detailBean.getData().getOrderDrugList() != null && detailBean.getData().getOrderDrugList().size() > 0) {
                ((OrderDetailAdapter) adapter).setNewData(detailBean.getData().getOrderDrugList());
                rvRecyclerView.setVisibility(View.VISIBLE);
            } else {
                rvRecyclerView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Every success is cast to OrderDetailBean, whatever its type, and redraws the screen.
     */
    @Override
    public void SuccessBack(int type, Object t) {
        detailBean = (OrderDetailBean) t;
        setData();
    }

    /**
     * Failures leave the screen as it was.
     */
    @Override
    public void FailBack(int type, String message) {

    }
}
