/*
 * Binds each waiter row: head image, name, phone and a rating bar. The rating bar's progress is
 * the score string converted with ConvertUtils.string2int (0 passed as the default), times 0.2 and
 * rounded. For example, a score of 23 gives round(4.6) = 5.
 */
package com.obrenia.jztuser.manage.accompany.orderdetail;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.jztuser.R;
import com.zallalio.common.utils.ConvertUtils;
import com.zallalio.commonui.helper.GlideHelper;
import com.zallalio.rxhttp.bean.myapp.WaiterBean;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class WaiterListAdapter extends BaseQuickAdapter<WaiterBean, BaseViewHolder> {
    public WaiterListAdapter() {
        super(R.layout.item_waiter_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaiterBean item) {

        // When there is no head image, the ic_header_fail drawable is shown instead, so a recycled
        // row never keeps the previous waiter's photo.
        if (!StringUtils.isEmpty(item.getHeadImg())) {
            GlideHelper.setDefaultImage(item.getHeadImg(), (ImageView) helper.getView(R.id.iv_photo), 10);
        } else {
            GlideHelper.setDefaultImage(R.drawable.ic_header_fail, (ImageView) helper.getView(R.id.iv_photo), 10);
        }
        helper.setText(R.id.tv_waiter_name, item.getName());
        helper.setText(R.id.tv_waiter_call, item.getPhone());
        ((MaterialRatingBar)helper.getView(R.id.mrb_waiter)).setProgress(Math.round(ConvertUtils.string2int(item.getScore(),0)*0.2f));
    }
}
