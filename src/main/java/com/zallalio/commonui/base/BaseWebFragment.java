/*
 * Fragment counterpart that hosts an AgentWeb page in ll_container. initView creates the
 * WebHelper, but it builds the web view only when loadUrl is already non-empty. A subclass that
 * leaves loadUrl empty therefore gets no mAgentWeb until it calls initWeb itself. The presenter,
 * listener and result callbacks are left as empty hooks.
 */
package com.zallalio.commonui.base;

import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AgentWeb;
import com.zallalio.commonui.R;
import com.zallalio.commonui.helper.WebHelper;

public  abstract class BaseWebFragment<T extends BaseContract.BasePresenter> extends BaseFragment<T> {
    protected LinearLayout mLinearLayout;
    protected WebHelper webHelper;
    protected AgentWeb mAgentWeb;
    protected WebHelper.AgentWebViewClient mWebViewClient = null;
    protected WebHelper.AgentWebChromeClient mWebChromeClient = null;
    protected String loadUrl = "";

    @Override
    public void SuccessBack(int type, Object data) {

    }

    @Override
    public void FailBack(int type, String msg) {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(View view) {
        mLinearLayout = view.findViewById(R.id.ll_container);
        webHelper = new WebHelper(getActivity(),mLinearLayout);
        if(!StringUtils.isEmpty(loadUrl))
            initWeb();
    }

    @Override
    protected void initListener() {

    }
    /**
     * The subclass hooks must fill mWebViewClient and mWebChromeClient before initWebVew reads
     * them.
     */
    protected void initWeb(){
        initWebViewClient();
        initWebChromeClient();
        mAgentWeb = webHelper.initWebVew(loadUrl,this.mWebViewClient,mWebChromeClient);
    }
    protected abstract void initWebViewClient();
    protected abstract void initWebChromeClient();


}
