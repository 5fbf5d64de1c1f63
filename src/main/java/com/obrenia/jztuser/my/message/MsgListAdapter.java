/*
 * Binds each message to an item_msg_list row with a fixed title, the creation date and the
 * content. It registers ll_main as a child click target so that taps reach the activity's
 * item-child-click listener.
 */
package com.obrenia.jztuser.my.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.jztuser.R;
import com.zallalio.rxhttp.bean.myapp.MyMsgBean;

public class MsgListAdapter extends BaseQuickAdapter<MyMsgBean, BaseViewHolder> {

    public MsgListAdapter() {
        // Starts with no data; rows are supplied later by the activity's load results.
        super(R.layout.item_msg_list, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyMsgBean bean) {

        holder.setText(R.id.tv_msg_title, "系统消息");
        holder.setText(R.id.tv_msg_time, bean.getCreateDate());
        holder.setText(R.id.tv_msg_content, bean.getContent());
        // Needed because the activity listens with setOnItemChildClickListener; without this
        // registration, taps on ll_main would not reach it.
        holder.addOnClickListener(R.id.ll_main);
    }
}
