/*
 * Lets a user set a new password. The phone and token arrive as intent extras in initData, click
 * checks the two entries, and updatePasswordRequest is sent with request type 1. OnSuccessData
 * matches that same type to close the progress dialog, show a toast and go back. The number passed
 * in click and the one checked there must therefore stay equal.
 */
package com.obrenia.jztuser.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrenia.helper.util.ToastUtil;
import com.obrenia.helper.view.XEditText;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;
import com.obrenia.jztuser.utils.DialogUtils;

public class ResetActivity extends BaseActivity {

    @BindView(R.id.ed_pwd)
    XEditText edPwd;
    @BindView(R.id.ed_new_pwd)
    XEditText edNewPwd;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Both come from the "data" and "data2" extras. Either is null if the launching intent omitted
     * it, and is passed to the request as is.
     */
    String phone, token;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle("重置密码");
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("data");
        token = getIntent().getStringExtra("data2");
    }

    @OnClick(R.id.tv_confirm)
    void click(View view) {

        switch (view.getId()) {
            case R.id.tv_confirm:
                String pwd = edPwd.getText().toString().trim();
                String newPwd = edNewPwd.getText().toString().trim();
                // The checks run in order and each stops at the first failure with a toast.
                // Because of the trim, an all-space entry counts as empty, and " abc" matches
                // "abc".
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showToast(this, "请输入新密码", Toast.LENGTH_SHORT);
                    break;
                } else if (TextUtils.isEmpty(newPwd)) {
                    ToastUtil.showToast(this, "请确认输入新密码", Toast.LENGTH_SHORT);
                    break;
                } else if (!pwd.equals(newPwd)) {
                    ToastUtil.showToast(this, "两次输入密码不一致", Toast.LENGTH_SHORT);
                    break;
                }
                DialogUtils.getInstance().show("", this);
                WebServiceApi.getInstance().updatePasswordRequest(phone, pwd, token, this, 1);
                break;
        }


    }


    @Override
    public void OnSuccessData(APIResponse apiResponse, Integer type) {
        super.OnSuccessData(apiResponse, type);
        if (type == 1) {
            DialogUtils.getInstance().cancel();
            ToastUtil.showToast(this, "修改成功", Toast.LENGTH_SHORT);
            onBackPressed();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_reset;
    }
}
