/*
 * Date picker for check-in. It receives the dates and the current row and column, lists the months
 * with their day grids through BookingDateAdapter, and shows the chosen day in the header. A tap
 * on a day travels from SelectDateAdapter through BookingDateAdapter to selectListener here. That
 * method removes the old highlight, adds the new one, and rebuilds the header and selectTime.
 * Confirming returns result 100 with the day, row and column.
 */
package com.obrenia.jztuser.manage.bedmanage.booking;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obrenia.jztuser.R;
import com.zallalio.commonui.base.SmartListActivity;
import com.zallalio.rxhttp.bean.myapp.BedBookDateBean;

@Route(path = "/bed/bed_booking_date")
public class BookingDateActivity extends SmartListActivity<BookingDatePresenter, BookingDateAdapter> implements BookingDateContract.View, SelectDateAdapter.SelectInterface {


    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_mouth)
    TextView tvMouth;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private BedBookDateBean dateBean;
    private BedBookDateBean.DataBean bean;
    private String selectTime;
    private int selectRow = 0, selectCol = 0;

    @Override
    protected void initParam() {
        // If no dateBean is passed, the list stays empty and selectTime stays null.
        dateBean = (BedBookDateBean) getIntent().getSerializableExtra("dateBean");
        selectRow = getIntent().getIntExtra("selectRow", 0);
        selectCol = getIntent().getIntExtra("selectCol", 0);
    }

    @Override
    protected void initView() {
        // The adapter gets the incoming row and column so the first bind already highlights the
        // current day.
        adapter = new BookingDateAdapter(this, selectRow, selectCol);
        super.initView();
        setToolbarTitle("选择入住日期");
        setTitleBarType(1);
        // Binding to the RecyclerView lets getViewByPosition find rows later in selectDayView.
        adapter.bindToRecyclerView(rvRecyclerView);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        if (dateBean != null) {
            setData();
            adapter.setNewData(dateBean.getData());
        }
    }

    private void setData() {
        if (dateBean != null) {
            // selectRow picks the month and selectCol picks the day within it.
            bean = dateBean.getData().get(selectRow);
            String year = bean.getMonth().substring(0, 4);
            String mouth = addMiddleTrim(bean.getMonth().substring(5, 7));
            String day = addMiddleTrim(bean.getDays().get(selectCol));
            tvYear.setText("当前入住日期" + year + "年");
            tvMouth.setText(mouth);
            tvDay.setText(day);
            // The header shows spaced digits such as "0 7", so the spaces are removed to form "07"
            // for selectTime.
            selectTime = String.format("%s-%s-%s", year, mouth.replace(" ", ""), day.replace(" ", ""));
        }
    }

    /**
     * Pads the value to two digits and puts a space between them. "7" becomes "0 7" and "12"
     * becomes "1 2". Input that is not a number gives "".
     */
    private String addMiddleTrim(String str) {
        try {
            String s = String.format("%02d", Integer.parseInt(str));
            return s.substring(0, 1) + " " + s.substring(1, 2);
        } catch (Exception e) {

        }
        return "";
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refresh -> mPresenter.refresh());

            refreshLayout.setOnLoadMoreListener(loadMore -> mPresenter.loadMore());
        }
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new BookingDatePresenter(this);
        }
        mPresenter.refresh();
    }

    @Override
    protected void onReloadClick(View statusView, int flag) {
        refresh();
    }

    @Override
    public void setData(int page, Object data, boolean isRefresh) {

    }

    @Override
    public void SuccessBack(int tag, Object data) {

    }

    @Override
    public void FailBack(int tag, String errorMsg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_booking_date;
    }


    @OnClick(R.id.tv_sure)
    @Override
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // These extras are read by the caller's onActivityResult under result code 100.
        intent.putExtra("selectTime", selectTime);
        intent.putExtra("selectRow", selectRow);
        intent.putExtra("selectCol", selectCol);
        setResult(100, intent);
        finish();
        super.onViewClicked(view);
    }

    @Override
    public void selectListener(int selectRow, int selectCol) {
        // The old cell is cleared using the stored row and column before they are overwritten.
        selectDayView(false, this.selectRow, this.selectCol);
        this.selectRow = selectRow;
        this.selectCol = selectCol;
        selectDayView(true, this.selectRow, this.selectCol);
        setData();
    }

    private void selectDayView(boolean isSelect, int row, int col) {
        // The month row is looked up at the stored selectRow, and the day cell at col. Rows or
        // cells that are not on screen return null and are skipped, so the adapters' stored
        // selection restores the highlight when those views are bound again.
        RecyclerView rv_recycler_view = (RecyclerView) adapter.getViewByPosition(selectRow, R.id.rv_recycler_view);
        if (rv_recycler_view != null && rv_recycler_view.getAdapter() != null) {
            SelectDateAdapter dateAdapter = (SelectDateAdapter) rv_recycler_view.getAdapter();
            View view = dateAdapter.getViewByPosition(col, R.id.tv_day);
            if (view != null) {
                dateAdapter.selectView(isSelect, view);
            }
        }
    }


}
