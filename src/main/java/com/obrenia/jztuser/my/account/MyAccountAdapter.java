/*
 * Turns each MyAccountBean into an item_my_account row, and the state given to the constructor
 * picks which fields are shown. State 0 builds the name from the type and content, shows
 * createDate and money, and picks an icon by imgType. Any other state shows one fixed icon, the
 * reason or commodity name, createTime and number. In both cases the sign is "-" only for type
 * "2". The price colour is then chosen from that sign at the end of convert.
 */
package com.obrenia.jztuser.my.account;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.jztuser.R;
import com.zallalio.rxhttp.bean.myapp.MyAccountBean;

public class MyAccountAdapter extends BaseQuickAdapter<MyAccountBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's life. 0 selects the first branch of convert and any other value
     * selects the second. The fragment passes its own state here.
     */
    private int state;

    public MyAccountAdapter(int isKlb) {
        super(R.layout.item_my_account, null);
        this.state = isKlb;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAccountBean item) {
        // Both branches assign nd, so the colour check after them always sees either "+" or "-".
        String name;
        String nd;
        if (state == 0) {
            // Type "1" gets the bare label and type "2" gets a prefix joined to the content. Every
            // other type gets the third prefix. A null type also lands there, because equals on
            // the literal returns false.
            if ("1".equals(item.getType())) {
                name = "充值";
            } else {
                if ("2".equals(item.getType())) {
                    name = "支付-" + item.getContent();
                } else {
                    name = "退款-" + item.getContent();
                }
            }

            // For example, type "2" with money "30" shows "-30". Types "1", "3" or a null type
            // show "+30".
            if ("2".equals(item.getType())) {
                nd = "-";
            } else {
                nd = "+";
            }
            helper.setText(R.id.tv_name, name);
            helper.setText(R.id.tv_time, item.getCreateDate());
            helper.setText(R.id.tv_price, nd+item.getMoney());

            // Only values 1 to 7 set an image. Any other value leaves the ImageView as it was.
            switch (item.getImgType()){
                case 1:
                    ((ImageView)helper.getView(R.id.iv_iamge)).setImageResource(R.mipmap.userprofile_account_icon_helpclean);
                    break;
                case 2:
                    ((ImageView)helper.getView(R.id.iv_iamge)).setImageResource(R.mipmap.userprofile_account_icon_helpbathing);
                    break;
                case 3:
                    ((ImageView)helper.getView(R.id.iv_iamge)).setImageResource(R.mipmap.userprofile_account_icon_helpeat);
                    break;
                case 4:
                    ((ImageView)helper.getView(R.id.iv_iamge)).setImageResource(R.mipmap.userprofile_account_icon_service);
                    break;
                case 5:
                    ((ImageView)helper.getView(R.id.iv_iamge)).setImageResource(R.mipmap.userprofile_account_icon_recharge);
                    break;
                case 6:
                    ((ImageView)helper.getView(R.id.iv_iamge)).setImageResource(R.mipmap.userprofile_account_icon_shopping);
                    break;
                case 7:
                    ((ImageView)helper.getView(R.id.iv_iamge)).setImageResource(R.mipmap.userprofile_account_icon_refund);
                    break;
            }
        } else {
            ((ImageView)helper.getView(R.id.iv_iamge)).setImageResource(R.mipmap.userprofile_account_icon_integrall);
            if ("2".equals(item.getType())) {
                nd = "-";
            } else {
                nd = "+";
            }

            // Type "1" shows the recharge reason. Any other type, null included, shows the
            // commodity name.
            helper.setText(R.id.tv_name, "1".equals(item.getType())?item.getRechargeReason():item.getCommodityName());
            helper.setText(R.id.tv_time, item.getCreateTime());
            helper.setText(R.id.tv_price, nd+item.getNumber());
        }

        // The colour follows the sign: "+" rows get text_color_blue_3 and "-" rows get
        // text_color_main. mContext comes from BaseQuickAdapter.
        if ("+".equals(nd)) {
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.text_color_blue_3));
        } else {
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.text_color_main));
        }
    }

}
