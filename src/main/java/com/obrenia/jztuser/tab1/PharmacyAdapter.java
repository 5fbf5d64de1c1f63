/*
 * Fills each pharmacy list row from a MedicineBean with a cover image, name, phone, service text,
 * address and distance, substituting 暂无 or an empty string for missing values.
 */
package com.obrenia.jztuser.tab1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.helper.util.FrescoUtil;
import com.obrenia.helper.util.StringUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.bean.MedicineBean;
import com.zallalio.common.utils.ConvertUtils;

import java.util.List;

public class PharmacyAdapter extends BaseRecyclerAdapter<MedicineBean> {
    private Context context;

    public PharmacyAdapter(Context context, int layoutId, List<MedicineBean> list) {
        super(context, layoutId, list);
        this.context = context;
    }

    @Override
    protected void bindTheData(BaseViewHolder holder, MedicineBean bean, int position) {
        SimpleDraweeView sdvImg = (SimpleDraweeView) holder.findViewById(R.id.sdv_img);
        TextView tvName = (TextView) holder.findViewById(R.id.tv_name);
        TextView tvPhone = (TextView) holder.findViewById(R.id.tv_phone);
        TextView tvService = (TextView) holder.findViewById(R.id.tv_service);
        TextView tvAddress = (TextView) holder.findViewById(R.id.tv_address);
        TextView tvDistance = (TextView) holder.findViewById(R.id.tv_distance);

        FrescoUtil.setImg(context, sdvImg, TextUtils.isEmpty(bean.getCoverImg()) ? "" : bean.getCoverImg());
        tvName.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");
        if (!TextUtils.isEmpty(bean.getPhone())) {
            tvPhone.setText("电话：" + bean.getPhone());
            // Colors from index 3 to the end, which skips the three-character 电话： prefix so only
            // the number turns blue.
            StringUtil.changeTextColor(tvPhone, 3, tvPhone.getText().toString().length(), ContextCompat.getColor(context, R.color.blue_2a));
        } else {
            tvPhone.setText("电话：暂无");
        }
        tvService.setText(TextUtils.isEmpty(bean.getContent()) ? "暂无" : bean.getContent());
        tvAddress.setText(!TextUtils.isEmpty(bean.getAddress()) ? bean.getAddress() : "暂无");

        // Read as whole metres with 0 as the fallback given to the conversion, and 0 hides the
        // distance label entirely.
        int distance = ConvertUtils.string2int(bean.getJuli(), 0);
        if (distance == 0) {
            tvDistance.setVisibility(View.GONE);
        } else {
            tvDistance.setVisibility(View.VISIBLE);
            // Below 1000 shows metres, otherwise kilometres with one decimal: 999 gives 999 米,
            // 1000 gives 1.0 公里 and 1500 gives 1.5 公里.
            tvDistance.setText((distance < 1000) ? (distance + " 米") : String.format("%.1f 公里", distance / 1000f));
        }
    }
}
