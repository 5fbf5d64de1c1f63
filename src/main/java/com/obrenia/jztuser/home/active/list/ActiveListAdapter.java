/*
 * Binds each activity record to one list row. The row shows the first image of the record's
 * comma-separated image string, its name and its start–end time. It also shows a sign-up control
 * whose visibility, label and enabled state come from the record's status and finish flag.
 */
package com.obrenia.jztuser.home.active.list;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.jztuser.R;
import com.zallalio.commonui.helper.GlideHelper;
import com.zallalio.rxhttp.bean.myapp.ActiveDetailBean;

public class ActiveListAdapter extends BaseQuickAdapter<ActiveDetailBean, BaseViewHolder> {

    public ActiveListAdapter() {
        super(R.layout.item_active_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActiveDetailBean item) {

        // Only the first comma-separated entry is shown, so "a.jpg,b.jpg" displays a.jpg. An empty
        // or null string falls back to the download-failure drawable.
        if (!StringUtils.isEmpty(item.getImg())) {
            String[] listImg = item.getImg().split(",");
            GlideHelper.setDefaultImage(listImg[0], (ImageView) helper.getView(R.id.iv_image), 5, R.drawable.ic_image_downloadfail);
        } else {
            GlideHelper.setDefaultImage(R.drawable.ic_image_downloadfail, (ImageView) helper.getView(R.id.iv_image), 5);
        }

        helper.setText(R.id.tv_title, item.getName());
        // Each "-" in both times becomes "/", and start and end are joined with a long dash.
        helper.setText(R.id.tv_time, item.getGameStartTime().replace("-", "/") + "—" + item.getGameEndTime().replace("-", "/"));


        // Status 2 swaps the sign-up button for the over marker; any other status shows the
        // button.
        if (item.getStatus() == 2) {
            helper.getView(R.id.tv_sign_up).setVisibility(View.GONE);
            helper.getView(R.id.tv_over).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_sign_up).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_over).setVisibility(View.GONE);
        }
        // A flag ending in "1" gets the signed-up label and anything else the sign-up-now label.
        // Only a flag ending in "2" leaves the button enabled, so a flag of "0" shows sign-up-now
        // but cannot be tapped.
        helper.setText(R.id.tv_sign_up, item.getIsFinsh().endsWith("1") ? "已报名" : "立即报名");
        helper.getView(R.id.tv_sign_up).setEnabled(item.getIsFinsh().endsWith("2"));
        // Registering these child ids is what lets the hosting screen's item-child listener
        // receive their taps.
        helper.addOnClickListener(R.id.ll_main);
        helper.addOnClickListener(R.id.tv_detail);
        helper.addOnClickListener(R.id.tv_over);
        helper.addOnClickListener(R.id.tv_sign_up);

    }
}
