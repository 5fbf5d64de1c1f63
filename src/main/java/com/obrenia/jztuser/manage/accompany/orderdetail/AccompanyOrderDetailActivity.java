/*
 * Shows the details of one service order. The order id and service type come from the launch
 * intent. The presenter fetches the order, and SuccessBack stores the response and calls setData
 * to fill the screen. setData first fills every text, list and price from the order, then a switch
 * on the order status picks which sections, badge and price are shown. The activity stays
 * registered on the event bus from initListener until onDestroy, and reloads the same id when a
 * matching list event arrives.
 */
package com.obrenia.jztuser.manage.accompany.orderdetail;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.utils.AppHelper;
import com.zallalio.common.utils.ConvertUtils;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;
import com.zallalio.commonui.eventbus.IEvent;
import com.zallalio.commonui.eventbus.Subscribe;
import com.zallalio.commonui.helper.GlideHelper;
import com.zallalio.commonui.widgets.view.StateView;
import com.zallalio.rxhttp.bean.myapp.ServiceOrderDetail;

import java.io.Serializable;
import java.util.Arrays;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

@Route(path = "/accompany/order_detail")
public class AccompanyOrderDetailActivity extends BaseActivity<AccompanyOrderDetailPresenter> implements AccompanyOrderDetailContract.View {
    @BindView(R.id.ll_main)
    View         llMain;
    @BindView(R.id.iv_photo)
    ImageView    ivPhoto;
    @BindView(R.id.tv_service_name)
    TextView     tvServiceName;
    @BindView(R.id.tv_service_info)
    TextView     tvServiceInfo;
    @BindView(R.id.tv_old_price)
    TextView     tvOldPrice;
    @BindView(R.id.tv_new_price)
    TextView     tvNewPrice;
    @BindView(R.id.tv_new_price_info)
    TextView     tvNewPriceInfo;
    @BindView(R.id.iv_state)
    ImageView    ivState;
    @BindView(R.id.tv_order_no)
    TextView     tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView     tvOrderTime;
    @BindView(R.id.tv_order_call)
    TextView     tvOrderCall;
    @BindView(R.id.tv_order_address)
    TextView     tvOrderAddress;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_service_time)
    TextView     tvServiceTime;
    @BindView(R.id.ll_service_long)
    View         llServiceLong;
    @BindView(R.id.tv_service_long)
    TextView     tvServiceLong;
    @BindView(R.id.tv_type_hint)
    TextView     tvTypeHint;
    @BindView(R.id.tv_order_big)
    TextView     tvOrderBig;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.rv_waiter)
    RecyclerView rvWaiter;
    @BindView(R.id.ll_waiter)
    LinearLayout llWaiter;
    @BindView(R.id.tv_sign_time)
    TextView     tvSignTime;
    @BindView(R.id.tv_sign_address)
    TextView     tvSignAddress;
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.ll_sign_in)
    LinearLayout llSignIn;
    @BindView(R.id.tv_complete_time)
    TextView     tvCompleteTime;
    @BindView(R.id.tv_scan)
    TextView     tvScan;
    @BindView(R.id.rv_complete)
    RecyclerView rvComplete;
    @BindView(R.id.tv_complete_info)
    TextView     tvCompleteInfo;
    @BindView(R.id.ll_sign_over)
    LinearLayout llSignOver;
    @BindView(R.id.tv_evaluate_time)
    TextView     tvEvaluateTime;
    @BindView(R.id.mrb_evaluate)
    MaterialRatingBar mrbEvaluate;
    @BindView(R.id.tv_evaluate_info)
    TextView     tvEvaluateInfo;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.tv_evaluate)
    TextView     tvEvaluate;
    @BindView(R.id.sv_state)
    StateView    svState;

    private WaiterListAdapter waiterListAdapter;//服务人员集合
    private ImageListAdapter  startAdapter;//签到照片集合
    private ImageListAdapter  endAdapter;//完结照片集合

    /**
     * Order id used for the first load, for every bus-triggered reload and as the argument passed
     * to the evaluate screen.
     */
    private String id;
    /**
     * Service type from the intent, 0 when absent. It picks the title prefix, the price unit and
     * the label of the area row, and type 3 hides the duration row and drops the minute count from
     * the old price.
     */
    private int    type;
    /**
     * Latest response from the presenter. It is null until the first SuccessBack and is replaced
     * on every reload.
     */
    private ServiceOrderDetail detailBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_accompany_order_detail;
    }

    @Override
    protected void initParam() {
        // When both extras are present, "data" overrides "id", so callers may pass the order id
        // under either key.
        id = getIntent().getStringExtra("id");
        if (getIntent().hasExtra("data")) {
            id = getIntent().getStringExtra("data");
        }
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        // The title is the type's state name from AppHelper followed by the fixed "order details"
        // text.
        setToolbarTitle(AppHelper.getStateName(type) + "订单详情");
        setTitleBarType(1);
        // The whole content stays hidden until setData finds an order, so an empty response shows
        // no half-filled layout.
        llMain.setVisibility(View.GONE);
    }


    /**
     * Called only from setData when the response holds at least one waiter; otherwise rvWaiter is
     * left without an adapter. Each call builds a new adapter, so a reload starts from a fresh
     * list.
     */
    private void initWaiterRecyclerView() {
        waiterListAdapter = new WaiterListAdapter();
        rvWaiter.setLayoutManager(new LinearLayoutManager(this));
        rvWaiter.setHasFixedSize(true);
        rvWaiter.setAdapter(waiterListAdapter);
    }

    /**
     * Sign-in photos are laid out in a grid of four per row, each cell fed one URL string.
     */
    private void initStartRecyclerView() {
        startAdapter = new ImageListAdapter();
        rvSign.setLayoutManager(new GridLayoutManager(this,4));
        rvSign.setHasFixedSize(true);
        rvSign.setAdapter(startAdapter);
    }

    /**
     * Completion photos use the same four-column grid as the sign-in photos, with a separate
     * adapter instance.
     */
    private void initEndRecyclerView() {
        endAdapter = new ImageListAdapter();
        rvComplete.setLayoutManager(new GridLayoutManager(this,4));
        rvComplete.setHasFixedSize(true);
        rvComplete.setAdapter(endAdapter);
    }


    @Override
    protected void initListener() {
        //注册EventBus
        BusManager.getBus().register(this);
    }

    /**
     * The presenter is created only once, then the order for id is requested straight away, so id
     * must already be set by initParam. The answer returns through SuccessBack.
     */
    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new AccompanyOrderDetailPresenter(this);
        }
        this.mPresenter.serviceOrderDetail(id);
    }



    /**
     * Renders detailBean in two passes. Pass one writes all fields unconditionally, and pass two,
     * the status switch, overrides visibility and prices per status.
     */
    private void setData() {
        // Nothing is drawn without an order, and llMain then stays hidden as set in initView.
        if (detailBean != null && detailBean.getData().getOrder() != null) {
            ServiceOrderDetail.DetailInfo order = detailBean.getData().getOrder();
            llMain.setVisibility(View.VISIBLE);

            tvServiceName.setText(order.getServiceName());
            tvServiceInfo.setText(order.getSummary());
            if (!StringUtils.isEmpty(order.getServiceCoverImg())) {
                GlideHelper.setDefaultImage(order.getServiceCoverImg(), ivPhoto, 10);
            }
            // The price is parsed as a float, defaulting to 0 when unparsable. Example: price
            // "120", minute 60, type 1 gives "¥120.00/60" plus the unit; with type 3 it gives
            // "¥120.00/" plus the unit.
            tvOldPrice.setText("¥" + String.format("%.2f", ConvertUtils.string2float(order.getServicePrice(), 0)) + "/" + (type != 3 ? order.getServiceMinute() : "") + AppHelper.getStateUnit(type));
            // The list price is struck through by default; statuses 1 and 7 remove the strike
            // because no second price is shown there.
            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The budget amount is shown first. Statuses 4, 5 and 6 replace it with the actual
            // amount.
            tvNewPrice.setText("¥" + String.format("%.2f", ConvertUtils.string2float(order.getBugdetMoney(), 0)));
            tvOrderNo.setText(order.getOrderNo());
            tvOrderTime.setText(order.getCreateDate());
            tvOrderCall.setText(order.getPhone());
            tvOrderAddress.setText(order.getAddress());
            tvServiceTime.setText(order.getServiceTime());
            // Duration is shown in minutes here. Statuses 1 and 7 overwrite it below with the
            // ordered minute count and the type's unit.
            tvServiceLong.setText(order.getServiceDuration() + "分钟");
            llServiceLong.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
            // The area is the default content of this row. Type 2 replaces it with the attention
            // text, and an unmatched type keeps the layout's label.
            tvOrderBig.setText(order.getArea());
            switch (type) {
                case 1:
                    tvTypeHint.setText("房屋面积:");
                    break;
                case 2:
                    tvTypeHint.setText("注意事项:");
                    tvOrderBig.setText(order.getAttention());
                    break;
                case 3:
                    tvTypeHint.setText("陪诊科室:");
                    break;

            }


            // The waiter list is bound only when non-empty, so an empty list leaves the row
            // without an adapter.
            if (detailBean.getData().getWaiterList() != null && detailBean.getData().getWaiterList().size() > 0) {
                initWaiterRecyclerView();
                waiterListAdapter.setNewData(detailBean.getData().getWaiterList());
            }


            tvSignTime.setText(order.getStartTime());
            tvSignAddress.setText(order.getStartAddress());
            // Image URLs arrive as one comma-joined string. "a.jpg,b.jpg" gives two cells, while a
            // string of only commas such as ",," splits to length 0 and is skipped.
            if (!StringUtils.isEmpty(order.getStartImg()) && order.getStartImg().split(",").length > 0) {
                initStartRecyclerView();
                startAdapter.setNewData(Arrays.asList(order.getStartImg().split(",")));
            }


            tvCompleteTime.setText(order.getEndTime());
            // Only the exact string "1" shows "yes"; null or any other value shows "no".
            tvScan.setText("1".equals(order.getTask()) ? "是" : "否");
            if (!StringUtils.isEmpty(order.getEndImg()) && order.getEndImg().split(",").length > 0) {
                initEndRecyclerView();
                endAdapter.setNewData(Arrays.asList(order.getEndImg().split(",")));
            }


            tvCompleteInfo.setText(order.getFinshContent());
            tvEvaluateTime.setText(order.getCommentTime());
            tvEvaluateInfo.setText(order.getComment());
            // The score is parsed as an int, defaulting to 0, then scaled by 0.2 and rounded.
            // Example: "80" gives 16, and "23" gives 4.6, which rounds to 5.
            mrbEvaluate.setProgress(Math.round(ConvertUtils.string2int(order.getScore(), 0) * 0.2f));
            // Hidden for every status, then shown again only in case 5.
            tvEvaluate.setVisibility(View.GONE);
            //处理状态
            switch (order.getStatus()) {
                case 1://待分配
                    svState.setData("待分配", "#F5AB5B", "#ffffff");
                    // With no actual price to compare against, the strike-through added above is
                    // cleared.
                    tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    tvNewPrice.setVisibility(View.GONE);
                    tvNewPriceInfo.setVisibility(View.GONE);
                    ivState.setImageResource(R.mipmap.label_img_allocated);
                    llOrder.setVisibility(View.VISIBLE);
                    llService.setVisibility(View.GONE);
                    llWaiter.setVisibility(View.GONE);
                    llSignIn.setVisibility(View.GONE);
                    llSignOver.setVisibility(View.GONE);
                    llEvaluate.setVisibility(View.GONE);
                    // For an unassigned order, the duration row shows the ordered minutes with the
                    // type's unit instead of the minutes-only text.
                    tvServiceLong.setText(order.getServiceMinute() + AppHelper.getStateUnit(type));
                    break;
                case 7://已取消
                    svState.setData("已取消", "#E2E2E2", "#ffffff");
                    tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    tvNewPrice.setVisibility(View.GONE);
                    tvNewPriceInfo.setVisibility(View.GONE);
                    ivState.setImageResource(R.mipmap.label_img_cancel);
                    llOrder.setVisibility(View.VISIBLE);
                    llService.setVisibility(View.GONE);
                    llWaiter.setVisibility(View.GONE);
                    llSignIn.setVisibility(View.GONE);
                    llSignOver.setVisibility(View.GONE);
                    llEvaluate.setVisibility(View.GONE);
                    tvServiceLong.setText(order.getServiceMinute() + AppHelper.getStateUnit(type));
                    break;
                // Waiters are known but no sign-in has happened, so only the order, service and
                // waiter sections show.
                case 2:
                    svState.setData("待服务", "#19C7BA", "#ffffff");
                    ivState.setImageResource(R.mipmap.label_img_service);
                    llOrder.setVisibility(View.VISIBLE);
                    llService.setVisibility(View.VISIBLE);
                    llWaiter.setVisibility(View.VISIBLE);
                    llSignIn.setVisibility(View.GONE);
                    llSignOver.setVisibility(View.GONE);
                    llEvaluate.setVisibility(View.GONE);
                    break;
                // The same label as status 2 is used, but the sign-in section and a different
                // badge are added.
                case 3:
                    svState.setData("待服务", "#19C7BA", "#ffffff");
                    ivState.setImageResource(R.mipmap.label_img_sign);
                    llOrder.setVisibility(View.VISIBLE);
                    llService.setVisibility(View.VISIBLE);
                    llWaiter.setVisibility(View.VISIBLE);
                    llSignIn.setVisibility(View.VISIBLE);
                    llSignOver.setVisibility(View.GONE);
                    llEvaluate.setVisibility(View.GONE);
                    break;
                case 4:
                    svState.setData("已完成", "#5FB8FF", "#ffffff");
                    ivState.setImageResource(R.mipmap.label_img_complete);
                    llOrder.setVisibility(View.VISIBLE);
                    llService.setVisibility(View.VISIBLE);
                    llWaiter.setVisibility(View.VISIBLE);
                    llSignIn.setVisibility(View.VISIBLE);
                    llSignOver.setVisibility(View.VISIBLE);
                    llEvaluate.setVisibility(View.GONE);
                    // Once finished, the actual amount replaces the budget, and the note under the
                    // new price is hidden.
                    tvNewPrice.setText("¥" + String.format("%.2f", ConvertUtils.string2float(order.getFactMoney(), 0)));
                    tvNewPriceInfo.setVisibility(View.GONE);
                    break;

                case 5:
                    svState.setData("已付款", "#E2E2E2", "#ffffff");
                    ivState.setImageResource(R.mipmap.label_img_deduction);
                    llOrder.setVisibility(View.VISIBLE);
                    llService.setVisibility(View.VISIBLE);
                    llWaiter.setVisibility(View.VISIBLE);
                    llSignIn.setVisibility(View.VISIBLE);
                    llSignOver.setVisibility(View.VISIBLE);
                    llEvaluate.setVisibility(View.GONE);
                    // This is the only status that offers the evaluate button.
                    tvEvaluate.setVisibility(View.VISIBLE);
                    tvNewPrice.setText("¥" + String.format("%.2f", ConvertUtils.string2float(order.getFactMoney(), 0)));
                    tvNewPriceInfo.setVisibility(View.GONE);
                    break;
                case 6:
                    svState.setData("已评价", "#E2E2E2", "#ffffff");
                    ivState.setImageResource(R.mipmap.label_img_evaluate);
                    llOrder.setVisibility(View.VISIBLE);
                    llService.setVisibility(View.VISIBLE);
                    llWaiter.setVisibility(View.VISIBLE);
                    llSignIn.setVisibility(View.VISIBLE);
                    llSignOver.setVisibility(View.VISIBLE);
                    // Only an evaluated order shows the rating section, filled earlier from score,
                    // comment and comment time.
                    llEvaluate.setVisibility(View.VISIBLE);
                    tvNewPrice.setText("¥" + String.format("%.2f", ConvertUtils.string2float(order.getFactMoney(), 0)));
                    tvNewPriceInfo.setVisibility(View.GONE);
                    break;
            }
        }
    }


    @Override
    public void SuccessBack(int code, Object object) {
        // The response object is cast without a check, so the presenter must deliver a
        // ServiceOrderDetail here.
        detailBean = (ServiceOrderDetail) object;
        setData();
    }

    @Override
    public void FailBack(int code, String message) {

    }

    @OnClick(R.id.tv_evaluate)
    @Override
    public void onViewClicked(View view) {
        // The button is visible only after a status-5 load, so detailBean is set. The waiter list
        // is passed as a Serializable extra, which requires the list's runtime type to implement
        // Serializable.
        ARouter.getInstance().build("/accompany/evaluate")
                .withString("id", id)
                .withSerializable("waiter", (Serializable) detailBean.getData().getWaiterList())
                .navigation();
        // The base handler still runs after navigation starts.
        super.onViewClicked(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initListener so the bus drops this activity once it
        // is destroyed.
        BusManager.getBus().unregister(this);
    }


    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event != null && event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            // Only "acorderlist" events of type 5 or 3 trigger a reload, and the reload re-fetches
            // the same id so setData redraws with the new status.
            if (activityEvent.getRouterValue().equals("acorderlist") &&
                    (activityEvent.getType() == 5 || activityEvent.getType() == 3)) {
                //刷新
                this.mPresenter.serviceOrderDetail(id);
            }
        }
    }
}
