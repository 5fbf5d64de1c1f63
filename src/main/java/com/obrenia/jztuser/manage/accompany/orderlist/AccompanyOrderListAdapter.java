/*
 * Binds service order rows: name, a price and unit line, booking time, and a coloured status label
 * with the action buttons that status allows. Taps on the row and on its cancel, detail and
 * evaluate views go to the adapter's child click listener. setState is public so that the list
 * screen can repaint one row's status in place without reloading the list.
 */
package com.obrenia.jztuser.manage.accompany.orderlist;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.helper.util.DataUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.utils.AppHelper;
import com.zallalio.rxhttp.bean.myapp.ServiceOrderDetailBean;

public class AccompanyOrderListAdapter extends BaseQuickAdapter<ServiceOrderDetailBean, BaseViewHolder> {
    /**
     * Picks the unit text from AppHelper.getStateUnit. Type 3 also drops the minute count from the
     * price line.
     */
    private int type;

    public AccompanyOrderListAdapter(int type) {
        super(R.layout.item_bed_order_list, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderDetailBean item) {
        helper.setText(R.id.tv_name, item.getServiceName());
        // Double.parseDouble throws for a null or non-numeric price. For type 3 the text reads "¥"
        // + formatted price + " / " + unit, with no minutes.
        String txt = "\u00A5" + DataUtil.String2Dot(Double.parseDouble(item.getPrice())) + " / " + (type != 3 ? item.getMinute() : "") + AppHelper.getStateUnit(type);
        helper.setText(R.id.tv_time, txt);
        String time = "预订时间: ";
        // Keeps the first 16 characters of the date and turns every '-' into '.'. A value of 16
        // characters or fewer shows nothing after the label.
        String createDate = item.getCreateDate().length() > 16 ? item.getCreateDate().substring(0, 16).replace("-", ".") : "";
        helper.setText(R.id.tv_book_time, time + createDate);

        // Both buttons are reset to visible first, so a recycled row whose status is outside 1–7
        // does not keep the visibility of its previous item.
        helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
        setState(item.getStatus(), (TextView) helper.getView(R.id.tv_state), helper.getView(R.id.tv_cancel),
                helper.getView(R.id.tv_detail),helper.getView(R.id.tv_evaluate));

        // These registrations route taps to the fragment's OnItemChildClickListener.
        helper.addOnClickListener(R.id.ll_main);
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_detail);
        helper.addOnClickListener(R.id.tv_evaluate);
    }

    /**
     * Maps a status code to label text, colour and button visibility. Detail is shown for every
     * status from 1 to 7. Cancel is shown only for 1, and evaluate only for 5. Any other status
     * leaves the label text, colour, cancel and detail as they were.
     */
    public void setState(int state, TextView stateView, View cancelView, View detailView, View evaluate) {
        // Evaluate is hidden first, so only case 5 has to turn it on.
        evaluate.setVisibility(View.GONE);
        switch (state) {
            case 1:
                stateView.setText("待分配");
                stateView.setTextColor(Color.parseColor("#F5AB5B"));
                cancelView.setVisibility(View.VISIBLE);
                detailView.setVisibility(View.VISIBLE);
                break;
            case 2:
                stateView.setText("待服务");
                stateView.setTextColor(Color.parseColor("#19C7BA"));
                cancelView.setVisibility(View.GONE);
                detailView.setVisibility(View.VISIBLE);
                break;
            case 3:
                stateView.setText("已签到");
                stateView.setTextColor(Color.parseColor("#19C7BA"));
                cancelView.setVisibility(View.GONE);
                detailView.setVisibility(View.VISIBLE);
                break;
            case 4:
                stateView.setText("已完成");
                stateView.setTextColor(Color.parseColor("#5FB8FF"));
                cancelView.setVisibility(View.GONE);
                detailView.setVisibility(View.VISIBLE);
                break;
            // Paid is the only status that offers evaluation. After an evaluation the fragment
            // repaints the row as status 6, which hides the button again.
            case 5:
                stateView.setText("已付款");
                stateView.setTextColor(Color.parseColor("#BABABA"));
                cancelView.setVisibility(View.GONE);
                evaluate.setVisibility(View.VISIBLE);
                detailView.setVisibility(View.VISIBLE);
                break;
            case 6:
                stateView.setText("已评价");
                stateView.setTextColor(Color.parseColor("#BABABA"));
                cancelView.setVisibility(View.GONE);
                detailView.setVisibility(View.VISIBLE);
                break;
            case 7:
                stateView.setText("已取消");
                stateView.setTextColor(Color.parseColor("#BABABA"));
                cancelView.setVisibility(View.GONE);
                detailView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
