/*
 * Shows the bookable bed services as a list under a header that displays the check-in and leave
 * dates. At start it asks the presenter for two things: the service list, which arrives in
 * setData, and the bookable dates, which arrive in SuccessBack. The first bookable day becomes the
 * default selectTime. Tapping the header opens the date picker, and tapping an item's booking
 * button opens the booking page; each receives the dates and the current row and column.
 * onActivityResult takes a new selection back, or closes this screen on result 101.
 */
package com.obrenia.jztuser.manage.bedmanage.booking;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrenia.jztuser.R;
import com.zallalio.commonui.base.SmartListActivity;
import com.zallalio.commonui.utils.DateTimeUtil;
import com.zallalio.rxhttp.bean.myapp.BedBookDateBean;
import com.zallalio.rxhttp.bean.myapp.BedServerBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Route(path = "/bed/bed_booking")
public class BookingBedsActivity extends SmartListActivity<BookingBedsPresenter, BookingBedsAdapter> implements BookingBedsContract.View {

    private View headerView;
    private TextView tv_address, tv_start_time, tv_end_time, tv_start_week, tv_end_week;
    private View rl_time;
    /**
     * Holds the chosen day as "yyyy-MM-dd". It stays null until the date request succeeds or a
     * result returns, and item clicks do nothing while it is empty.
     */
    private String selectTime;
    private BedBookDateBean dateBean;
    /**
     * selectRow indexes the months in dateBean.getData(), and selectCol indexes that month's days.
     * They go to the date picker so it can highlight the current day, and they come back with its
     * result.
     */
    private int selectRow = 0, selectCol = 0;

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        // The adapter is created before super.initView(), so it already exists when initTopView
        // adds the header to it.
        adapter = new BookingBedsAdapter();
        super.initView();
        setToolbarTitle("预约床位");
        setAppBarBackImage(R.mipmap.appointmentbed_img_bg_top);
        initTopView();
        // The whole service list arrives in one refresh, so paging is turned off.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initTopView() {
        // The null check makes the header inflate and attach only once, even if initTopView runs
        // again.
        if (headerView == null) {
            headerView = View.inflate(this, R.layout.top_booking_beds, null);
            headerView.setFocusable(true);
            headerView.setFocusableInTouchMode(true);
            headerView.requestFocus();
            tv_address = headerView.findViewById(R.id.tv_address);
            tv_start_time = headerView.findViewById(R.id.tv_start_time);
            tv_end_time = headerView.findViewById(R.id.tv_end_time);
            tv_start_week = headerView.findViewById(R.id.tv_start_week);
            tv_end_week = headerView.findViewById(R.id.tv_end_week);
            rl_time = headerView.findViewById(R.id.rl_time);
            rl_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dateBean is null until the date request succeeds, so taps made earlier do
                    // nothing.
                    if (dateBean != null) {
                        // Request code 100 is matched in onActivityResult.
                        ARouter.getInstance().build("/bed/bed_booking_date").withSerializable("dateBean", dateBean).withInt("selectRow", selectRow).withInt("selectCol", selectCol)
                                .navigation(BookingBedsActivity.this, 100);
                    }
                }
            });

            // The address text is the "deptName" value from the "JztUser" preferences store.
            tv_address.setText(SPUtils.getInstance("JztUser").getString("deptName"));
            adapter.addHeaderView(headerView);
        }
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refresh -> mPresenter.refresh());

            refreshLayout.setOnLoadMoreListener(loadMore -> mPresenter.loadMore());
        }
        if (adapter != null) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (!StringUtils.isEmpty(selectTime)) {
                        // The item is read from the list the listener is given, and its id, name
                        // and description go to the booking page together with the chosen day.
                        BedServerBean.DataBean dataBean = (BedServerBean.DataBean) adapter.getData().get(position);
                        ARouter.getInstance().build("/bed/bed_book_bed").withString("id", dataBean.getId()).withString("name", dataBean.getName())
                                .withString("content", dataBean.getServeDescribe()).withString("time", selectTime).withSerializable("dateBean", dateBean)
                                .withInt("selectRow", selectRow).withInt("selectCol", selectCol).navigation(BookingBedsActivity.this, 100);

                    }
                }
            });
        }
    }

    @Override
    protected void initPresenter() {
        // refresh() creates the presenter lazily, so it must run before any listener calls
        // mPresenter.
        refresh();
    }

    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new BookingBedsPresenter(this);
        }
        // Two independent requests: refresh() feeds setData, and getOptionalDateBed() feeds
        // SuccessBack.
        mPresenter.refresh();
        mPresenter.getOptionalDateBed();
    }

    @Override
    protected void onReloadClick(View statusView, int flag) {
        refresh();
    }

    @Override
    public void setData(int page, Object data, boolean isRefresh) {
        // A null response or a null data list passes null to setLoadDataResult.
        BedServerBean bean = (BedServerBean) data;
        List<BedServerBean.DataBean> listData = null;
        if (bean != null && bean.getData() != null) {
            listData = bean.getData();
        }
        setLoadDataResult(adapter, listData, page, isRefresh);
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        // Every success callback is treated as the date result. The presenter's only tagged
        // request is getOptionalDateBed with tag 0.
        dateBean = (BedBookDateBean) data;
        setData();
    }

    private void setData() {
        // The first day of the first month becomes the default, which matches the initial row 0
        // and column 0. For example, month characters 5–6 "03" give 3, then "03", and day "7"
        // becomes "07".
        if (dateBean != null && dateBean.getData() != null && dateBean.getData().size() > 0) {
            BedBookDateBean.DataBean dataBean = dateBean.getData().get(0);
            int mouth = Integer.parseInt(dataBean.getMonth().substring(5, 7));
            int day = Integer.parseInt(dataBean.getDays().get(0));
            selectTime = String.format("%s-%s-%s", dataBean.getMonth().substring(0, 4), String.format("%02d", mouth), String.format("%02d", day));
            setSelectTime();
        }
    }

    private void setSelectTime() {
        // At least the ten characters of "yyyy-MM-dd" are needed before parsing is tried.
        if (selectTime.length() >= 10) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date startDate = TimeUtils.string2Date(selectTime, sdf);
                // The leave date is computed by DateTimeUtil.dateAdd from the start date. Any
                // exception in this block leaves the header text unchanged.
                Date endDate = DateTimeUtil.dateAdd(startDate, 3, 2);
                tv_start_time.setText(TimeUtils.date2String(startDate, sdf));
                tv_end_time.setText(TimeUtils.date2String(endDate, sdf));

                tv_start_week.setText("入住 " + TimeUtils.getChineseWeek(startDate));
                tv_end_week.setText("离开 " + TimeUtils.getChineseWeek(endDate));
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void FailBack(int tag, String errorMsg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results 100 and 102 both copy the returned day, row and column and redraw the header.
        // Result 101 is passed on to this screen's caller, and then this screen closes.
        if (requestCode == 100 && resultCode == 100) {
            if (data.hasExtra("selectTime")) {
                selectTime = data.getStringExtra("selectTime");
                selectRow = data.getIntExtra("selectRow", 0);
                selectCol = data.getIntExtra("selectCol", 0);
                setSelectTime();
            }
        } else if (requestCode == 100 && resultCode == 101) {
            // The caller receives the same result code 101.
            setResult(101);
            finish();
        } else if (requestCode == 100 && resultCode == 102) {
            if (data.hasExtra("selectTime")) {
                selectTime = data.getStringExtra("selectTime");
                selectRow = data.getIntExtra("selectRow", 0);
                selectCol = data.getIntExtra("selectCol", 0);
                setSelectTime();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_booking_beds;
    }
}
