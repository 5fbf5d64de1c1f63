/*
 * Bridge object whose methods page JavaScript can call. getSourceAndReplace takes the page's HTML
 * and, 10 ms later on the WebView's message queue, rewrites the submit button's onclick so that it
 * first raises an alert with the same text that PresentationWebActivity's alertMsg watches for and
 * then calls toConfirm. It then reloads that HTML under a fixed base URL; the other two methods
 * return their argument unchanged.
 */
package com.zallalio.quota.presentation.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AgentWeb;

/**
 * 自定义 JS调用接口
 */
public class InJavaScriptLocalObj {
    private AgentWeb agent;
    private Context context;

    public InJavaScriptLocalObj(AgentWeb agent, Context context) {

        this.agent = agent;
        this.context = context;
    }

    @JavascriptInterface
    public boolean getSourceAndReplace(String html) {
        if (!StringUtils.isEmpty(html)) {
            agent.getWebCreator().getWebView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String url = "https://survey.example/st/questionnaire/bloodpressure_01/index.html?u=00000000000000000000000000000000-000000&v=-4885865775";
                    // 让提交按钮先弹出提示，再执行原来的提交
                    String toConfirm = html.replace("onclick=\"toConfirm()\"", "onclick=\"alert('信息已经成功提交');toConfirm();\"");
                    agent.getWebCreator().getWebView().loadDataWithBaseURL(url, toConfirm , "text/html", "utf-8",null);
                }
            },10);

        }
        // False is returned whether or not a reload was scheduled.
        return false;
    }

    @JavascriptInterface
    public String getDescription(String html) {
        return html;
    }

    @JavascriptInterface
    public String getSource(String html) {
        return html;
    }
}
