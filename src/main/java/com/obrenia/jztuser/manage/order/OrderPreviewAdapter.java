/*
 * Supplies item_order_preview as the row layout for a quick adapter of untyped items; convert
 * writes no data into the rows.
 */
package com.obrenia.jztuser.manage.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.jztuser.R;

public class OrderPreviewAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public OrderPreviewAdapter() {
        super(R.layout.item_order_preview, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
    }
}
