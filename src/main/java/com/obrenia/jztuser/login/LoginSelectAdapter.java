/*
 * Shows the accounts returned for one phone number as rows of name, sex, age and account, and
 * reports chosen accounts to a SelectLoginListener. A row tap restyles the rows so only the tapped
 * one is highlighted, tracks it in selectIndex and notifies the listener with an empty password.
 * The row's login button notifies it with that row's password field instead. Restyling works on
 * live row views found by position, so the adapter must be bound to its RecyclerView.
 */
package com.obrenia.jztuser.login;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.helper.view.XEditText;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.bean.ClientBean;
import com.noober.background.drawable.DrawableCreator;

public class LoginSelectAdapter extends BaseQuickAdapter<ClientBean, BaseViewHolder> {

    /**
     * Layout position of the highlighted row, or -1 before any row has been tapped.
     */
    private int selectIndex = -1;

    private SelectLoginListener loginListener;

    public void setLoginListener(SelectLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public LoginSelectAdapter() {
        // Null data starts the list empty; setNewData fills it later.
        super(R.layout.item_login, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientBean entity) {
        helper.setText(R.id.tv_name, entity.getName());
        // Only "1" shows as 男; every other value, null included, shows as 女.
        helper.setText(R.id.tv_sex, "1".equals(entity.getSex()) ? "男" : "女");
        helper.setText(R.id.tv_age, entity.getAge());
        helper.setText(R.id.tv_account, entity.getAccount());

        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select(helper, entity);

            }
        });
        helper.getView(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loginListener != null){
                    // Reads the password field of this row's own holder at the time of the tap.
                    loginListener.LoginListener(entity.getAccount(),((XEditText)helper.getView(R.id.ed_psd)).getTextEx());
                }
            }
        });
    }

    private void select(BaseViewHolder helper, ClientBean entity) {
        // Example: with selectIndex -1, tapping row 2 highlights it; tapping row 0 next resets row
        // 2 and highlights row 0; tapping row 0 again restyles nothing.
        if (helper.getLayoutPosition() != selectIndex) {
            if (selectIndex >= 0) {
                changeBtn(false, selectIndex);
            }
            changeBtn(true, helper.getLayoutPosition());
        }
        selectIndex = helper.getLayoutPosition();
        if (loginListener != null){
            // Fires on every tap, including a tap on the row that is already selected.
            loginListener.LoginListener(entity.getAccount(),"");
        }
    }


    public interface SelectLoginListener {
        void LoginListener(String username,String pwd);
    }

    private void changeBtn(boolean isSelect, int index) {
        // Both looks share 7 dp corners and differ only in stroke and fill colour, chosen by
        // isSelect.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(7))
                .setStrokeColor(Color.parseColor(isSelect ? "#2a80fe" : "#e8e8e8"))
                .setSolidColor(Color.parseColor(isSelect ? "#f4f8ff" : "#fafafa"))
                .build();
        if (getViewByPosition(index, R.id.ll_content) == null) {
            // The row is off screen or gone, so there is no view to restyle.
            return;
        }
        getViewByPosition(index, R.id.ll_content).setBackground(drawable);
        // The check mark shows only on the selected row, and the five text views switch between
        // the blue and main text colours to match.
        getViewByPosition(index, R.id.iv_select).setVisibility(isSelect ? View.VISIBLE : View.GONE);
        ((TextView) getViewByPosition(index, R.id.tv_name)).setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.text_color_blue : R.color.text_color_main));
        ((TextView) getViewByPosition(index, R.id.tv_sex)).setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.text_color_blue : R.color.text_color_main));
        ((TextView) getViewByPosition(index, R.id.tv_age)).setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.text_color_blue : R.color.text_color_main));
        ((TextView) getViewByPosition(index, R.id.tv_account_name)).setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.text_color_blue : R.color.text_color_main));
        ((TextView) getViewByPosition(index, R.id.tv_account)).setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.text_color_blue : R.color.text_color_main));
    }
}
