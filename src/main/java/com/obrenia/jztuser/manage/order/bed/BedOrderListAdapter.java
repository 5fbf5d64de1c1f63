/*
 * Binds each bed order DataBean to a list row. It builds the stay period and booking time texts,
 * then sets the state label, its colour and which action buttons show from the order state. Clicks
 * on the row, the cancel button and the detail button are registered so the owning fragment's
 * child click listener receives them. setState is public so the fragment can redraw a row's state
 * after a cancel without rebinding.
 */
package com.obrenia.jztuser.manage.order.bed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.jztuser.R;
import com.zallalio.rxhttp.bean.myapp.BedOrderDetailBean;

import java.text.SimpleDateFormat;

public class BedOrderListAdapter extends BaseQuickAdapter<BedOrderDetailBean.DataBean, BaseViewHolder> {

    /**
     * Parses only the leading date part of the booking and leave times.
     */
    private SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Output format for the stay period, producing month and day followed by 月 and 日.
     */
    private SimpleDateFormat sdrd = new SimpleDateFormat("MM月dd日");

    public BedOrderListAdapter() {
        super(R.layout.item_bed_order_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BedOrderDetailBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getServeName());
        // 住院时间
        String time = (StringUtils.isEmpty(item.getBookingTime()) ? "" : (item.getBookingTime().length() > 9 ? TimeUtils.date2String(TimeUtils.string2Date(item.getBookingTime(), sdr), sdrd) : "")) + " — " + (StringUtils.isEmpty(item.getActualLeaveTime()) ? "" : (item.getActualLeaveTime().length() > 9 ? TimeUtils.date2String(TimeUtils.string2Date(item.getActualLeaveTime(), sdr), sdrd) : "")) + " 3个月";
        helper.setText(R.id.tv_time, time);
        // 预定时间
        helper.setText(R.id.tv_book_time, "预订时间: " + (item.getCreateTime().length() > 16 ? item.getCreateTime().substring(0, 16).replace("-", ".") : ""));

        // These defaults match state 0. setState changes only states 0 to 3, so any other value
        // keeps them, and recycled rows lose what a previous item set.
        helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_state, "待入住");
        helper.setTextColor(R.id.tv_state, Color.parseColor("#19C7BA"));
        setState(item.getOrderState(), helper.getView(R.id.tv_state), helper.getView(R.id.tv_cancel), helper.getView(R.id.tv_detail));

        helper.getView(R.id.tv_evaluate).setVisibility(View.GONE);

        // Each id registered here is reported to the fragment's OnItemChildClickListener with the
        // row position.
        helper.addOnClickListener(R.id.ll_main);
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_detail);
    }

    /**
     * The cancel button shows only for state 0, and the detail button shows for every known state.
     */
    public void setState(int orderState, TextView tvState, View tvCancel, View tvDetail) {
        // 0：待入住，1：已入住，2：已取消，3：已完成
        switch (orderState) {
            case 0:
                tvState.setText("待入住");
                tvState.setTextColor(Color.parseColor("#19C7BA"));
                tvCancel.setVisibility(View.VISIBLE);
                tvDetail.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvState.setText("已入住");
                tvState.setTextColor(Color.parseColor("#F5AB5B"));
                tvCancel.setVisibility(View.GONE);
                tvDetail.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvState.setText("已取消");
                tvState.setTextColor(Color.parseColor("#BABABA"));
                tvCancel.setVisibility(View.GONE);
                tvDetail.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvState.setText("已完成");
                tvState.setTextColor(Color.parseColor("#BABABA"));
                tvCancel.setVisibility(View.GONE);
                tvDetail.setVisibility(View.VISIBLE);
                break;
        }
    }

}
