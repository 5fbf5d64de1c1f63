/*
 * Shows one bed booking order. The order id arrives as the "id" intent extra, and initPresenter
 * passes it to BedOrderDetailPresenter.detailsBed. The response comes back through SuccessBack,
 * which stores the DataBean in detailBean and fills the screen through setData. Most text fields
 * take bean values directly, but the department is read from shared preferences. The four cost
 * lines are built as pairs of TextViews in two parallel columns, and a click on the ask view goes
 * to onViewClicked.
 */
package com.obrenia.jztuser.manage.order.bed;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseHelper;
import com.obrenia.jztuser.constant.Constant;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.utils.ViewUtil;
import com.zallalio.rxhttp.bean.myapp.BedOrderDetailBean;

@Route(path = "/order/bed_detail")
public class BedOrderDetailActivity extends BaseActivity<BedOrderDetailPresenter> implements BedOrderDetailContract.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.tv_imp)
    TextView tvImp;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_time)
    TextView tvBookTime;
    @BindView(R.id.tv_book_phone)
    TextView tvBookPhone;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_bed_number)
    TextView tvBedNumber;
    @BindView(R.id.tv_bed_address)
    TextView tvBedAddress;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_price_name)
    LinearLayout llPriceName;
    @BindView(R.id.ll_price_value)
    LinearLayout llPriceValue;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    /**
     * Order number taken from the intent. A null or empty value means no detail request is sent.
     */
    private String id;
    /**
     * Latest response payload, replaced on each successful detail request and read only by
     * setData.
     */
    private BedOrderDetailBean.DataBean detailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bed_order_detail;
    }

    @Override
    protected void initParam() {
        // Must be set before initPresenter runs, because that method decides from this value
        // whether to request the details.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        setToolbarTitle("订单详情");
        setTitleBarType(1);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        // 创建presenter
        if (mPresenter == null) {
            mPresenter = new BedOrderDetailPresenter(this);
        }
        // The presenter is created either way, but the network call is skipped when there is no
        // id, so the layout keeps its default texts.
        if (!StringUtils.isEmpty(id)) {
            mPresenter.detailsBed(id);
        }
    }

    private void setData() {
        // Guards against a response whose getData() is null.
        if (detailBean == null) {
            return;
        }
        String content = detailBean.getServeDescribe();
        tvName.setText(detailBean.getServeName());
        tvContent.setText(content);
        tvExp.setVisibility(View.VISIBLE);
        tvImp.setVisibility(View.GONE);
        tvBookName.setText(detailBean.getReserveName());
        tvBookTime.setText(detailBean.getCreateTime());
        tvBookPhone.setText(detailBean.getReservePhone());
        tvPatientName.setText(detailBean.getCheckInName());
        tvIdcard.setText(detailBean.getCheckInIdCard());
        // The department is not part of the order bean. It comes from the "deptName" preference
        // stored under Constant.SP_NAME.
        tvDept.setText(SPUtils.getInstance(Constant.SP_NAME).getString("deptName"));
        tvBedNumber.setText(detailBean.getBedNo());
        tvBedAddress.setText(detailBean.getBedDescribe());
        // Keeps only the first 10 characters, so a "yyyy-MM-dd HH:mm:ss" value shows as
        // "yyyy-MM-dd". A value of 10 or fewer characters shows blank rather than whole. The end
        // time below follows the same rule.
        tvStartTime.setText(detailBean.getBookingTime().length() > 10 ? detailBean.getBookingTime().substring(0, 10) : "");
        tvEndTime.setText(detailBean.getActualLeaveTime().length() > 10 ? detailBean.getActualLeaveTime().substring(0, 10) : "");
        // The 10dp gap is converted to pixels once and used for every row after the first.
        int margin = ConvertUtils.dp2px(10);
        // 价格
        String[] names = new String[]{"特殊护理", "床位费", "伙食费", "水电费"};
        String[] values = new String[]{detailBean.getServeCost(), detailBean.getBedCost(), detailBean.getFoodCost(), detailBean.getHydropowerCost()};
        // The names and values arrays are paired by index, so a new cost line needs an entry added
        // to both at the same position.
        for (int i = 0; i < names.length; i++) {
            TextView tvName = new TextView(this);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvName.setTextColor(ContextCompat.getColor(this, R.color.text_color_im_top));
            tvName.setText(names[i] + ":");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only rows after the first get a top gap. With four rows, row 0 sits flush and rows 1
            // to 3 each sit 10dp below the previous one.
            if (i > 0) {
                layoutParams.setMargins(0, margin, 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            tvName.setLayoutParams(layoutParams);
            llPriceName.addView(tvName);

            TextView tvValue = new TextView(this);
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvValue.setTextColor(ContextCompat.getColor(this, R.color.text_color_im_top));
            // The name view and the value view of a row share one LayoutParams, so both columns
            // get the same margins and stay level. For example, a bed cost of "120" shows as
            // "120元".
            tvValue.setText(values[i] + "元");
            tvValue.setLayoutParams(layoutParams);
            llPriceValue.addView(tvValue);
        }

        // The expand view was made visible and the collapse view hidden above, before the
        // description, 12 and the three views go to ViewUtil.setViewExpImp.
        ViewUtil.setViewExpImp(content, 12, tvContent, tvExp, tvImp);
    }


    @Override
    public void SuccessBack(int what, Object data) {
        // The only request this activity sends is detailsBed, so every success payload is treated
        // as a BedOrderDetailBean whatever the value of what.
        detailBean = ((BedOrderDetailBean) data).getData();
        setData();
    }

    @Override
    public void FailBack(int what, String error) {

    }

    @OnClick({R.id.tv_ask})
    @Override
    public void onViewClicked(View view) {
        // Only tv_ask is bound to this method. BaseHelper.call runs first, then the base class
        // handler gets the same view.
        BaseHelper.call(this);
        super.onViewClicked(view);
    }
}
