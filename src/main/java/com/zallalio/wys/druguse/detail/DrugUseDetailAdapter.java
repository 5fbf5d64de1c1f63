/*
 * Draws each drug row on the detail screen from PrescriptionDetailBean drug entries. convert()
 * numbers the row by position, builds one styled string from the drug name and its spec, and shows
 * the usage instructions. The list data is supplied by DrugUseDetailActivity through setNewData
 * after the detail request succeeds.
 */
package com.zallalio.wys.druguse.detail;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.rxhttp.bean.wys.PrescriptionDetailBean;
import com.zallalio.wys.R;

public class DrugUseDetailAdapter extends BaseQuickAdapter<PrescriptionDetailBean.DataBean.PPrescripDrugListBean, BaseViewHolder> {


    public DrugUseDetailAdapter() {
        // Starts with no data; rows appear only once the activity passes a non-empty list.
        super(R.layout.item_drug_use_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrescriptionDetailBean.DataBean.PPrescripDrugListBean prescripDrugListBean) {
        // Layout position is zero-based, so the first row shows "1、"; the +1 binds to the int
        // before the string is joined.
        helper.setText(R.id.tv_id, helper.getLayoutPosition() + 1 + "、");
        String middle_name = prescripDrugListBean.getName();
        // With a 2-character name and a 3-character spec, "  (" + spec + ")" is 7 characters and
        // the whole string is 9, so the name covers 0..2 and the spec part 2..9.
        String secondary_name = "  (" + prescripDrugListBean.getSpec() + ")";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((middle_name + secondary_name));
        // Name spans all use 0..name length with EXCLUSIVE_EXCLUSIVE flags, so they stay on the
        // name and do not spread to the spec text.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_color_main)), 0, middle_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, middle_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置药名大小
        AbsoluteSizeSpan middle_span = new AbsoluteSizeSpan(ConvertUtils.sp2px(18));
        spannableStringBuilder.setSpan(middle_span, 0, middle_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置规格大小
        AbsoluteSizeSpan secondary_span = new AbsoluteSizeSpan(ConvertUtils.sp2px(15));
        // This range ends at length, so in the example the spec styling covers 2..9. The last
        // character ")" gets the same size and color as the spec.
        spannableStringBuilder.setSpan(secondary_span, middle_name.length(), (middle_name + secondary_name).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_color_im_top)), middle_name.length(), (middle_name + secondary_name).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        helper.setText(R.id.tv_drug_name, spannableStringBuilder);
        // Instructions are shown as given, with no styling.
        helper.setText(R.id.tv_drug_use, prescripDrugListBean.getInstructions());

    }
}
