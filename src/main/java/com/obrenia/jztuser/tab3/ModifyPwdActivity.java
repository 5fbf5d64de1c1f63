/*
 * Lets the user change the password. click checks the three fields in order and, only when all
 * pass, sends the old and confirmed new password as request 1. On success it sets the stored
 * isLogin flag to false, opens LoginActivity and finishes, so the user has to sign in again.
 * Failures are left to the callbacks inherited from BaseActivity.
 */
package com.obrenia.jztuser.tab3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrenia.helper.util.ToastUtil;
import com.obrenia.helper.view.XEditText;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;
import com.obrenia.jztuser.login.LoginActivity;
import com.obrenia.jztuser.utils.DialogUtils;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;

public class ModifyPwdActivity extends BaseActivity {
    @BindView(R.id.ed_pwd_old)
    XEditText edPwdOld;
    @BindView(R.id.ed_pwd)
    XEditText edPwd;
    @BindView(R.id.ed_pwd_new)
    XEditText edPwdNew;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle("修改密码");
    }

    @OnClick({R.id.tv_sure})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The checks stop at the first failure, so only one toast appears, in this order:
                // old empty, new empty, confirmation empty, then mismatch.
                if (TextUtils.isEmpty(edPwdOld.getText().toString())) {
                    ToastUtil.showToast(this, "请输入原始密码", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(edPwd.getText().toString())) {
                    ToastUtil.showToast(this, "请输入新密码", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(edPwdNew.getText().toString())) {
                    ToastUtil.showToast(this, "请确定输入新密码", Toast.LENGTH_SHORT);
                } else if (!edPwd.getText().toString().equals(edPwdNew.getText().toString())) {
                    ToastUtil.showToast(this, "两次输入新密码不一致", Toast.LENGTH_SHORT);
                } else {
                    DialogUtils.getInstance().show("", this);
                    // Sends edPwdNew, the confirmation field, which equals edPwd by this point.
                    WebServiceApi.getInstance().restPassWordRequest(edPwdOld.getText().toString().trim(), edPwdNew.getText().toString().trim(), this, 1);
                }
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void OnSuccessData(APIResponse response, Integer requestCode) {
        super.OnSuccessData(response, requestCode);
        if (requestCode == 1) {
            DialogUtils.getInstance().cancel();
            ToastUtil.showToast(this, "修改密码成功,请重新登录", Toast.LENGTH_SHORT);
            // Set before leaving so that code reading this preference sees the session as ended.
            SharedPreferencesUtils.getInstance().putBoolean("isLogin", false);
            gotoOtherActivity(LoginActivity.class);
            ModifyPwdActivity.this.finish();
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_modify_pwd;
    }
}
