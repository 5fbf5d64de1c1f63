/*
 * Collects feedback text and an optional phone number and submits them as request 1. When the
 * phone field is empty, it sends the number from the client record stored as JSON in preferences
 * instead. The stored token goes with every submission. On success it shows a toast and goes back.
 */
package com.obrenia.jztuser.tab3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrenia.helper.util.JsonKit;
import com.obrenia.helper.util.ToastUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.bean.ClientBean;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;
import com.obrenia.jztuser.utils.DialogUtils;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;

public class OpinionActivity extends BaseActivity {
    @BindView(R.id.ed_contact)
    EditText edContact;
    @BindView(R.id.ed_say)
    EditText edSay;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle("意见反馈");
    }

    @Override
    protected void initData() {

    }

    /**
     * The two edit fields are also bound to click, but the switch acts only on the submit view, so
     * taps on them do nothing here.
     */
    @OnClick({
            R.id.ed_contact, R.id.ed_say, R.id.tv_submission
    })
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_submission:
                // The contact field is optional. If it is filled, it must be 11 digits starting
                // with 1 and then 3 to 9. The match uses the trimmed text, which is the one sent.
                if (!TextUtils.isEmpty(edContact.getText().toString().trim()) && !edContact.getText().toString().trim().matches("^(1([3456789][0-9]))\\d{8}$")) {
                    ToastUtil.showToast(this, "手机号格式有误", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(edSay.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请填写反馈内容！", Toast.LENGTH_SHORT);
                } else {
                    DialogUtils.getInstance().show("", this);
                    // Parsed only on this path, and clientBean is used only when the contact field
                    // is empty.
                    ClientBean clientBean = JsonKit.parse(SharedPreferencesUtils.getInstance().getString("client"), ClientBean.class);
                    String phone=TextUtils.isEmpty(edContact.getText().toString().trim())?clientBean.getPhone():edContact.getText().toString().trim();
                    // Both the phone and the feedback are sent trimmed.
                    WebServiceApi.getInstance().faqRequest(SharedPreferencesUtils.getInstance().getString("token"),phone, edSay.getText().toString().trim(), this, 1);
                }
                break;
        }
    }

    @Override
    public void OnSuccessData(APIResponse response, Integer requestCode) {
        super.OnSuccessData(response, requestCode);
        if (requestCode == 1) {
            DialogUtils.getInstance().cancel();
            ToastUtil.showToast(this, "提交成功", Toast.LENGTH_SHORT);
            onBackPressed();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_opinion;
    }
}
