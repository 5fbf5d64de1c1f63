/*
 * Binds each row of the order screen from a list of meal sub-orders. Each sub-order fills the
 * breakfast, lunch or dinner slot chosen by its type. The types seen in the row are joined into a
 * string that decides which of the three slots stay visible, and each sub-order's status picks its
 * slot's hint text and color.
 */
package com.obrenia.jztuser.tab3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.bean.InnerBean;
import com.zallalio.common.utils.ConvertUtils;

import java.util.List;

public class InnerAdapter extends BaseRecyclerAdapter<List<InnerBean>> {
    /**
     * Kept for resolving colors in setHaveMeal.
     */
    private Context context;

    public InnerAdapter(Context context, int resource, List<List<InnerBean>> datas) {
        super(context, resource, datas);
        this.context = context;
    }

    @Override
    protected void bindTheData(BaseViewHolder holder, List<InnerBean> item, int position) {
        TextView tvFoodDelivery = (TextView) holder.findViewById(R.id.tv_food_delivery);
        TextView tvSelfExtraction = (TextView) holder.findViewById(R.id.tv_self_extraction);
        // Collects every type in the row, each followed by a comma, such as "1,3," for a breakfast
        // and a dinner.
        String have = "";
        // A null or empty row runs neither helper, so the slots keep whatever text and visibility
        // they already had.
        if (item != null && item.size() > 0) {
            for (int i = 0; i < item.size(); i++) {
                setHaveMeal(item.get(i), holder);
                have += item.get(i).getType() + ",";
            }
            setHaveMealHide(have, holder);
        }
    }

    private void setHaveMeal(InnerBean data, BaseViewHolder helper) {
        // Type values other than 1, 2 and 3 match no case and fill nothing, though they still go
        // into the visibility string.
        switch (ConvertUtils.string2int(data.getType(), 0)) {
            // Characters 5 to 9 of createTime are taken, so yyyy-MM-dd gives MM-dd, which shows as
            // MM.dd in the heading and unchanged in the hint. Status "3" shows the expired text in
            // the charge color, "2" the verified text in blue, "1" the usable time in gray_66, and
            // any other status the time in blue. The lunch and dinner cases follow the same
            // pattern.
            case 1://早餐
                ((TextView) helper.findViewById(R.id.tv_breakfast)).setText("早餐(" + data.getCreateTime().substring(5, 10).replace("-", ".") + ")");

                ((TextView) helper.findViewById(R.id.tv_write_time1)).setText(data.getStatus().equals("3") ? "已失效" : data.getStatus().equals("2") ? "已核销" : ("可核销时间：" + data.getCreateTime().substring(5, 10) + "  " + data.getTimes()));

                ((TextView) helper.findViewById(R.id.tv_write_time1)).setTextColor(ContextCompat.getColor(context, (data.getStatus().equals("3") ? R.color.charge : (data.getStatus().equals("1") ? R.color.gray_66 : R.color.blue))));


                break;
            case 2://中餐
                ((TextView) helper.findViewById(R.id.tv_lunch)).setText("中餐(" + data.getCreateTime().substring(5, 10).replace("-", ".") + ")");

                ((TextView) helper.findViewById(R.id.tv_write_time2)).setText(data.getStatus().equals("3") ? "已失效" : data.getStatus().equals("2") ? "已核销" : ("可核销时间：" + data.getCreateTime().substring(5, 10) + "   " + data.getTimes()));

                ((TextView) helper.findViewById(R.id.tv_write_time2)).setTextColor(ContextCompat.getColor(context, (data.getStatus().equals("3") ? R.color.charge : (data.getStatus().equals("1") ? R.color.gray_66 : R.color.blue))));

                break;
            case 3://晚餐
                ((TextView) helper.findViewById(R.id.tv_dinner)).setText("晚餐(" + data.getCreateTime().substring(5, 10).replace("-", ".") + ")");

                ((TextView) helper.findViewById(R.id.tv_write_time3)).setText(data.getStatus().equals("3") ? "已失效" : data.getStatus().equals("2") ? "已核销" : ("可核销时间：" + data.getCreateTime().substring(5, 10) + "   " + data.getTimes()));

                ((TextView) helper.findViewById(R.id.tv_write_time3)).setTextColor(ContextCompat.getColor(context, (data.getStatus().equals("3") ? R.color.charge : (data.getStatus().equals("1") ? R.color.gray_66 : R.color.blue))));

                break;
        }
    }

    private void setHaveMealHide(String have, BaseViewHolder helper) {
        // Matching is by substring, so "1,3," shows breakfast and dinner and hides lunch.
        helper.findViewById(R.id.ll_breakfast).setVisibility(have.contains("1") ? View.VISIBLE : View.GONE);
        helper.findViewById(R.id.ll_lunch).setVisibility(have.contains("2") ? View.VISIBLE : View.GONE);
        helper.findViewById(R.id.ll_dinner).setVisibility(have.contains("3") ? View.VISIBLE : View.GONE);
    }
}
