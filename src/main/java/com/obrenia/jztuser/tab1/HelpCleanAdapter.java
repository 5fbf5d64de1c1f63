/*
 * Binds each cleaning service item into a row showing its cover image, name, summary, price and
 * duration. The flag given at construction decides whether the duration reads per person.
 */
package com.obrenia.jztuser.tab1;

import android.content.Context;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.helper.util.DataUtil;
import com.obrenia.helper.util.FrescoUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.bean.HelpCleanBean;

import java.util.List;

public class HelpCleanAdapter extends BaseRecyclerAdapter<HelpCleanBean> {

    private Context context;
    /**
     * Compared with == 1 after unboxing, so it must not be null.
     */
    private Integer flag;//1：时长按人显示


    public HelpCleanAdapter(Context context, int layoutId, List<HelpCleanBean> dataList, Integer flag) {
        super(context, layoutId, dataList);
        this.context = context;
        this.flag = flag;
    }

    @Override
    protected void bindTheData(BaseViewHolder holder, HelpCleanBean data, int position) {
        SimpleDraweeView sdv_head = (SimpleDraweeView) holder.findViewById(R.id.sdv_head);
        TextView tvTitle = (TextView) holder.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) holder.findViewById(R.id.tv_content);
        TextView tv_price = (TextView) holder.findViewById(R.id.tv_price);
        TextView tvTime = (TextView) holder.findViewById(R.id.tv_time);

        FrescoUtil.setImg(context, sdv_head, data.getCoverImg());
        tvTitle.setText(data.getName());
        tv_content.setText(data.getSummary());
        // The price arrives as a string and is parsed here, so a null or non-numeric price throws
        // and the row is not bound.
        tv_price.setText("¥" + DataUtil.String2Dot(Double.parseDouble(data.getPrice())) + " /");

        // For a minute value of 30, flag 1 gives " 30分钟 / 人" and any other flag gives " 30分钟".
        if (flag == 1) {
            tvTime.setText(" " + data.getMinute() + "分钟 / 人");
        } else {
            tvTime.setText(" " + data.getMinute() + "分钟");
        }
    }
}
