/*
 * Shows one meal order fetched by the "id" extra. A reply with code 1 fills the header views,
 * stores the order in data, and loads its sub-order rows into the adapter. The bottom button
 * either offers a phone call or, after a confirm dialog, sends a cancel request. That reply comes
 * back as code 2, which shows a toast, sets the application's refresh flag, returns result 101 and
 * closes the screen. Clicks read data, so they assume the first reply has already arrived.
 */
package com.obrenia.jztuser.tab3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.helper.listener.OnClickListener;
import com.obrenia.helper.util.CallUtil;
import com.obrenia.helper.util.DataUtil;
import com.obrenia.helper.util.FrescoUtil;
import com.obrenia.helper.util.ToastUtil;
import com.obrenia.jztuser.JztUserApplication;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.bean.InnerBean;
import com.obrenia.jztuser.bean.ServiceBean;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;
import com.obrenia.jztuser.utils.AppHelper;
import com.obrenia.jztuser.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class InnerActivity extends BaseActivity {
    @BindView(R.id.ry_outermost)
    RecyclerView ryOutermost;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.sdv_meal)
    SimpleDraweeView sdvMeal;
    @BindView(R.id.tv_monthly_meal)
    TextView tvMonthlyMeal;
    @BindView(R.id.tv_meal_price)
    TextView tvMealPrice;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Each entry is one row of the list and holds that row's meal sub-orders. The same list object
     * is handed to the adapter and later cleared and refilled in place, followed by
     * notifyDataSetChanged.
     */
    private List<List<InnerBean>> list = new ArrayList<>();
    private InnerAdapter adapter;
    /**
     * Order from the latest code 1 reply; it stays null until that reply arrives.
     */
    private ServiceBean data;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle("助餐订单详情");
        initView();
    }

    private void initView() {
        setLayoutManager(ryOutermost, LinearLayoutManager.VERTICAL, true);
        adapter = new InnerAdapter(this, R.layout.item_inner, list);
        ryOutermost.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        WebServiceApi.getInstance().newMealInfoRequest(getIntent().getStringExtra("id"), this, 1);
    }

    @OnClick(R.id.tv_cancel)
    void OnClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            // Status "1" shows a dialog for calling the fixed number, and confirming places the
            // call. Any other status asks for confirmation and then sends the request in http().
            if(data.getStatus().equals("1")){
                DialogUtils.getInstance().callDlg(this, 1, "4000000000", new com.obrenia.helper.listener.OnClickListener() {
                    @Override
                    public void click(View view, int value) {
                        CallUtil.call(InnerActivity.this, "4000000000");
                    }
                });
            }else {
                DialogUtils.getInstance().showHintDlg(this, (data.getStatus().equals("1")) ? "确认取消该订单?" : "确认删除该订单?", new OnClickListener() {
                    @Override
                    public void click(View view, int value) {
                        http();
                    }
                });
            }
        }
    }

    private void http() {
        DialogUtils.getInstance().show("", this);
        // Shows the progress dialog, then sends the order id with "1" for type "1" and "2" for
        // every other type. The reply arrives as code 2, where the dialog is dismissed.
        WebServiceApi.getInstance().cancelMealOrderRequest(data.id, data.getType().equals("1") ? "1" : "2", this, 2);
    }

    @Override
    public void OnSuccessData(APIResponse result, Integer apiCode) {
        super.OnSuccessData(result, apiCode);
        if (apiCode == 1) {
            data = result.data.order;
            // The create date keeps its first 16 characters with dashes turned to dots, so
            // yyyy-MM-dd HH:mm:ss becomes yyyy.MM.dd HH:mm. An empty date leaves that part blank.
            tvOrderNumber.setText("订单号:" + data.getOrderNo() + "\n下单时间:" + (TextUtils.isEmpty(data.getCreateDate()) ? "" : data.getCreateDate().substring(0, 16).replace("-", ".")));
            FrescoUtil.setImg(this, sdvMeal, data.getImg());
            // Types "1" and "2" pick their own labels, and every other type falls to the third
            // label.
            tvMonthlyMeal.setText(data.getType().equals("1") ? "日套餐" : data.getType().equals("2") ? "周套餐" : "月套餐");
            // The price is parsed as a double and passed through DataUtil.String2Dot after a ¥
            // sign. An empty price leaves the view's text unchanged.
            if (!TextUtils.isEmpty(data.getPrice()))
                tvMealPrice.setText("¥" + DataUtil.String2Dot(Double.parseDouble(data.getPrice())));
            tvTerm.setText("预定: "+data.getCycle());
            tvType.setText(StringUtils.isEmpty(data.getTypeStr()) ? "" : ("类型: " + AppHelper.getMealType(data.getTypeStr())));

            // Status "2" hides the button. Status "1" labels it for cancelling, and any other
            // status labels it for deleting.
            tvCancel.setVisibility(data.getStatus().equals("2") ? View.GONE : View.VISIBLE);
            tvCancel.setText(data.getStatus().equals("1") ? "取消订单" : "删除订单");
            list.clear();
            // A null sub-order list leaves the rows empty after the clear above.
            if (result.data.subOrderList != null)
                list.addAll(result.data.subOrderList);
            adapter.notifyDataSetChanged();
        } else if (apiCode == 2) {
            DialogUtils.getInstance().cancel();
            ToastUtil.showToast(this, data.getStatus().equals("1") ? "订单取消成功" : "订单删除成功", Toast.LENGTH_SHORT);
            // The shared refresh flag and result code 101 are both set before finish, so they are
            // in place when this screen closes.
            JztUserApplication.getInstance().isRefreshData = true;
            setResult(101);
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_meal_details;
    }
}
