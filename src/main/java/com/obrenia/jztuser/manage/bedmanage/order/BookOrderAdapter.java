/*
 * Renders each fee item as a row with its name, a per-month-times-three-months label and the
 * three-month price.
 */
package com.obrenia.jztuser.manage.bedmanage.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.jztuser.R;
import com.zallalio.common.utils.ConvertUtils;
import com.zallalio.rxhttp.bean.myapp.BedAmount;

public class BookOrderAdapter extends BaseQuickAdapter<BedAmount.DataBean, BaseViewHolder> {
    public BookOrderAdapter() {
        // Starts with no data; BookOrderActivity supplies the items through setNewData.
        super(R.layout.item_book_order, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BedAmount.DataBean item) {
        helper.setText(R.id.tv_name, item.getItemName());
        helper.setText(R.id.tv_info, "  ( ¥ " + item.getItemAmount() + "/月 × 3月)");
        // The amount is parsed with 0 as the default and multiplied by three, e.g. "1200" shows
        // 3600.00, the same term BookOrderActivity.setData adds up.
        helper.setText(R.id.tv_price, String.format("%.2f", ConvertUtils.string2float(item.getItemAmount(), 0.0F) * 3));

    }
}
