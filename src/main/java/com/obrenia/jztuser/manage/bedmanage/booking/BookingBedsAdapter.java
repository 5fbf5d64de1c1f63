/*
 * Binds each bed service to an item_booking_beds row. It fills the name, attributes, description
 * and price, and registers ll_booking as a child click target so the screen's item-child listener
 * fires. The price block gets a solid orange background in which only the last two corner
 * arguments are rounded.
 */
package com.obrenia.jztuser.manage.bedmanage.booking;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.jztuser.R;
import com.zallalio.rxhttp.bean.myapp.BedServerBean;
import com.noober.background.drawable.DrawableCreator;

public class BookingBedsAdapter extends BaseQuickAdapter<BedServerBean.DataBean, BaseViewHolder> {

    /**
     * 4 dp is converted to pixels once per adapter and reused on every bind.
     */
    private int radius = ConvertUtils.dp2px(4);

    public BookingBedsAdapter() {
        super(R.layout.item_booking_beds, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BedServerBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_info, item.getReserveAttr());
        helper.setText(R.id.tv_content, item.getServeDescribe());
        helper.setText(R.id.tv_price, item.getPrice());
        helper.addOnClickListener(R.id.ll_booking);

        // A new drawable is built on every bind. The colour is used for both fill and stroke, so
        // the border is not visible against the fill.
        Drawable drawable = new DrawableCreator.Builder().setCornersRadius(0,
                0, radius, radius).setSolidColor(Color.parseColor("#FF7D21")).setStrokeColor(Color.parseColor("#FF7D21")).build();
        helper.getView(R.id.ll_top_price).setBackground(drawable);

        helper.addOnClickListener(R.id.ll_booking);
    }
}
