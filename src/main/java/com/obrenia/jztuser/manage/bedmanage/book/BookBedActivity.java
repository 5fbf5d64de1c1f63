/*
 * Shows a bed booking summary priced for three months. The header shows the saved address, the bed
 * name and description, and check-in and leaving dates built from the chosen start date. The list
 * shows one fee row per cost item from the server, and the footer adds up three times each monthly
 * amount. The presenter loads the cost items for the bed id and start date. The date picker and
 * the order screen both reply on request code 100, and going back hands the current selection to
 * the caller with result 102.
 */
package com.obrenia.jztuser.manage.bedmanage.book;

import android.content.Intent;
import android.view.View;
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
import com.zallalio.rxhttp.bean.myapp.BedAmount;
import com.zallalio.rxhttp.bean.myapp.BedBookDateBean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Route(path = "/bed/bed_book_bed")
public class BookBedActivity extends SmartListActivity<BookBedPresenter, BookBedAdapter> implements BookBedContract.View {

    private View headerView;
    private TextView tv_address;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_start_week;
    private TextView tv_end_week;
    private TextView tv_name;
    private TextView tv_content;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private String id;
    private String name;
    private String content;
    /**
     * Start date from the caller. setSelectTime uses it only when it has at least 10 characters,
     * and parses it as yyyy-MM-dd.
     */
    private String selectTime;
    /**
     * Cost items from the last non-null load. They are kept when a later result is null and are
     * passed to the order screen on submit.
     */
    private List<BedAmount.DataBean> list;
    /**
     * Passed on to the date picker; while it is null, tapping the date row does nothing.
     */
    private BedBookDateBean dateBean;
    private View rl_time;
    /**
     * Grid position of the chosen date. It goes to the picker, comes back from it and is returned
     * to the caller, so the same cell can be shown as selected again.
     */
    private int selectRow = 0;
    private int selectCol = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_bed;
    }

    @Override
    protected void initParam() {
        // Every value comes from the launching intent; selectRow and selectCol fall back to 0 when
        // missing.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        content = getIntent().getStringExtra("content");
        selectTime = getIntent().getStringExtra("time");
        dateBean = (BedBookDateBean) getIntent().getSerializableExtra("dateBean");
        selectRow = getIntent().getIntExtra("selectRow", 0);
        selectCol = getIntent().getIntExtra("selectCol", 0);
    }

    @Override
    protected void initView() {
        // Created before super.initView() and before initTopView(), which adds the header to this
        // adapter.
        adapter = new BookBedAdapter();
        super.initView();

        setToolbarTitle("预约床位");
        setAppBarBackImage(R.mipmap.appointmentbed_img_bg_top);

        // Must run before setSelectTime(), which writes to the header date views assigned here.
        initTopView();
        // The cost items are requested without paging, so only pull-to-refresh stays on.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能)
        setSelectTime();


        // The toolbar arrow takes the same path as the back key, so both return the current
        // selection.
        mToolbar.setNavigationOnClickListener(v -> setBack());

    }

    /**
     * 初始化
     */
    private void initTopView() {
        // Keeps the header from being inflated and added to the adapter a second time.
        if (headerView == null) {
            headerView = View.inflate(this, R.layout.top_book_beds, null);
            headerView.setFocusable(true);
            headerView.setFocusableInTouchMode(true);
            headerView.requestFocus();

            tv_address = (TextView) headerView.findViewById(R.id.tv_address);
            tv_start_time = (TextView) headerView.findViewById(R.id.tv_start_time);
            tv_end_time = (TextView) headerView.findViewById(R.id.tv_end_time);
            tv_start_week = (TextView) headerView.findViewById(R.id.tv_start_week);
            tv_end_week = (TextView) headerView.findViewById(R.id.tv_end_week);
            tv_name = (TextView) headerView.findViewById(R.id.tv_name);
            tv_content = (TextView) headerView.findViewById(R.id.tv_content);

            rl_time = headerView.findViewById(R.id.rl_time);

            // Opens the date picker at the current row and column; its reply arrives in
            // onActivityResult with request code 100.
            rl_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dateBean != null) {
                        ARouter.getInstance()
                                .build("/bed/bed_booking_date")
                                .withSerializable("dateBean", dateBean)
                                .withInt("selectRow", selectRow)
                                .withInt("selectCol", selectCol)
                                .navigation(BookBedActivity.this, 100);
                    }
                }
            });
            // The address is read from the JztUser preferences, not from the intent.
            tv_address.setText(SPUtils.getInstance("JztUser").getString("address"));
            tv_name.setText(StringUtils.isEmpty(name) ? "" : name);
            tv_content.setText(StringUtils.isEmpty(content) ? "" : content);
            adapter.addHeaderView(headerView);
        }
    }

    @Override
    protected void initListener() {
        if (null != refreshLayout) {
            // Pull-to-refresh calls the presenter directly, so it reuses the id and date last
            // pushed by refresh(), not a date picked since then.
            refreshLayout.setOnRefreshListener(refreshLayout -> ((BookBedPresenter) mPresenter).refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> ((BookBedPresenter) mPresenter).loadMore());
        }
    }

    @Override
    protected void initPresenter() {
        // Loading starts here; refresh() creates the presenter the first time it runs.
        refresh();
    }

    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new BookBedPresenter(this);
        }
        // The id and selectTime are pushed before every load, so a reload through this method
        // sends the current date.
        mPresenter.setId(id)
                .setSelctTime(selectTime)
                .refresh();
    }

    @Override
    protected void onReloadClick(View v, int id) {
        refresh();
    }


    @Override
    public void onBackPressed() {
        setBack();
    }

    /**
     * Result 102 returns the current date and grid position to the caller even when nothing was
     * booked.
     */
    private void setBack() {
        Intent intent = new Intent();
        intent.putExtra("selectTime", selectTime);
        intent.putExtra("selectRow", selectRow);
        intent.putExtra("selectCol", selectCol);
        setResult(102, intent);
        finish();
    }

    @Override
    public void setData(int pageSize, Object result, boolean nextPage) {
        // A null result keeps the previous list. An empty list is passed on as null.
        if (result != null) {
            BedAmount bedAmount = (BedAmount) result;
            list = bedAmount.getData();
            setData();
        }
        setLoadDataResult(adapter,
                list != null && list.size() > 0 ? list : null,
                pageSize, nextPage);
    }

    @Override
    public void SuccessBack(int requestCode, Object object) {

    }

    @Override
    public void FailBack(int requestCode, String errMsg) {
    }

    /**
     * Builds the footer from the list: the names joined with + inside parentheses, and the sum of
     * three times each monthly amount. For item A at "100" and item B at "50.5" it shows "(A+B) ×
     * 3" and 3×100 + 3×50.5 = 451.50. An empty list gives "() × 3" and 0.00.
     */
    private void setData() {
        String value = "(";
        float price = 0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // value starts as "(", so the first name gets no + before it.
                value += (value.length() > 1 ? "+" : "") + list.get(i).getItemName();
                // string2float is given 0 as its fallback value.
                price = price + (3 * ConvertUtils.string2float(list.get(i).getItemAmount(), 0));
            }
        }
        value += ")";
        tvInfo.setText(value + " × 3");
        tvPrice.setText(String.format("%.2f", price));
        tvAllPrice.setText(String.format("%.2f", price) + "元");
    }

    private void setSelectTime() {
        // A shorter string leaves the date views as they are, and a parse failure is caught and
        // ignored the same way.
        if (selectTime.length() >= 10) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date start = TimeUtils.string2Date(selectTime, format);
                // The leaving date is worked out from the start date by DateTimeUtil.dateAdd. Both
                // dates are shown as yyyy-MM-dd with the Chinese weekday.
                Date end = DateTimeUtil.dateAdd(start, 3, 2);
                tv_start_time.setText(TimeUtils.date2String(start, format));
                tv_end_time.setText(TimeUtils.date2String(end, format));
                tv_start_week.setText("入住 " + TimeUtils.getChineseWeek(start));
                tv_end_week.setText("离开 " + TimeUtils.getChineseWeek(end));
            } catch (Exception e) {

            }
        }
    }

    @Override
    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // Opens the order screen with the loaded cost items; if it replies with 101, this screen
        // closes as well.
        ARouter.getInstance()
                .build("/bed/bed_book_order")
                .withString("id", id)
                .withString("name", name)
                .withString("content", content)
                .withString("time", selectTime)
                .withSerializable("list", (Serializable) list)
                .navigation(this, 100);
        super.onViewClicked(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 serves both the date picker (result 100) and the order screen (result
        // 101).
        if (requestCode == 100 && resultCode == 100) {
            // A new date updates only the header; the cost list is not reloaded here.
            if (data.hasExtra("selectTime")) {
                selectTime = data.getStringExtra("selectTime");
                selectRow = data.getIntExtra("selectRow", 0);
                selectCol = data.getIntExtra("selectCol", 0);
                setSelectTime();
            }
        } else if (requestCode == 100 && resultCode == 101) {//预约界面提交成功
            setResult(101);
            finish();
        }
    }
}
