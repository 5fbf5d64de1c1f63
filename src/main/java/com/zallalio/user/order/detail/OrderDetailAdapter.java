/*
 * List adapter that draws each ordered drug as one row from the item layout and starts with no
 * data. Each row shows the drug's picture when it has one, its name, a "¥"-prefixed price and a
 * "×"-prefixed quantity.
 */
package com.zallalio.user.order.detail;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.commonui.helper.GlideHelper;
import com.zallalio.rxhttp.bean.user.OrderDetailBean;
import com.zallalio.user.R;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.OrderDrugListBean,BaseViewHolder> {

    public OrderDetailAdapter(){
        super(R.layout.item_order_detail,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.OrderDrugListBean item) {
        // An empty picture URL clears the image, so a recycled row does not keep the previous
        // drug's picture.
        if (!StringUtils.isEmpty(item.getSmallPic())) {
            GlideHelper.setDefaultImage(item.getSmallPic(), (ImageView) helper.getView(R.id.iv_photo), 5);
        } else {
            ((ImageView) helper.getView(R.id.iv_photo)).setImageBitmap(null);
        }
        helper.setText(R.id.iv_drug_name,item.getName());
        helper.setText(R.id.tv_price,"¥"+item.getPrice());
        // Example: nums 2 shows as "×2".
        helper.setText(R.id.tv_count,"×"+item.getNums());
    }
}
