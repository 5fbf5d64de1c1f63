/*
 * Binds each ActivityBean to a row with an image, loaded by FrescoUtil from getImg, and a two-line
 * text. The first line holds the name, and the second holds the time label and the start and end
 * times joined by a tilde. The context is kept for the image loader.
 */
package com.obrenia.jztuser.tab3;

import android.content.Context;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.helper.util.FrescoUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.bean.ActivityBean;

import java.util.List;

public class MyApplyAdapter extends BaseRecyclerAdapter<ActivityBean> {
    private Context context;

    public MyApplyAdapter(Context context, int layoutId, List<ActivityBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }


    @Override
    protected void bindTheData(BaseViewHolder holder, ActivityBean item, int position) {
        SimpleDraweeView sdv_img = (SimpleDraweeView) holder.findViewById(R.id.sdv_img);
        TextView tv_content = (TextView) holder.findViewById(R.id.tv_content);
        FrescoUtil.setImg(context, sdv_img, item.getImg());
       // For name "Run", start "A" and end "B", the first line is "Run" and the second is the
       // label followed by "A~B".
       tv_content.setText(item.getName()+"\n活动时间："+item.getGameStartTime()+"~"+item.getGameEndTime());
    }


}
