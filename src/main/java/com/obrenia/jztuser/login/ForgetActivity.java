/*
 * Drives the forgot-password screen in two server steps: the code button checks the phone and asks
 * for a verification code, and the confirm button checks phone and code and asks the server to
 * verify them. Both requests pass this activity as callback with a tag, 1 for send and 2 for
 * verify, which OnSuccessData branches on, and a verified reply opens ResetActivity.
 */
package com.obrenia.jztuser.login;

import android.content.Intent;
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

/**
 * @desc : 忘记密码
 */
public class ForgetActivity extends BaseActivity {

    @BindView(R.id.ed_phone)
    XEditText edPhone;
    @BindView(R.id.ed_code)
    XEditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Written by each click and read by OnSuccessData, so ResetActivity receives the number from
     * the most recent click.
     */
    private String phone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_forget;
    }

    @Override
    protected void initView(Bundle bundle) {
        initTitle("忘记密码");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_code, R.id.tv_sure})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                phone = edPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(this, "请输入手机号", Toast.LENGTH_SHORT);
                } else if (!phone.matches("^(1([3456789][0-9]))\\d{8}$")) {
                    ToastUtil.showToast(this, "请输入正确的手机号", Toast.LENGTH_SHORT);
                } else {
                    DialogUtils.getInstance().show("", this);
                    // The loading dialog shown above is dismissed in OnSuccessData, and tag 1
                    // routes the reply there to the code-sent branch.
                    WebServiceApi.getInstance().sendCodeRequest(phone, "forgetPassword", this, 1);
                }
                break;
            case R.id.tv_sure:
                String code = edCode.getText().toString().trim();
                phone = edPhone.getText().toString().trim();
                if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请输入手机号", Toast.LENGTH_SHORT);
                } else if (!phone.matches("^(1([3456789][0-9]))\\d{8}$")) {
                    ToastUtil.showToast(this, "请输入正确的手机号", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(this, "请输入验证码", Toast.LENGTH_SHORT);
                } else {
                    DialogUtils.getInstance().show("", this);
                    WebServiceApi.getInstance().verifyCodeRequest(phone, "forgetPassword", code, this, 2);

                }
                break;
        }
    }

    @Override
    public void OnSuccessData(APIResponse response, Integer api) {
        super.OnSuccessData(response, api);
        DialogUtils.getInstance().cancel();
        if (api == 1) {
            sentvetify(tvCode);
        } else if (api == 2) {
            // The phone goes out as the data extra and the server's token from response.data as
            // data2, and finish takes this screen off the back stack.
            startActivity(new Intent(this, ResetActivity.class)
                    .putExtra("data", phone)
                    .putExtra("data2", response.data.token));
            finish();
        }
    }

}
