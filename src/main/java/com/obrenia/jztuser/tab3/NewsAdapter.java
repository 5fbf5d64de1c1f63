/*
 * Binds each NewsBean to a row with its title, a shortened creation date and its summary. A
 * missing date or summary shows as empty text.
 */
package com.obrenia.jztuser.tab3;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.bean.NewsBean;

import java.util.List;

public class NewsAdapter extends BaseRecyclerAdapter<NewsBean> {

    public NewsAdapter(Context context, int layoutId, List<NewsBean> datas) {
        super(context, layoutId, datas);

    }


    @Override
    protected void bindTheData(BaseViewHolder holder, NewsBean item, int position) {
        TextView tv_notice = (TextView) holder.findViewById(R.id.tv_notice);
        TextView tv_time = (TextView) holder.findViewById(R.id.tv_time);
        TextView tv_system = (TextView) holder.findViewById(R.id.tv_system);
        TextView tv_content = (TextView) holder.findViewById(R.id.tv_content);
        tv_notice.setText(item.getTitle());
        if (!TextUtils.isEmpty(item.getCreateDate())){
            // Keeps characters 5 to 9, so text laid out as yyyy-MM-dd HH:mm becomes MM-dd;
            // non-empty text shorter than 10 characters throws here.
            tv_time.setText(item.getCreateDate().substring(5,10));
        } else {
            tv_time.setText("");
        }
        // An empty or null summary becomes "", so a recycled row never keeps the previous item's
        // text.
        tv_content.setText(TextUtils.isEmpty(item.getSummary())?"":item.getSummary());
    }


}
