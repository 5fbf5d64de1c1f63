/*
 * Hosts an AgentWeb page inside the activity's ll_container layout. initView builds a WebHelper on
 * that container, then initWeb has the subclass set its view and chrome clients before passing
 * them, with loadUrl, to the helper. Both the toolbar's navigation button and the back key go
 * through goBack, which walks the page history and finishes the activity once no earlier page
 * remains. Pause, resume and destroy are forwarded to AgentWeb's life cycle whenever it has been
 * built.
 */
package com.zallalio.commonui.base;

import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AgentWeb;
import com.zallalio.commonui.R;
import com.zallalio.commonui.helper.WebHelper;

public abstract class BaseWebActivity<T extends BaseContract.BasePresenter> extends BaseActivity<T> {
    protected LinearLayout mLinearLayout;
    protected WebHelper webHelper;
    protected AgentWeb mAgentWeb;
    protected WebHelper.AgentWebViewClient mWebViewClient = null;
    protected WebHelper.AgentWebChromeClient mWebChromeClient = null;
    protected String loadUrl = "";
    protected String html = "";
    @Override
    protected void initView() {
        mLinearLayout = findViewById(R.id.ll_container);
        webHelper = new WebHelper(this,mLinearLayout);
        initWeb();
        mToolbar.setNavigationOnClickListener(v -> {
            goBack();
        });
    }

    /**
     * Order matters: the two abstract hooks must assign mWebViewClient and mWebChromeClient before
     * initWebVew reads them, because both fields start as null.
     */
    protected void initWeb(){
        initWebViewClient();
        initWebChromeClient();
        mAgentWeb = webHelper.initWebVew(loadUrl,this.mWebViewClient,mWebChromeClient);
    }
    protected abstract void initWebViewClient();
    protected abstract void initWebChromeClient();

    @Override
    public void onBackPressed() {
        goBack();
    }
    /**
     * 返回
     */
    protected void goBack() {
        // Each call steps back one page, or finishes the activity when the WebView has no earlier
        // entry.
        if (mAgentWeb != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            WebBackForwardList webBackForwardList = mAgentWeb.getWebCreator().getWebView().copyBackForwardList();
            if (webBackForwardList != null && webBackForwardList.getSize() != 0) {
                // 当前历史位置
                int currentIndex = webBackForwardList.getCurrentIndex();
                // 当前页面的地址
                String url = webBackForwardList.getItemAtIndex(currentIndex).getUrl();
                // 前一条历史
                WebHistoryItem webHistoryItem = webBackForwardList.getItemAtIndex(currentIndex - 1);
                // url starts as the current page and is replaced by the previous entry's address
                // when one exists, so the blank check tests the page we would land on. Example:
                // history [A, about:blank, B] at index 2: the previous entry is about:blank, so
                // the WebView moves to index 1. The recursive call then sees A at index 0 and goes
                // back normally to A.
                if (webHistoryItem != null)
                    url = webHistoryItem.getUrl();
                // 当返回历史为空白页时连续返回两次
                if (StringUtils.isEmpty(url) || "about:blank".equals(url)) {
                    // The WebView steps past the blank entry itself, then goBack runs again from
                    // the new position. The recursion ends once no earlier history remains, which
                    // finishes the activity.
                    mAgentWeb.getWebCreator().getWebView().goBack();
                    goBack();
                    return;
                }
            }
            // The usual case: the previous page is a real address, so AgentWeb steps back one
            // entry.
            mAgentWeb.back();
        }else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unlike pause and resume, which forward to AgentWeb before calling super, this calls
        // super first and tears down the web life cycle afterwards.
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }
    /**
     * If the web view is not built yet, the stored url is used by initWeb to create it. Otherwise
     * the helper is told to load the new address into the existing view.
     */
    public void setLoadUrl(String url){
        this.loadUrl = url;
        if(mAgentWeb==null){
            initWeb();
        }else{
            webHelper.setLoadUrl(loadUrl);
        }
    }
}
