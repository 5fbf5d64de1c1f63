/*
 * A popup listing the accounts passed in, through which the user switches to one of them. Tapping
 * a row highlights it and, when UserUtils has a saved password for that account, logs in at once
 * through AppApi.newLogin; with no saved password it opens LoginActivity for that account. A row's
 * login button instead sends the password typed into that row's field. Each login result hides the
 * popup, stores the login through UserUtils.saveLoginInfo on success, and reports to the
 * SelectLoginListener held by the adapter.
 */
package com.obrenia.jztuser.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.helper.view.XEditText;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.api.AppApi;
import com.obrenia.jztuser.bean.ClientBean;
import com.obrenia.jztuser.bean.LoginBean;
import com.obrenia.jztuser.login.LoginActivity;
import com.obrenia.jztuser.utils.UserUtils;
import com.zallalio.common.utils.RxSchedulers;
import com.zallalio.commonui.widgets.popup.BasePopupWindow;
import com.zallalio.rxhttp.http.ViseHttp;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

/**
 * 选择框
 */

public class SelectPopu extends BasePopupWindow {
    private List<ClientBean> list;
    private Adapter adapter;

    public SelectPopu(Activity mContext, View parentView, List<ClientBean> list, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.list = list;
        this.tag = tag;
        this.gravity = 1;
        init();
        // Touches outside the window do not dismiss it.
        setOutsideTouchable(false);
    }

