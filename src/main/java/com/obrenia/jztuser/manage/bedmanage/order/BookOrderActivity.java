/*
 * Shows the order form for booking a bed: a header with the dates, item name, description and
 * phone, occupant and ID-card inputs, a list of the chosen fee items, and a price summary. The
 * data comes only from the launching intent and shared preferences, and refresh and load-more are
 * switched off. On submit it validates the three inputs. It then passes them, with the bed id and
 * chosen time, to BookOrderPresenter.genOrderBed. SuccessBack opens the success screen and closes
 * this one with result 101.
 */
package com.obrenia.jztuser.manage.bedmanage.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obrenia.jztuser.R;
import com.zallalio.common.utils.ConvertUtils;
import com.zallalio.commonui.base.SmartListActivity;
import com.zallalio.commonui.utils.DateTimeUtil;
import com.zallalio.commonui.utils.validation.ValidationHelper;
import com.zallalio.commonui.utils.validation.validationtype.EmptyValidate;
import com.zallalio.commonui.utils.validation.validationtype.IDNumberValidate;
import com.zallalio.commonui.utils.validation.validationtype.PhoneValidate;
import com.zallalio.rxhttp.bean.myapp.BedAmount;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Route(path = "/bed/bed_book_order")
public class BookOrderActivity extends SmartListActivity<BookOrderPresenter, BookOrderAdapter> implements BookOrderContract.View {

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private View headerView;
    private String id;
    private String name;
    private String content;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_name;
    private TextView tv_content;
    private TextView tv_exp;
    private TextView tv_imp;
    private TextView tv_my;
    private EditText et_phone;
    private EditText et_patient;
    private EditText et_idcard;
    /**
     * Fee items passed in by the caller; may be null, which setData treats as no items.
     */
    private List<BedAmount.DataBean> list;
    /**
     * Raw chosen start time from the intent; sent unchanged with the order and parsed as
     * yyyy-MM-dd only for display.
     */
    private String selctTime;
    private ValidationHelper validationHelper;

