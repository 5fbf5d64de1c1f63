/*
 * Renders each service row with cover image, name, summary, price and a per-unit label whose
 * wording depends on the list type. Each row registers its ll_main area as a child click target,
 * so taps reach the activity's child click listener.
 */
package com.obrenia.jztuser.manage.accompany.list;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.helper.util.DataUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.utils.AppHelper;
import com.zallalio.commonui.helper.GlideHelper;
import com.zallalio.rxhttp.bean.myapp.ServiceDetailBean;

public class AccompanyListAdapter extends BaseQuickAdapter<ServiceDetailBean, BaseViewHolder> {

    /**
     * The same type the list activity was opened with, and it decides how the unit label reads.
     */
    private int type;

    public AccompanyListAdapter(int type) {
        super(R.layout.item_accompany_list, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceDetailBean item) {
        if (!StringUtils.isEmpty(item.getCoverImg())) {
            GlideHelper.setDefaultImage(item.getCoverImg(),
                    helper.getView(R.id.iv_photo), 10);
        } else {
            // Falls back to the launcher icon when the cover URL is null or empty.
            GlideHelper.setDefaultImage(R.mipmap.ic_my_launcher,
                    helper.getView(R.id.iv_photo), 10);
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, item.getSummary());
        // Double.parseDouble throws NumberFormatException for a non-numeric price and
        // NullPointerException for null. The text reads "¥", the formatted amount, then " /".
        helper.setText(R.id.tv_price, "¥" + DataUtil.String2Dot(Double.parseDouble(item.getPrice())) + " /");
        // Type 3 leaves out the minute count, giving " " plus the unit, while other types put
        // item.getMinute() before the unit.
        helper.setText(R.id.tv_per, " " + (type == 3 ? "" : item.getMinute()) + AppHelper.getStateUnit(type));
        helper.addOnClickListener(R.id.ll_main);
    }
}
