/*
 * Renders a strip of selectable days. Each row shows a short weekday name and a month.day label,
 * and each item's isSelect flag switches the row's background and text color.
 */
package com.obrenia.jztuser.tab1;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.bean.MonthWeekBean;

import java.util.List;

public class MealAdapter extends BaseRecyclerAdapter<MonthWeekBean> {

    private Context context;


    public MealAdapter(Context context, int layoutId, List<MonthWeekBean> dataList) {
        super(context, layoutId, dataList);
        this.context = context;
    }

    @Override
    protected void bindTheData(BaseViewHolder holder, MonthWeekBean data, int position) {
        RelativeLayout rl_day = (RelativeLayout) holder.findViewById(R.id.rl_day);
        TextView tvWeek = (TextView) holder.findViewById(R.id.tv_week);

        // Shortens a weekday such as 星期一 to 周一. It takes characters 5 to 9 of a yyyy-MM-dd style
        // time, so MM-dd becomes MM.dd, and a time shorter than ten characters throws.
        tvWeek.setText(data.day.replace("星期", "周") + " (" + data.time.substring(5, 10).replace("-", ".") + ")");

        rl_day.setBackground(data.isSelect ? ContextCompat.getDrawable(context, R.drawable.bg_item_rtc_s) : ContextCompat.getDrawable(context, R.drawable.bg_item_rtc));
        tvWeek.setTextColor(data.isSelect ? ContextCompat.getColor(context, R.color.blue_2a) : ContextCompat.getColor(context, R.color.gray_66));
    }
}
