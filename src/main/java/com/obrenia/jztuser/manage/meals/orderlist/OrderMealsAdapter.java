/*
 * Binds each meal order to a list row: the booking time, the plan name from the type code, the
 * booked cycle, the meal type, and a status label whose text, colour and buttons come from
 * setState. The row's main area and its cancel, detail and evaluate buttons are registered as
 * child clicks, so whoever listens on the adapter handles them.
 */
package com.obrenia.jztuser.manage.meals.orderlist;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.utils.AppHelper;
import com.zallalio.common.utils.ConvertUtils;
import com.zallalio.rxhttp.bean.myapp.MealOrderDetailBean;

public class OrderMealsAdapter extends BaseQuickAdapter<MealOrderDetailBean, BaseViewHolder> {
    public OrderMealsAdapter() {
        super(R.layout.item_order_meals, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MealOrderDetailBean item) {
        if (!StringUtils.isEmpty(item.getCreateDate())) {
            // Keeps the first 16 characters of the creation date, replaces each '-' with '.', and
            // puts the booking-time label in front.
            helper.setText(R.id.tv_book_time, "预约时间:" + item.getCreateDate().substring(0, 16).replace("-", "."));
        } else {
            helper.setText(R.id.tv_book_time, "");
        }
        // Type '1' gives the daily plan, '2' the weekly plan, and any other value the monthly
        // plan.
        helper.setText(R.id.tv_name, item.getType().equals("1") ? "日套餐" : item.getType().equals("2") ? "周套餐" : "月套餐");
        helper.setText(R.id.tv_time, "预定:" + (TextUtils.isEmpty(item.getCycle()) ? "暂无" : item.getCycle()));
        helper.setText(R.id.tv_type, StringUtils.isEmpty(item.getTypeStr()) ? "" : "类型:" + AppHelper.getMealType(item.getTypeStr()));
        helper.addOnClickListener(R.id.ll_main);
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_detail);
        helper.addOnClickListener(R.id.tv_evaluate);
        // Cancel and detail are shown here before setState runs, so a status outside 1 to 4, which
        // matches no case in setState's switch, leaves both visible.
        helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_detail).setVisibility(View.VISIBLE);

        setState(ConvertUtils.string2int(item.getStatus(), 1), helper.getView(R.id.tv_state),
                helper.getView(R.id.tv_cancel), helper.getView(R.id.tv_detail), helper.getView(R.id.tv_evaluate));
    }


    // 状态码1待分配、2消费中、3已消费、4已评价
    public void setState(int status, TextView tv, View cancel, View detail, View evaluate) {
        // Evaluate is hidden for every status. For status 2, for example, the label reads 消费中 in
        // #19C7BA, cancel is hidden and detail stays visible.
        evaluate.setVisibility(View.GONE);
        switch (status) {
            case 1:
                tv.setText("待分配");
                tv.setTextColor(Color.parseColor("#F5AB5B"));
                cancel.setVisibility(View.VISIBLE);
                detail.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv.setText("消费中");
                tv.setTextColor(Color.parseColor("#19C7BA"));
                cancel.setVisibility(View.GONE);
                detail.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv.setText("已消费");
                tv.setTextColor(Color.parseColor("#19C7BA"));
                cancel.setVisibility(View.GONE);
                detail.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv.setText("已评价");
                tv.setTextColor(Color.parseColor("#E2E2E2"));
                cancel.setVisibility(View.GONE);
                detail.setVisibility(View.VISIBLE);
                break;
        }
    }
}
