/*
 * Web screen that shows either an HTML string or a URL taken from the launching intent, and turns
 * the page's success message into a native dialog. The chrome client passes every JS alert,
 * confirm and prompt through onAlert. When the text contains alertMsg, the JS result is confirmed
 * and a success dialog opens; its button posts a report event and closes the screen. The web
 * client closes the screen the same way, without the dialog, when a navigated URL contains
 * "jzt_over".
 */
package com.zallalio.quota.presentation.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.zallalio.commonui.base.BaseWebActivity;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;
import com.zallalio.commonui.helper.WebHelper;
import com.zallalio.commonui.listener.OnClickListener;
import com.zallalio.commonui.utils.DialogUtil;
import com.zallalio.quota.R;

@Route(path = "/healthrecond/health_presentation_web")
public class PresentationWebActivity extends BaseWebActivity<PresentationWebPresenter>
        implements PresentationWebContract.View {
    private String url;
    /**
     * onAlert does a substring test, so any message that contains this text counts as a match.
     */
    private String alertMsg = "信息已经成功提交";
    private boolean hasReplace = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_presentation_web;
    }

    @Override
    protected void initParam() {
        // html and loadUrl are inherited fields; a missing extra leaves them null.
        html = getIntent().getStringExtra("html");
        url = getIntent().getStringExtra("url");
        loadUrl = url;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleBarType(1);
        // StringUtils.isEmpty treats null and "" alike, so only a non-empty HTML string is loaded
        // here.
        if (!StringUtils.isEmpty(html)) {
            webHelper.loadData(html);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    @Override
    public void FailBack(int code, String msg) {

    }

    @Override
    public void SuccessBack(int code, Object object) {

    }

    public void refresh() {
        // Builds the presenter only once; repeated refresh calls keep the existing instance.
        if (mPresenter == null)
            mPresenter = new PresentationWebPresenter(this);
    }

    @Override
    protected void initWebViewClient() {
        mWebViewClient = new WebHelper.AgentWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the marker URL; the
                // WebResourceRequest overload above does no such check and only delegates.
                if (url.contains("jzt_over")) {
                    jumpBack();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
            }
        };
    }

    @Override
    protected void initWebChromeClient() {
        mWebChromeClient = new WebHelper.AgentWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each received page title replaces the toolbar title.
                setToolbarTitle(title);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Confirming settles the page's pending dialog as OK, and returning true
                // suppresses the default dialog so only the native success dialog shows; other
                // messages fall through to the base handling.
                if (onAlert(message)) {
                    result.confirm();
                    return true;
                }
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                return super.onConsoleMessage(message);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                if (onAlert(message)) {
                    result.confirm();
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // Prompts get the same match test as alerts and confirms.
                if (onAlert(message)) {
                    result.confirm();
                    return true;
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        };
    }

    /**
     * Opens the dialog itself before reporting the match, so callers only have to settle the JS
     * result.
     */
    private boolean onAlert(String message) {
        if (message.contains(alertMsg)) {
            showDelayDialog();
            return true;
        }
        return false;
    }

    /**
     * Posts the same "report" event with type 4 that the dialog button posts, before finishing, so
     * bus listeners get it whichever path closes the screen.
     */
    private void jumpBack() {
        BusManager.getBus().post(new ActivityEvent().setRouterValue("report").setType(4));
        finish();
    }


    private void showDelayDialog() {
        // The screen stays open until the dialog button is tapped; only then is the event posted
        // and the activity finished.
        DialogUtil.getInstance().showTopImageDlg(this, R.mipmap.consultation_icon_succsess, "提交成功",
                "辛苦啦，提交的信息已收到！ 正在分析您的健康数据中，稍等片刻", "我知道了", "", 1, new OnClickListener() {
                    @Override
                    public void click(View view, int position) {
                        BusManager.getBus().post(new ActivityEvent().setRouterValue("report").setType(4));
                        finish();
                    }
                });
    }
}
