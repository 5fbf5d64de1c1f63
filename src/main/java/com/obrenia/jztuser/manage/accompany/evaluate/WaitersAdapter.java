/*
 * Renders each waiter as a row with avatar, name and phone number, using a local placeholder
 * avatar when the head image URL is null or empty.
 */
package com.obrenia.jztuser.manage.accompany.evaluate;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.jztuser.R;
import com.zallalio.commonui.helper.GlideHelper;
import com.zallalio.rxhttp.bean.myapp.WaiterBean;

public class WaitersAdapter extends BaseQuickAdapter<WaiterBean, BaseViewHolder> {

    public WaitersAdapter() {
        // Starts with null data, and the rows are supplied later through setNewData.
        super(R.layout.item_waiters_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaiterBean item) {
        // StringUtils.isEmpty is true for null or "", and in both cases the drawable fallback is
        // loaded.
        if (!StringUtils.isEmpty(item.getHeadImg())) {
            GlideHelper.setDefaultImage(item.getHeadImg(),
                    helper.getView(R.id.iv_photo), 10);
        } else {
            GlideHelper.setDefaultImage(R.drawable.ic_header_fail,
                    helper.getView(R.id.iv_photo), 10);
        }
        helper.setText(R.id.tv_waiter_name, item.getName());
        helper.setText(R.id.tv_waiter_call, item.getPhone());
    }
}
