/*
 * Settings screen that routes taps on four rows: feedback and password change open other screens,
 * "about" opens a web page, and logout hands control to the application's login flow and closes
 * this screen. A success callback for request id 1 stores the returned about content in a field.
 */
package com.obrenia.jztuser.tab3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.obrenia.helper.activity.WebActivity;
import com.obrenia.jztuser.JztUserApplication;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.constant.Urls;
import com.obrenia.jztuser.http.APIResponse;

public class SetupActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {

        initTitle("设置");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_setup;
    }

    /**
     * One handler serves all four rows and branches on the tapped view's id, so a new row needs
     * its id both in this list and as a case below.
     */
    @OnClick({R.id.tv_feedback, R.id.tv_modify_pwd, R.id.tv_about, R.id.tv_login_out})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_feedback:
                gotoOtherActivity(OpinionActivity.class);
                break;
            case R.id.tv_modify_pwd:
                gotoOtherActivity(ModifyPwdActivity.class);
                break;
            case R.id.tv_about:
                // The page address is the shared base URL plus a fixed path; flag 0, the title and
                // the url travel as extras for WebActivity to read.
                startActivity(new Intent(this, WebActivity.class).putExtra("flag", 0)
                        .putExtra("title", "关于我们")
                        .putExtra("url", Urls.BASE_URL+"orderDes/about"));
                break;
            case R.id.tv_login_out:
                JztUserApplication.getInstance().goLogin();
                // Finishing after starting the login flow takes the settings screen off the back
                // stack.
                finish();
                break;
        }
    }

    private String url = "";

    @Override
    public void OnSuccessData(APIResponse apiResponse, Integer requestId) {
        super.OnSuccessData(apiResponse, requestId);
        // Only request id 1 is handled here; other ids get just the base class processing above.
        switch (requestId) {
            case 1:
                if (apiResponse.data.about != null) {
                    url = apiResponse.data.about.getContent();
                }
                break;
        }
    }
}
