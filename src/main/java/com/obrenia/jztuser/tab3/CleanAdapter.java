/*
 * Fills one cleaning-order row per bean: order number, order time, cover image, service name,
 * price line and a status label, then shows or hides the two action buttons by status. Row
 * positions are stored as view tags, so the activity's click listener gets the tapped button and
 * its row index and chooses the action from that row's status. Visibility and colour are reset on
 * every bind before the status switch, because a recycled row would otherwise keep what an earlier
 * order hid.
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

public class CleanAdapter extends BaseRecyclerAdapter<CleanBean> {

    private Context context;
    /**
     * Activity-supplied handler for both buttons; if it is null, taps on them are ignored.
     */
    private OnClickListener listener;

    public CleanAdapter(Context mContext, int layoutId, List<CleanBean> mDatas, OnClickListener listener) {
        super(mContext, layoutId, mDatas);
        this.listener = listener;
        context = mContext;
    }

    @Override
    protected void bindTheData(BaseViewHolder holder, CleanBean bean, int position) {

        TextView tvOrderNumber = (TextView) holder.findViewById(R.id.tv_ordernumber);
        TextView tvState = (TextView) holder.findViewById(R.id.tv_state);
        TextView tvCancel = (TextView) holder.findViewById(R.id.tv_cancel);
        TextView tvDetails = (TextView) holder.findViewById(R.id.tv_details);
        View viLine = holder.findViewById(R.id.vi_line);
        SimpleDraweeView sdvClean = (SimpleDraweeView) holder.findViewById(R.id.sdv_clean);
        TextView tvService = (TextView) holder.findViewById(R.id.tv_service);
        TextView tvCharge = (TextView) holder.findViewById(R.id.tv_charge);
        TextView tvOrderTime = (TextView) holder.findViewById(R.id.tv_ordertime);

        tvOrderNumber.setText("订单号:" + bean.getOrderNo());
        if (!TextUtils.isEmpty(bean.getCreateDate())) {
            // Keeps the first 16 characters of the creation date and turns each hyphen into a dot;
            // an empty date leaves the line blank.
            tvOrderTime.setText("下单时间:" + bean.getCreateDate().substring(0, 16).replace("-", "."));
        } else {
            tvOrderTime.setText("");
        }
        // An empty string is passed when the bean has no cover image.
        FrescoUtil.setImg(mContext, sdvClean, !TextUtils.isEmpty(bean.getServiceCoverImg()) ? bean.getServiceCoverImg() : "");
        tvService.setText(bean.getServiceName());
        // The price is parsed as a double and formatted by DataUtil. The text is written only when
        // both price and minute are present, and is cleared otherwise.
        if (!TextUtils.isEmpty(bean.getPrice()) && !TextUtils.isEmpty(bean.getMinute())) {
            tvCharge.setText("¥" + DataUtil.String2Dot(Double.parseDouble(bean.getPrice())) + "/" + bean.getMinute() + "分钟/人");
        } else {
            tvCharge.setText("");
        }
        // The position is stored under a tag key and read back at click time, so the callback gets
        // the index from this view's latest bind.
        tvDetails.setTag(R.id.text1, position);
        tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.text1);
                if (listener != null) {
                    listener.click(v, position);
                }

            }
        });
        // The cancel slot uses a separate tag key from the details button; the activity reads the
        // tapped row's status to decide which screen or dialog to open.
        tvCancel.setTag(R.id.text2, position);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.text2);
                if (listener != null) {
                    listener.click(v, position);
                }
            }
        });
        // Defaults for a fully shown row; the status cases below hide only what they need to.
        tvCancel.setVisibility(View.VISIBLE);
        viLine.setVisibility(View.VISIBLE);
        tvDetails.setVisibility(View.VISIBLE);
        tvCancel.setTextColor(ContextCompat.getColor(context, R.color.blue_28));
        if (bean.getStatus() != null) {
            tvDetails.setVisibility(View.VISIBLE);
        }
        // A null status is switched as an empty string, because switching on a null String throws
        // NullPointerException; it and any unknown code match no case.
        switch (bean.getStatus() == null ? "" : bean.getStatus()) {
            //待分配
            case "1":

                tvState.setText("待分配");
                tvState.setBackgroundResource(R.drawable.ic_confirm);
                tvCancel.setText("取消订单");
                tvDetails.setText("订单详情");

                break;
            //待服务
            case "2":

                tvState.setText("待服务");

                tvState.setBackgroundResource(R.drawable.ic_confirm);
                // Statuses 2, 3, 4 and 7 hide the cancel slot and its divider, leaving only the
                // details button.
                tvCancel.setVisibility(View.GONE);
                viLine.setVisibility(View.GONE);
                tvDetails.setText("订单详情");

                break;
            //已签到
            case "3":

                tvState.setText("已签到");

                tvState.setBackgroundResource(R.drawable.ic_inservice);
                tvCancel.setVisibility(View.GONE);
                viLine.setVisibility(View.GONE);
                tvDetails.setText("订单详情");

                break;
            //已完成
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
                // For status 5 the cancel slot becomes the evaluate button, which the activity
                // turns into the evaluation screen; details and divider are hidden.
                tvCancel.setText("评价");
                tvDetails.setVisibility(View.GONE);
                viLine.setVisibility(View.GONE);
                break;
            case "6":
                tvState.setText("已评价");
                tvState.setBackgroundResource(R.drawable.ic_evaluated);
                // Status 6 keeps both buttons, with the cancel slot leading to the submitted
                // evaluation.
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
