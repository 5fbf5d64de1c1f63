/*
 * Binds a list of strings to rows. Each row's head image is set to the first entry of
 * Constant.IMAGES, whatever that row's string is. The other looked-up views are not written to
 * here.
 */
package com.obrenia.jztuser.tab1;

import android.content.Context;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.helper.util.FrescoUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.constant.Constant;

import java.util.List;

public class DoctorAdapter extends BaseRecyclerAdapter<String> {

    private Context context;

    public DoctorAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void bindTheData(BaseViewHolder holder, String data, int position) {
        SimpleDraweeView sdvHead = (SimpleDraweeView) holder.findViewById(R.id.sdv_head);
        TextView tvName = (TextView) holder.findViewById(R.id.tv_name);
        TextView tvVideo = (TextView) holder.findViewById(R.id.tv_video);
        TextView tvKs = (TextView) holder.findViewById(R.id.tv_ks);
        TextView tvZc = (TextView) holder.findViewById(R.id.tv_zc);
        TextView tvSynopsis = (TextView) holder.findViewById(R.id.tv_synopsis);

        // Every row shows the same image, since neither data nor position is used to choose it.
        FrescoUtil.setImg(context, sdvHead, Constant.IMAGES[0]);
    }
}
