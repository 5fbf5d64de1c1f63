/*
 * Shows each cost item as one row: its name, its monthly amount label and three times that amount
 * to two decimals.
 */
package com.obrenia.jztuser.manage.bedmanage.book;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.jztuser.R;
import com.zallalio.common.utils.ConvertUtils;
import com.zallalio.rxhttp.bean.myapp.BedAmount;

public class BookBedAdapter extends BaseQuickAdapter<BedAmount.DataBean, BaseViewHolder> {

    public BookBedAdapter() {
        super(R.layout.item_book_bed, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BedAmount.DataBean item) {
        helper.setText(R.id.tv_name, item.getItemName());
        helper.setText(R.id.tv_info, "  ( ¥ " + item.getItemAmount() + "/月 × 3月)");
        // string2float falls back to 0, which shows 0.00; an amount of "120" shows 360.00.
        helper.setText(R.id.tv_price, String.format("%.2f", 3 * ConvertUtils.string2float(item.getItemAmount(), 0)));
    }
}
