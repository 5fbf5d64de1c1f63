/*
 * Fills one row per order with the pharmacy short name, the joined drug list and the final amount.
 */
package com.zallalio.user.order.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.rxhttp.bean.user.OrderDetailBean;
import com.zallalio.user.R;

/**
 * One row per order: the pharmacy, the drugs in it and the amount paid.
 */
public class DrugOrderListAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean, BaseViewHolder> {

    public DrugOrderListAdapter() {
        // Null data starts the adapter with no rows.
        super(R.layout.item_drug_order_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean item) {
        StringBuilder drugs = new StringBuilder();
        if (item.getOrderDrugList() != null) {
            for (OrderDetailBean.DataBean.OrderDrugListBean drug : item.getOrderDrugList()) {
                // Each drug is shown as name×count, joined with 、; drugs A with 2 and B with 1
                // give A×2、B×1.
                drugs.append(drugs.length() > 0 ? "、" : "").append(drug.getName()).append("×").append(drug.getNums());
            }
        }
        helper.setText(R.id.tv_pharmacy_name, item.getPharmShortName());
        helper.setText(R.id.tv_drugs, drugs);
        helper.setText(R.id.tv_price, "¥" + item.getFinalAmount());
        // Registers ll_main so that taps there reach the activity's item child click listener.
        helper.addOnClickListener(R.id.ll_main);
    }
}
