/*
 * Shows each string in the list as an image. bindTheData hands the item unchanged to FrescoUtil as
 * the source for sdv_image01, using the context kept by the constructor.
 */
package com.obrenia.jztuser.tab3;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.helper.util.FrescoUtil;
import com.obrenia.jztuser.R;

import java.util.List;

public class PhotoAdapter extends BaseRecyclerAdapter<String>{
    private Context context;

    public PhotoAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void bindTheData(BaseViewHolder holder, String item, int position) {


        SimpleDraweeView sdv_image01 = (SimpleDraweeView) holder.findViewById(R.id.sdv_image01);

        // No null or empty check is made here, so such items are left to FrescoUtil.
        FrescoUtil.setImg(context, sdv_image01, item);

    }


}
