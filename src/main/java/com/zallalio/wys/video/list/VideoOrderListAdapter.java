/*
 * Binds one inquiry order per row: the doctor's avatar, name, title, hospital and department, plus
 * a coloured status label and the inquiry time. Only the ll_main child is registered for clicks,
 * and the list screen handles those clicks.
 */
package com.zallalio.wys.video.list;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.commonui.helper.GlideHelper;
import com.zallalio.rxhttp.bean.wys.InpuiryOrderDetailBean;
import com.zallalio.wys.R;

public class VideoOrderListAdapter extends BaseQuickAdapter<InpuiryOrderDetailBean, BaseViewHolder> {

    public VideoOrderListAdapter() {
        super(R.layout.item_video_order, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, InpuiryOrderDetailBean item) {
        // An empty avatar URL shows the fallback header drawable. Otherwise GlideHelper loads the
        // URL with 80 as its extra argument.
        if (!StringUtils.isEmpty(item.getDoctorInfo().getAvartor())) {
            GlideHelper.setDefaultImage(item.getDoctorInfo().getAvartor(), (ImageView) helper.getView(R.id.iv_photo), 80);
        } else
            ((ImageView) helper.getView(R.id.iv_photo)).setImageResource(R.drawable.ic_header_fail);
        helper.setText(R.id.tv_name, item.getDoctorInfo().getName());
        helper.setText(R.id.tv_title, item.getDoctorInfo().getDoctorTitle());
        helper.setText(R.id.tv_hospital, item.getDoctorInfo().getHospitalName());
        helper.setText(R.id.tv_dept, item.getDoctorInfo().getDeptName());
        // The status text is cleared first because rows are recycled. A status outside 1–6 then
        // stays blank, but it keeps whatever text colour the reused view last had.
        helper.setText(R.id.tv_state, "");
        setState(item.getInquiryInfo().getInquiryStatus(), helper.getView(R.id.tv_state));
        // Each hyphen becomes a dot, so "x-y-z" is shown as "x.y.z".
        helper.setText(R.id.tv_time, item.getInquiryInfo().getInquiryTime().replace("-", "."));
        helper.addOnClickListener(R.id.ll_main);
    }

    /**
     * Statuses 1 and 2 share "pending" red, 4 and 6 share the grey "withdrawn" label, 3 is teal
     * "accepted" and 5 is grey "completed". Any other value leaves the view untouched.
     */
    public void setState(int state, TextView tv) {
        switch (state) {
            case 1:
            case 2:
                tv.setText("待接诊");
                tv.setTextColor(Color.parseColor("#F2223B"));
                break;
            case 3:
                tv.setText("已接诊");
                tv.setTextColor(Color.parseColor("#19C7BA"));
                break;
            case 4:
            case 6:
                tv.setText("已退诊");
                tv.setTextColor(Color.parseColor("#BABABA"));
                break;
            case 5:
                tv.setText("已完成");
                tv.setTextColor(Color.parseColor("#BABABA"));
                break;
        }
    }
}
