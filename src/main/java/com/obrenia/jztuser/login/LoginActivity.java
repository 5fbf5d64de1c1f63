/*
 * Handles sign-in: it pre-fills the account, checks the entered account and password, and sends
 * them with the JPush registration id through the Retrofit AppApi. On success it saves the login
 * and opens the main screen. When the server reports several accounts for a phone, it swaps the
 * login panel for a list built by LoginSelectAdapter, whose taps come back through LoginListener
 * and log in again. Every reply or error ends in OnSuccessBack or OnFailBack, both of which
 * dismiss the loading dialog.
 */
package com.obrenia.jztuser.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obrenia.helper.listener.OnClickListener;
import com.obrenia.helper.util.CallUtil;
import com.obrenia.helper.util.LogUtil;
import com.obrenia.helper.util.ToastUtil;
import com.obrenia.helper.view.XEditText;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.api.AppApi;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.bean.ClientBean;
import com.obrenia.jztuser.bean.LoginBean;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.utils.DialogUtils;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;
import com.obrenia.jztuser.utils.UserUtils;
import com.zallalio.common.utils.RxSchedulers;
import com.zallalio.rxhttp.http.ViseHttp;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @desc : 登录
 */
public class LoginActivity extends BaseActivity implements LoginSelectAdapter.SelectLoginListener {

