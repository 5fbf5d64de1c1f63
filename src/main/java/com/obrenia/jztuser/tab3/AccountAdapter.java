/*
 * Draws one account transaction per row: the time, a label and a signed amount whose sign and
 * colour depend on the record's type code. The activity owns the list and calls
 * notifyDataSetChanged after changing it.
 */
package com.obrenia.jztuser.tab3;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.bean.AccountBean;

import java.util.List;

public class AccountAdapter extends BaseRecyclerAdapter<AccountBean> {
    private Context context;

    public AccountAdapter(Context context, int layoutId, List<AccountBean> datas) {
        super(context, layoutId, datas);
        // The context is kept for looking up colours while rows are bound.
        this.context = context;
    }

    @Override
    protected void bindTheData(BaseViewHolder holder, AccountBean item, int position) {
        TextView tvTransaction = (TextView) holder.findViewById(R.id.tv_transaction);
        TextView tvTime = (TextView) holder.findViewById(R.id.tv_time);
        TextView tvOrder = (TextView) holder.findViewById(R.id.tv_order);
        // The creation date is shown as the server sent it, with no reformatting.
        tvTime.setText(item.getCreateDate());
        // The type code must be non-null, because equals is called on it directly. Code "1" is a
        // recharge, shown in blue with a plus sign.
        if (item.getType().equals("1")) {
            tvOrder.setText("充值");
            tvTransaction.setTextColor(ContextCompat.getColor(context, R.color.blue));
            tvTransaction.setText("+" + item.getMoney());
        } else if (item.getType().equals("2")) {
            // Code "2" is a payment: the record's content is added to the label, and the amount
            // gets a minus sign and the charge colour.
            tvOrder.setText("支付" + "-" + item.getContent());
            tvTransaction.setTextColor(ContextCompat.getColor(context, R.color.charge));
            tvTransaction.setText("-" + item.getMoney());
        } else {
            tvOrder.setText("退款" + "-" + item.getContent());
            tvTransaction.setTextColor(ContextCompat.getColor(context, R.color.blue));
            tvTransaction.setText("+" + item.getMoney());
        }
    }
}
