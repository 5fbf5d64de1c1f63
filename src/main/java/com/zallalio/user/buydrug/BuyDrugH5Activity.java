/*
 * Full-screen web page for buying drugs, which needs a store token before it can load anything.
 * Startup calls refresh, which asks the presenter for that token using the login token stored in
 * the "JztUser" preferences. If that first request fails, the presenter logs in again with the
 * saved account, the new login token is stored, and the store token is requested once more. When a
 * store token arrives, the page URL is built from it and loaded, and each finished page has its
 * banner and logo hidden. Any other failure closes the activity.
 */
package com.zallalio.user.buydrug;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.zallalio.common.base.YLModel;
import com.zallalio.commonui.base.BaseWebActivity;
import com.zallalio.commonui.helper.WebHelper;
import com.zallalio.rxhttp.bean.user.UserBean;
import com.zallalio.rxhttp.http.urls.BaseUrls;
import com.zallalio.user.R;

@Route(path = "/user/user_buy_drug_h5")
public class BuyDrugH5Activity extends BaseWebActivity<BuyDrugH5Presenter> implements BuyDrugH5Contract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_drug_h5;
    }

    @Override
    protected void initParam() {

    }

    /**
     * The toolbar is given a title and a type and then hidden, so the web page fills the screen.
     */
    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("购药");
        setTitleBarType(1);
        mToolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    /**
     * The presenter is created only if it is missing, so later refresh calls reuse it and its
     * request counter; each call starts a new store-token request from the saved login token.
     */
    public void refresh() {
        if (mPresenter == null)
            mPresenter = new BuyDrugH5Presenter(this);
        mPresenter.getEhaoyaoToken(SPUtils.getInstance("JztUser").getString("token"));
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initWebViewClient() {
        // Only onPageFinished adds behaviour; the other overrides defer to the helper client.
        mWebViewClient = new WebHelper.AgentWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            // The scripts run after every page load, so the same elements are hidden again on each
            // new page.
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hide the page's download banner and logo
                mAgentWeb.getJsAccessEntrace().quickCallJs("javascript:$('.top-download-app').style.visibility=\"hidden\"");
                mAgentWeb.getJsAccessEntrace().quickCallJs("javascript:$('.logo').style.visibility=\"hidden\"");
                super.onPageFinished(view, url);


            }
        };

    }

    @Override
    protected void initWebChromeClient() {
        mWebChromeClient = new WebHelper.AgentWebChromeClient() {


        };
    }

    /**
     * Type 1 is treated as the re-login result: a UserBean whose client token replaces the stored
     * login token before the store token is fetched again. A null result or null data there closes
     * the activity. Any other type is treated as a store-token result (YLModel) whose data becomes
     * the token parameter of the page URL; a null result or null data there leaves the page
     * unloaded.
     */
    @Override
    public void SuccessBack(int type, Object t) {
        if (type == 1) {
            if (t != null) {
                UserBean userBean = (UserBean) t;
                if (userBean.getData() != null) {
                    SPUtils.getInstance("JztUser").put("token",
                            userBean.getData().getClient().getToken());
                    mPresenter.getEhaoyaoToken(SPUtils.getInstance("JztUser").getString("token"));
                    return;
                }
            }
            finish();
        } else {
            if (t != null) {
                YLModel ylModel = (YLModel) t;
                if (ylModel.getData() != null) {
                    // Example: with data "abc" and stored id "42" the URL ends in
                    // "?token=abc%26unionId=42"; %26 is the percent-encoded ampersand, written
                    // into the string as is.
                    String url = BaseUrls.EHAOYAO_BASE_URL + "?token=" + ylModel.getData() + "%26unionId=" + SPUtils.getInstance("JztUser").getString("id");
                    Log.d("user", "url:" + BaseUrls.EHAOYAO_BASE_URL);

                    setLoadUrl(url);
                }

            }
        }

    }

    /**
     * Type 0 is treated as the failure of the first store-token request and answered with a
     * re-login through the saved account; any other failure type, including a failed re-login or
     * retry, closes the activity.
     */
    @Override
    public void FailBack(int type, String message) {
        if (type == 0) {
            mPresenter.getRefreshToken();
        } else {
            finish();
        }
    }
}
