/*
 * Fills each row's image view from the drawable resource id held by each HomeImageBean.
 */
package com.obrenia.jztuser.tab1;

import android.content.Context;
import android.widget.ImageView;

import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.bean.HomeImageBean;

import java.util.List;

public class HomeImgAdapter extends BaseRecyclerAdapter<HomeImageBean> {


    /**
     * Takes a raw List, so the compiler does not check that the elements are HomeImageBean.
     */
    public HomeImgAdapter(Context context, int layoutId, List dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void bindTheData(BaseViewHolder holder, HomeImageBean data, int position) {
        ImageView iv = (ImageView) holder.findViewById(R.id.image);
        //图片
        iv.setImageResource(data.image);
    }
}
