/*
 * Binds each CleanBean order into a list row: order number, creation time, cover image, service
 * name, price per duration, a coloured state badge and two action buttons. Both buttons store the
 * row position as a view tag and forward taps to the single OnClickListener given at construction,
 * so the caller tells the two buttons apart by the clicked view. Rows are recycled, so every bind
 * first restores the buttons and divider to visible with the default colour. The order status then
 * hides or relabels them.
 */
package com.obrenia.jztuser.tab3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.helper.listener.OnClickListener;
import com.obrenia.helper.util.DataUtil;
import com.obrenia.helper.util.FrescoUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.bean.CleanBean;

import java.util.List;

public class BathAdapter extends BaseRecyclerAdapter<CleanBean> {

    /**
     * Receives taps from both the details and the cancel button of every row. May be null, in
     * which case taps are dropped.
     */
    private OnClickListener listener;

    /**
     * Used only to resolve the cancel button's text colour.
     */
    private Context context;

    public BathAdapter(Context context, int layoutResId, List<CleanBean> list, OnClickListener listener) {
        super(context, layoutResId, list);
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void bindTheData(BaseViewHolder holder, CleanBean data, int position) {
        TextView tvOrderNumber = (TextView) holder.findViewById(R.id.tv_ordernumber);
        final TextView tvState = (TextView) holder.findViewById(R.id.tv_state);
        TextView tvCancel = (TextView) holder.findViewById(R.id.tv_cancel);
        TextView tvDetails = (TextView) holder.findViewById(R.id.tv_details);
        View viLine = holder.findViewById(R.id.vi_line);
        SimpleDraweeView sdvBath = (SimpleDraweeView) holder.findViewById(R.id.sdv_bath);
        TextView tvService = (TextView) holder.findViewById(R.id.tv_service);
        TextView tvCharge = (TextView) holder.findViewById(R.id.tv_charge);
        TextView tvOrderTime = (TextView) holder.findViewById(R.id.tv_ordertime);

        tvOrderNumber.setText( "订单号:" + data.getOrderNo());


        // createDate must be at least 16 characters long. The first 16 keep the value down to
        // minutes and hyphens become dots, so a value shaped yyyy-MM-dd HH:mm:ss shows as
        // yyyy.MM.dd HH:mm. An empty value clears the text so a recycled row shows no stale time.
        if (!TextUtils.isEmpty(data.getCreateDate())) {
            tvOrderTime.setText( "下单时间:"+ data.getCreateDate().substring(0 , 16).replace("-", "."));
        } else {
            tvOrderTime.setText("");
        }

        // A null or empty cover path is passed on as an empty string rather than null.
        FrescoUtil.setImg(mContext, sdvBath, !TextUtils.isEmpty(data.getServiceCoverImg())? data.getServiceCoverImg() : "");
        tvService.setText(data.getServiceName());
        // Needs both price and minute. Price must parse as a double, and the text reads
        // ¥<formatted price>/<minute>分钟 (minutes). Otherwise the text is cleared for the recycled
        // row.
        if (!TextUtils.isEmpty(data.getPrice()) && !TextUtils.isEmpty(data.getMinute())) {
            tvCharge.setText("¥" + DataUtil.String2Dot(Double.parseDouble(data.getPrice())) + "/" + data.getMinute() + "分钟");
        } else {
            tvCharge.setText("");
        }

        // The position is stored on the view at bind time and read back from the tag when clicked,
        // so a tap reports the row this view was last bound to.
        tvDetails.setTag(R.id.text1, position);
        tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.text1);
                if (BathAdapter.this.listener != null) {
                    BathAdapter.this.listener.click(v, position);
                }
            }
        });

        // Uses a different tag key from the details button. Both buttons call the same
        // listener.click, and the caller distinguishes them by v.
        tvCancel.setTag(R.id.text2, position);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.text2);
                if (BathAdapter.this.listener != null) {
                    BathAdapter.this.listener.click(v, position);
                }
            }
        });

        // Reset before the switch because a row bound earlier to status 2, 3, 4, 5 or 7 had a
        // button or the divider set to GONE, and a recycled view would otherwise stay hidden.
        tvCancel.setVisibility(View.VISIBLE);
        viLine.setVisibility(View.VISIBLE);
        tvDetails.setVisibility(View.VISIBLE);
        tvCancel.setTextColor(ContextCompat.getColor(context, R.color.blue_28));

        // Status codes 1 to 7 pick the badge text and background. The cancel button doubles as the
        // evaluation entry, labelled evaluate (评价) for 5 and evaluation details (评价详情) for 6.
        // Status 5 hides the details button and divider. Statuses 2, 3, 4 and 7 leave only the
        // details button.
        if (data.getStatus() != null) {
            switch (data.getStatus()) {
                case "1":
                    tvState.setText("待分配");
                    tvState.setBackgroundResource(R.drawable.ic_confirm);
                    tvCancel.setText("取消订单");
                    tvDetails.setText("订单详情");
                    break;
                case "2":
                    tvState.setText("待服务");
                    tvState.setBackgroundResource(R.drawable.ic_confirm);
                    tvCancel.setVisibility(View.GONE);
                    viLine.setVisibility(View.GONE);
                    tvDetails.setText("订单详情");
                    break;
                case "3":
                    tvState.setText("已签到");
                    tvState.setBackgroundResource(R.drawable.ic_inservice);
                    tvCancel.setVisibility(View.GONE);
                    viLine.setVisibility(View.GONE);
                    tvDetails.setText("订单详情");
                    break;
                case "4":
                    tvState.setText("已完成");
                    tvState.setBackgroundResource(R.drawable.ic_completed);
                    tvCancel.setVisibility(View.GONE);
                    viLine.setVisibility(View.GONE);
                    tvDetails.setText("订单详情");
                    break;
                case "5":
                    tvState.setText("已付款");
                    tvState.setBackgroundResource(R.drawable.ic_completed);
                    tvCancel.setText("评价");
                    tvDetails.setVisibility(View.GONE);
                    viLine.setVisibility(View.GONE);
                    break;
                case "6":
                    tvState.setText("已评价");
                    tvState.setBackgroundResource(R.drawable.ic_evaluated);
                    tvCancel.setText("评价详情");
                    tvDetails.setText("订单详情");
                    break;
                case "7":
                    tvState.setText("已取消");
                    tvState.setBackgroundResource(R.drawable.ic_cancel);
                    tvCancel.setVisibility(View.GONE);
                    viLine.setVisibility(View.GONE);
                    tvDetails.setText("订单详情");
                    break;
            }
        }
    }
}
