/*
 * Binds one MealBean per RecyclerView row. It fills in the order texts and the image, then uses
 * the order status to set which action buttons appear and how they are labelled. Both buttons
 * forward clicks, with the row position, to the OnClickListener passed in by MealActivity. That
 * listener picks the action from the same status value.
 */
package com.obrenia.jztuser.tab3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.helper.listener.OnClickListener;
import com.obrenia.helper.util.FrescoUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.bean.MealBean;
import com.obrenia.jztuser.utils.AppHelper;

import java.util.List;

public class MealAdapter extends BaseRecyclerAdapter<MealBean> {

    private OnClickListener listener;
    Context context;

    public MealAdapter(Context context, int mLayoutId, List<MealBean> datas, OnClickListener listener) {
        super(context, mLayoutId, datas);
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void bindTheData(final BaseViewHolder holder, final MealBean bean, final int postion) {
        TextView tv_state=(TextView) holder.findViewById(R.id.tv_state);
        ImageView vi_line=(ImageView) holder.findViewById(R.id.vi_line);
        TextView tv_cancel=(TextView) holder.findViewById(R.id.tv_cancel);
        TextView tv_details=(TextView) holder.findViewById(R.id.tv_details);
        SimpleDraweeView sdv_meal=(SimpleDraweeView) holder.findViewById(R.id.sdv_meal);
        TextView tv_setmeal=(TextView) holder.findViewById(R.id.tv_setmeal);
        TextView tv_reserve=(TextView) holder.findViewById(R.id.tv_reserve);
        TextView tv_type=(TextView) holder.findViewById(R.id.tv_type);
        TextView tv_ordernumber=(TextView) holder.findViewById(R.id.tv_ordernumber);
        TextView tv_ordertime=(TextView) holder.findViewById(R.id.tv_ordertime);


        tv_ordernumber.setText("订单号:"+bean.getOrderNo());
        // Requires at least 16 characters: keeps the first 16 and replaces each '-' with '.'.
        if(!TextUtils.isEmpty(bean.getCreateDate()))
            tv_ordertime.setText("下单时间:"+bean.getCreateDate().substring(0,16).replace("-","."));
        // "1" shows the daily plan label, "2" the weekly one, and any other value the monthly one.
        tv_setmeal.setText(bean.getType().equals("1")?"日套餐":bean.getType().equals("2")?"周套餐":"月套餐");
        // A null or empty cycle shows the placeholder text instead.
        tv_reserve.setText("预定:"+(TextUtils.isEmpty(bean.getCycle())?"暂无":bean.getCycle()));
        // The type line is blank when typeStr is empty; otherwise AppHelper.getMealType produces
        // the text shown.
        tv_type.setText(!StringUtils.isEmpty(bean.getTypeStr())? "类型:" + AppHelper.getMealType(bean.getTypeStr()):"");

        // An empty string is passed when the bean has no image.
        FrescoUtil.setImg(mContext, sdv_meal, !TextUtils.isEmpty(bean.getImg()) ? bean.getImg() : "");
        //设置监听传值到activity
        tv_cancel.setTag(R.id.text1, Integer.valueOf(postion));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads back the position stored in the tag under key R.id.text1 at bind time, so
                // a single click handler can report which row was tapped; the activity then uses
                // it as an index into its list.
                int pos = (int) v.getTag(R.id.text1);
                if (listener != null) {
                    listener.click(v, pos);
                }
            }
        });
        tv_details.setTag(R.id.text1, Integer.valueOf(postion));
        tv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag(R.id.text1);
                if (listener != null) {
                    listener.click(v, pos);
                }
            }
        });

        // Rows are recycled, and statuses "2" and "3" hide the cancel button and the divider, so
        // both are made visible again before the switch; otherwise a reused row could keep them
        // hidden.
        tv_cancel.setVisibility(View.VISIBLE);
        vi_line.setVisibility(View.VISIBLE);

        if (bean.getStatus() != null) {
            // Labels match MealActivity's listener: status "1" offers cancel plus details, "2"
            // details only, "3" only an evaluate button on tv_details, and "4" evaluation details
            // plus order details. A null or unlisted status skips all status-dependent texts.
            switch (bean.getStatus()) {
                case "1":
                    tv_state.setText("待消费");
                    tv_state.setBackgroundResource(R.drawable.ic_confirm);
                    tv_cancel.setText("取消订单");
                    tv_details.setText("订单详情");
                    tv_cancel.setTextColor(ContextCompat.getColor(context, R.color.blue_28));
                    break;
                case "2":
                    tv_state.setText("消费中");
                    tv_state.setBackgroundResource(R.drawable.ic_inservice);
                    vi_line.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.GONE);
                    tv_details.setText("订单详情");
                    break;
                case "3":
                    tv_state.setText("已消费");
                    tv_state.setBackgroundResource(R.drawable.ic_completed);
                    tv_details.setText("评价");
                    vi_line.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.GONE);
                    break;
                case "4":
                    tv_state.setText("已评价");
                    tv_state.setBackgroundResource(R.drawable.ic_evaluated);
                    tv_cancel.setText("评价详情");
                    tv_details.setText("订单详情");
                    break;

            }
        }
    }
}
