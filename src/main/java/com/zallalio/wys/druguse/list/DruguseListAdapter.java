/*
 * Draws each prescription row in the drug-use list: doctor, title, hospital, department and
 * inquiry date, plus a status badge. The state string is parsed to a number and picks the badge
 * text, background and text colour. Each row's tap opens the detail route with that row's
 * prescription number.
 */
package com.zallalio.wys.druguse.list;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.utils.ConvertUtils;
import com.zallalio.rxhttp.bean.wys.PrescriptionListBean;
import com.zallalio.wys.R;
import com.noober.background.drawable.DrawableCreator;

public class DruguseListAdapter extends BaseQuickAdapter<PrescriptionListBean.DataBean, BaseViewHolder> {


    public DruguseListAdapter() {
        super(R.layout.item_drug_use_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrescriptionListBean.DataBean dataBean) {
        helper.setText(R.id.tv_name, dataBean.getDoctorName());
        helper.setText(R.id.tv_skill, dataBean.getDoctorTitle());
        helper.setText(R.id.tv_hospital_name, dataBean.getHospitalName());
        helper.setText(R.id.tv_department, dataBean.getDoctorDept());
        helper.setText(R.id.tv_time, dataBean.getInquiryDate());
        //审核状态  1:待审核  2:已通过  3:已作废
        switch (ConvertUtils.string2int(dataBean.getState(), 1)) {
            case 1:
                helper.setText(R.id.tv_state, "待审核");
                // Pending: light blue fill with a blue border and blue text, 3dp corners.
                Drawable draw_sel1 = new DrawableCreator.Builder()
                        .setCornersRadius(com.blankj.utilcode.util.ConvertUtils.dp2px(3))
                        .setSolidColor(ContextCompat.getColor(mContext, R.color.text_color_blue_back))
                        .setStrokeColor(ContextCompat.getColor(mContext, R.color.text_color_blue))
                        .build();
                helper.getView(R.id.tv_state).setBackground(draw_sel1);
                ((TextView) helper.getView(R.id.tv_state)).setTextColor(ContextCompat.getColor(mContext, R.color.text_color_blue));
                break;
            case 2:
                helper.setText(R.id.tv_state, "已通过");
                // Passed: green fill with no border. Text is white.
                Drawable draw_sel2 = new DrawableCreator.Builder()
                        .setCornersRadius(com.blankj.utilcode.util.ConvertUtils.dp2px(3))
                        .setSolidColor(ContextCompat.getColor(mContext, R.color.text_color_gren))
                        .build();
                helper.getView(R.id.tv_state).setBackground(draw_sel2);
                ((TextView) helper.getView(R.id.tv_state)).setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
                break;
            case 3:
                helper.setText(R.id.tv_state, "已作废");
                // Voided: gray fill with a darker gray border, and text in that border colour.
                Drawable draw_sel3 = new DrawableCreator.Builder()
                        .setCornersRadius(com.blankj.utilcode.util.ConvertUtils.dp2px(3))
                        .setSolidColor(ContextCompat.getColor(mContext, R.color.line_n_color))
                        .setStrokeColor(ContextCompat.getColor(mContext, R.color.layout_btn_gray_back))
                        .build();
                helper.getView(R.id.tv_state).setBackground(draw_sel3);
                ((TextView) helper.getView(R.id.tv_state)).setTextColor(ContextCompat.getColor(mContext, R.color.layout_btn_gray_back));
                break;
        }


        // The listener is set again on every bind, so a recycled row always opens the prescription
        // it now shows, not an earlier one.
        helper.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "prescriptionNo" key must match the key DrugUseDetailActivity reads in
                // initParam.
                ARouter.getInstance().build("/wys/wys_drug_use_detail").withString("prescriptionNo", dataBean.getPrescriptionNo()).navigation();
            }
        });


    }


}
