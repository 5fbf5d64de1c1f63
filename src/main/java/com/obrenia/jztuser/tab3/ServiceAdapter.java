/*
 * Binds each WaiterBean to a row with its head image, name and phone, plus a star rating taken
 * from its score. The head image is loaded through FrescoUtil with the context kept by the
 * constructor.
 */
package com.obrenia.jztuser.tab3;

import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.helper.util.FrescoUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.bean.WaiterBean;

import java.util.List;

public class ServiceAdapter extends BaseRecyclerAdapter<WaiterBean> {
    private Context context;

    public ServiceAdapter(Context context, int layoutId, List<WaiterBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }


    @Override
    protected void bindTheData(BaseViewHolder holder, WaiterBean item, int position) {
        SimpleDraweeView sdv_image = (SimpleDraweeView) holder.findViewById(R.id.sdv_image);
        TextView tv_name = (TextView) holder.findViewById(R.id.tv_name);
        TextView tv_phone = (TextView) holder.findViewById(R.id.tv_phone);
        RatingBar rating = (RatingBar) holder.findViewById(R.id.rating);
        FrescoUtil.setImg(context, sdv_image, item.getHeadImg());
        tv_name.setText(item.getName());
        tv_phone.setText(item.getPhone());
        // Integer division by 10 drops the remainder, so a score of 45 gives 4 stars and a score
        // of 9 gives 0.
        rating.setRating(Integer.valueOf(item.getScore())/10);
    }


}