    @Override
    protected void initParam() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        content = getIntent().getStringExtra("content");
        selctTime = getIntent().getStringExtra("time");
        // Unchecked cast of the serializable extra; a missing extra leaves the list null.
        list = (List<BedAmount.DataBean>) getIntent().getSerializableExtra("list");
    }

    @Override
    protected void initView() {
        // The adapter must exist before initTopView adds the header to it and before setNewData
        // below.
        adapter = new BookOrderAdapter();
        super.initView();
        setToolbarTitle("提交订单");
        setTitleBarType(1);
        // Must run before initValidate and setSelectTime, which read the input and date views this
        // looks up.
        initTopView();
        adapter.setNewData(list);
        // Both gestures are disabled, so the list only ever shows the intent's items.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        tvSubmit.setText("提交订单");
        initValidate();
        setData();
        setSelectTime();
    }

    private void initTopView() {
        // The guard keeps the header from being inflated and added to the adapter more than once.
        if (headerView == null) {
            headerView = View.inflate(this, R.layout.top_book_order, null);
            headerView.setFocusable(true);
            headerView.setFocusableInTouchMode(true);
            headerView.requestFocus();
            tv_start_time = headerView.findViewById(R.id.tv_start_time);
            tv_end_time = headerView.findViewById(R.id.tv_end_time);
            tv_name = headerView.findViewById(R.id.tv_name);
            tv_content = headerView.findViewById(R.id.tv_content);
            tv_exp = headerView.findViewById(R.id.tv_exp);
            tv_imp = headerView.findViewById(R.id.tv_imp);
            tv_my = headerView.findViewById(R.id.tv_my);
            et_phone = headerView.findViewById(R.id.et_phone);
            et_patient = headerView.findViewById(R.id.et_patient);
            et_idcard = headerView.findViewById(R.id.et_idcard);
            // The account holder's name and phone come from the app's shared preferences store;
            // the phone only prefills the field and can be edited.
            tv_my.setText(SPUtils.getInstance("JztUser").getString("name"));
            tv_name.setText(StringUtils.isEmpty(name) ? "" : name);
            tv_content.setText(StringUtils.isEmpty(content) ? "" : content);

            adapter.addHeaderView(headerView);

            et_phone.setText(SPUtils.getInstance("JztUser").getString("phone"));

        }
    }

    private void initValidate() {
        validationHelper = new ValidationHelper();

        // Each field's empty check is added before its format check: phone, then occupant (empty
        // check only), then ID card; onViewClicked runs them through validate().
        validationHelper.addValidation(new EmptyValidate(et_phone, "", "手机号")).addValidation(new PhoneValidate(et_phone, "", "手机号"))
                .addValidation(new EmptyValidate(et_patient, "", "入住人")).addValidation(new EmptyValidate(et_idcard, "", "身份证"))
                .addValidation(new IDNumberValidate(et_idcard, "", "身份证"));

    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            // Both listeners delegate to the presenter but stay idle while initView keeps the
            // gestures disabled.
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }
    }

    @Override
    protected void initPresenter() {
        refresh();
    }


    /**
     * Creates the presenter lazily, so initPresenter and onReloadClick share one instance.
     */
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new BookOrderPresenter(this);
        }
        mPresenter.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_order;
    }

    @Override
    protected void onReloadClick(View view, int position) {
        refresh();
    }

    @Override
    public void setData(int tag, Object o, boolean isLoadMore) {

    }

    /**
     * 设置价格
     */
    private void setData() {

        // Joins item names with '+' and sums each item's amount times three, with 0 as the parse
        // default. Example: items A at "100" and B at "50.5" give "(A+B) × 3" and 300 + 151.5 =
        // 451.50; no items give "() × 3" and 0.00.
        String info = "(";
        float price = 0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                info += i > 0 ? "+" : "";
                info += list.get(i).getItemName();
                price = price + (ConvertUtils.string2float(list.get(i).getItemAmount(), 0.0F) * 3);
            }
        }
        info += ")";

        tvInfo.setText(info + " × " + "3");

        tvPrice.setText(String.format("%.2f", price));
        // The total shows the same figure as the subtotal, which equals the sum of the row prices
        // BookOrderAdapter shows.
        tvAllPrice.setText(String.format("%.2f", price) + "元");

    }

    /**
     * 设置时间
     */
    private void setSelectTime() {
        // A value shorter than the ten characters of yyyy-MM-dd can hold no full date, so both
        // date views keep their layout text.
        if (selctTime.length() < 10)
            return;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Any failure while parsing or formatting is swallowed and leaves both date views
        // unchanged.
        try {
            // SimpleDateFormat parses from the start and ignores trailing text, so a value with a
            // time part still yields the day.
            Date date = TimeUtils.string2Date(selctTime, simpleDateFormat);
            Date date1 = DateTimeUtil.dateAdd(date, 3, 2);
            tv_start_time.setText(TimeUtils.date2String(date, simpleDateFormat));
            tv_end_time.setText(TimeUtils.date2String(date1, simpleDateFormat));


        } catch (Exception e) {
        }
    }


    @Override
    public void SuccessBack(int tag, Object bean) {
        // The success screen gets state 5 as its "state" extra; result code 101 is set before
        // finishing so the launching screen receives it.
        ARouter.getInstance().build("/order/order_submit_success").withInt("state", 5).navigation();
        setResult(101);
        finish();
    }

    @Override
    public void FailBack(int flag, String msg) {

    }

    @OnClick({R.id.tv_submit})
    @Override
    public void onViewClicked(View view) {
        // The order is sent only when every registered validation passes, with the field texts as
        // typed plus the intent's id and raw time.
        if (validationHelper.validate()) {
            mPresenter.genOrderBed(et_phone.getText().toString(), et_patient.getText().toString(), et_idcard.getText().toString(),
                    id, selctTime);
        }
        super.onViewClicked(view);

    }
}