    @BindView(R.id.headimage)
    ImageView headImage;
    @BindView(R.id.ed_userId)
    XEditText edUserId;
    @BindView(R.id.ed_psd)
    XEditText edPsd;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.rl_txt)
    RelativeLayout rlTxt;
    @BindView(R.id.ly_txt)
    LinearLayout lyTxt;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private LoginSelectAdapter adapter;

    /**
     * Set from the SelectLogin intent extra; when true, initData fills the account field from the
     * Account extra and skips the saved-login check.
     */
    private boolean isJumpSelectLogin = false;
    private String account, pwd;


    private void getData() {
        isJumpSelectLogin = getIntent().getBooleanExtra("SelectLogin", false);
        account = getIntent().getStringExtra("Account");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_login;
    }

    @Override
    protected void initView(Bundle bundle) {
        getData();
        // Starts with the password panel visible and the account list hidden.
        showLogin(true);
    }

    @Override
    protected void initData() {
        // Order matters: an incoming select-login request wins over a saved isLogin flag, which
        // sends the user straight to the main screen, and only otherwise is the last saved account
        // pre-filled.
        if (isJumpSelectLogin) {
            edUserId.setTextEx(account);
        } else if (SharedPreferencesUtils.getInstance().getBoolean("isLogin")) {
            ARouter.getInstance().build("/app/app_main").navigation();
            finish();
        } else if (!StringUtils.isEmpty(SharedPreferencesUtils.getInstance().getString("user_account"))) {
            edUserId.setTextEx(SharedPreferencesUtils.getInstance().getString("user_account"));
        }
    }

    @OnClick({R.id.tv_forget, R.id.tv_login, R.id.iv_close})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                // Shows a call dialog with a phone number, and its confirm action dials that same
                // number.
                DialogUtils.getInstance().callDlg(this, 3, "4000000000", new OnClickListener() {
                    @Override
                    public void click(View view, int position) {
                        CallUtil.call(LoginActivity.this, "4000000000");
                    }
                });
                break;
            case R.id.tv_login:
                if (TextUtils.isEmpty(edUserId.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请输入手机号/账号", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(edPsd.getText().toString().trim())) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    // The values saved here, not those of later account-list logins, are what
                    // login passes to UserUtils.saveLoginInfo.
                    account = edUserId.getTextEx().toString().trim();
                    pwd = edPsd.getText().toString().trim();
                    DialogUtils.getInstance().show("", this);
                    LogUtil.e(JPushInterface.getRegistrationID(this));
                    // The server receives the JPush registration id along with the credentials.
                    getLogin(edUserId.getText().toString().trim(), edPsd.getText().toString().trim(), JPushInterface.getRegistrationID(this));
                }
                break;
            case R.id.iv_close:
                showLogin(true);
                break;
        }
    }

    @Override
    public void OnSuccessData(APIResponse response, Integer api) {
        super.OnSuccessData(response, api);
    }

    private void showSelectView(List<ClientBean> list) {
        adapter = new LoginSelectAdapter();
        adapter.setLoginListener(this);
        adapter.setNewData(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRecyclerView.setLayoutManager(linearLayoutManager);
        rvRecyclerView.setHasFixedSize(true);
        rvRecyclerView.setAdapter(adapter);
        // Gives the adapter its RecyclerView so that getViewByPosition in
        // LoginSelectAdapter.changeBtn can find row views.
        adapter.bindToRecyclerView(rvRecyclerView);
        showLogin(false);
    }

    private void showLogin(boolean isShow) {
        llLogin.setVisibility(isShow ? View.VISIBLE : View.GONE);
        llSelect.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    public void OnSuccessBack(LoginBean data, Integer api) {
        DialogUtils.getInstance().cancel();
        if(data==null){
            return;
        }
        // Beyond dismissing the dialog, nothing happens unless the reply is successful and carries
        // a user list, and only tag 1, from getLogin, is acted on.
        if (data.isSuccess() && data.getData() != null && data.getData().getUserList() != null) {
            if (api == 1) {
                String state = data.getData().getState();
                if ("2".equals(state)) {//手机号多账号登录
                    showSelectView(data.getData().getUserList());
                } else {
                    // Any state other than 2 with a non-empty list logs in with the whole list; an
                    // empty list does nothing.
                    List<ClientBean> list = data.getData().getUserList();
                    if (list != null && list.size() > 0) {//登录之后的操作
                        login(list);
                    }
                }
            }
        }
    }

    private void login(List<ClientBean> list) {
        // Stores the user list with the password and account captured on the last login-button
        // tap, then replaces this screen with the main one.
        UserUtils.saveLoginInfo(list, pwd, account);
        ARouter.getInstance().build("/app/app_main").navigation();
        finish();
    }

    public void OnFailBack(String errorMsg, Integer api) {
        DialogUtils.getInstance().cancel();
        ToastUtils.showShort(errorMsg);
    }

    @SuppressLint("CheckResult")
    private void getLogin(String username, String password, String JPushId) {
        ViseHttp.RETROFIT().create(AppApi.class)
                .newLogin(username, password, JPushId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(loginBean -> {
                    // A reply is passed on as a success when isSuccess is true or its code is 2;
                    // anything else shows its message through OnFailBack.
                    if (loginBean != null && (loginBean.isSuccess() || loginBean.getCode() == 2)) {
                        OnSuccessBack(loginBean, 1);
                    } else {
                        OnFailBack(loginBean.getMsg(), 1);

                    }
                }, throwable -> {
                    // Errors raised on the stream also dismiss the dialog and show the throwable's
                    // message.
                    OnFailBack(throwable.getMessage(), 1);
                });
    }

    @SuppressLint("CheckResult")
    private void getAccounts(String phone) {
        ViseHttp.RETROFIT().create(AppApi.class)
                .getAccountsByPhone(phone)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(loginBean -> {
                    if (loginBean != null && loginBean.isSuccess()) {
                        OnSuccessBack(loginBean, 2);
                    } else {
                        OnFailBack(loginBean.getMsg(), 2);

                    }
                }, throwable -> {
                    OnFailBack(throwable.getMessage(), 2);
                });

    }


    @Override
    public void LoginListener(String username, String pwd) {
        // The pwd argument is not used: the password comes from the main edPsd field, so a row
        // tap, which sends an empty password, and the row's own login button both log in with it.
        getLogin(username, edPsd.getTextEx().toString().trim(), JPushInterface.getRegistrationID(this));
    }

    private void hideKeyboard() {
        // Waits 300 ms on a Timer thread before asking the input method service to hide the
        // keyboard for this window's decor view.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
            }
        }, 300L);
    }

}