    private RecyclerView rv_recycler_view;

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_select_popu, null);
        initView(view);

        rv_recycler_view = view.findViewById(R.id.rv_recycler_view);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager m = new LinearLayoutManager(mContext);
        rv_recycler_view.setLayoutManager(m);
        rv_recycler_view.setHasFixedSize(true);
        adapter = new Adapter();
        adapter.setNewData(list);
        rv_recycler_view.setAdapter(adapter);
        // Binding the adapter to the RecyclerView is what lets getViewByPosition in changeBtn look
        // up row views.
        adapter.bindToRecyclerView(rv_recycler_view);
    }



    public class Adapter extends BaseQuickAdapter<ClientBean, BaseViewHolder> {
        /**
         * Layout position of the highlighted row; -1 means no row has been tapped yet.
         */
        private int selectIndex = -1;

        public Adapter() {
            super(R.layout.common_item_select_popu, null);
        }

        /**
         * While null, login results are not reported, and a code-4 failure does not clear the
         * saved password either, since that step sits inside the listener check.
         */
        private SelectLoginListener loginListener;

        public void setLoginListener(SelectLoginListener listener) {
            this.loginListener = listener;
        }

        @Override
        protected void convert(BaseViewHolder helper, ClientBean item) {
            // Rows are recycled, so the divider is set both ways: hidden on the last row and shown
            // on all others.
            if (helper.getLayoutPosition() == adapter.getData().size() - 1) {
                helper.getView(R.id.v_line).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_name, item.getName());
            // "1" shows 男; any other value, including null, shows 女.
            helper.setText(R.id.tv_sex, "1".equals(item.getSex()) ? "男" : "女");
            helper.setText(R.id.tv_age, item.getAge());
            helper.setText(R.id.tv_account, item.getAccount());

            // Listeners are re-bound on every bind so they act on the item currently shown in this
            // row.
            helper.getView(R.id.ll_content).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(helper, item);
                }
            });
            helper.getView(R.id.tv_login).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the password typed in this row's field along with the JPush
                    // registration id.
                    getLogin(item.getAccount(), ((XEditText) helper.getView(R.id.ed_psd)).getTextEx(), JPushInterface.getRegistrationID(mContext));
                }
            });
        }

        private void select(BaseViewHolder helper, ClientBean item) {
            // An empty result means no password is saved for the account.
            String password = UserUtils.getPasswordByAccount(item.getAccount());
            boolean showPwd = false;
            if (!StringUtils.isEmpty(password)) {
                getLogin(item.getAccount(), password, JPushInterface.getRegistrationID(mContext));
            } else {
                showPwd = true;
            }
            // Restyles only when the tapped row differs from the current one: the old row, if any,
            // is unhighlighted and the new one highlighted; a repeat tap on the same row changes
            // nothing.
            if (helper.getLayoutPosition() != selectIndex) {
                if (selectIndex >= 0) {
                    changeBtn(false, selectIndex, showPwd);
                }
                changeBtn(true, helper.getLayoutPosition(), showPwd);
            }
            selectIndex = helper.getLayoutPosition();
            if (StringUtils.isEmpty(password)) {
                // Without a saved password the user is sent to the login screen for that account
                // instead.
                goLogin(mContext, item.getAccount());
            }
        }

        private void changeBtn(boolean isSelect, int pos, boolean showPwd) {
            // getViewByPosition gives null for rows not currently laid out, and such a row is left
            // as it is.
            if (getViewByPosition(pos, R.id.ll_content) == null) {
                return;
            }
            // Selected and unselected rows differ in stroke and fill color, while the 7 dp corner
            // radius is the same for both.
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(7))
                    .setStrokeColor(Color.parseColor(isSelect ? "#2a80fe" : "#e8e8e8"))
                    .setSolidColor(Color.parseColor(isSelect ? "#f4f8ff" : "#fafafa"))
                    .build();
            getViewByPosition(pos, R.id.ll_content).setBackground(drawable);
            getViewByPosition(pos, R.id.iv_select).setVisibility(isSelect ? View.VISIBLE : View.GONE);
            ((TextView) getViewByPosition(pos, R.id.tv_name)).setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.text_color_blue : R.color.text_color_main));
            ((TextView) getViewByPosition(pos, R.id.tv_sex)).setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.text_color_blue : R.color.text_color_main));
            ((TextView) getViewByPosition(pos, R.id.tv_age)).setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.text_color_blue : R.color.text_color_main));
            ((TextView) getViewByPosition(pos, R.id.tv_account_name)).setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.text_color_blue : R.color.text_color_main));
            ((TextView) getViewByPosition(pos, R.id.tv_account)).setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.text_color_blue : R.color.text_color_main));
        }

        @SuppressLint("CheckResult")
        private void getLogin(String account, final String password, String registrationID) {
            ViseHttp.RETROFIT()
                    .create(AppApi.class)
                    .newLogin(account, password, registrationID)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(bean -> {
                        // The popup closes on every response, success or not, before the listener
                        // runs.
                        hide();
                        if (bean != null && bean.isSuccess()) {
                            // password and account are the values this request was sent with, so
                            // the saved login matches what the server accepted.
                            UserUtils.saveLoginInfo(((LoginBean.DataBean) bean.getData()).getUserList(), password, account);
                            if (loginListener != null) {
                                loginListener.LoginBackListener(true, bean.getMsg(), account);
                            }
                        } else {
                            if (loginListener != null) {
                                //清除本地密码
                                if (bean.getCode() == 4) {
                                    UserUtils.clearPasswordByAccount(account);
                                }
                                loginListener.LoginBackListener(false, bean.getMsg(), account);
                            }
                        }
                    }, throwable -> {
                        // Errors on the request report the throwable's message as a failure; no
                        // stored data changes.
                        hide();
                        if (loginListener != null) {
                            loginListener.LoginBackListener(false, throwable.getMessage(), account);
                        }
                    });
        }
    }


    public void setSelectLoginListener(SelectLoginListener listener) {
        // Forwards to the adapter that initRecyclerView creates, so it has to be called after the
        // popup's view has been built.
        this.adapter.setLoginListener(listener);
    }

    public interface SelectLoginListener {
        /**
         * 点击后返回回调
         */
        void LoginBackListener(boolean isSuccess, String msg, String account);
    }

    public void goLogin(Context context, String account) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        // The extras tell LoginActivity that the switch came from this popup and which account was
        // chosen.
        loginIntent.putExtra("SelectLogin", true);
        loginIntent.putExtra("Account", account);
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes the task's
        // existing activities so the login screen is the only one left.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(loginIntent);
    }
}
