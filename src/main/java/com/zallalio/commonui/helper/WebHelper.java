/*
 * Wraps AgentWeb for one activity and container; initWebVew must run first, since setLoadUrl and
 * loadData reach the WebView through the agentWeb it stores.
 */
package com.zallalio.commonui.helper;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.zallalio.commonui.widgets.web.WebLayout;

/**
 * Description:在容器中建立网页（AgentWeb），网页视图来自 WebLayout
 */
public class WebHelper {

    private final Activity activity;
    private final LinearLayout container;
    private AgentWeb agentWeb;

    public WebHelper(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * Either client may be null; the plain one is taken then.
     */
    public AgentWeb initWebVew(String url, AgentWebViewClient webViewClient, AgentWebChromeClient webChromeClient) {
        // The web view fills the container, shows the default progress indicator and starts
        // loading url before the instance is stored and returned.
        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebLayout(new WebLayout(activity))
                .setWebViewClient(webViewClient != null ? webViewClient : new AgentWebViewClient())
                .setWebChromeClient(webChromeClient != null ? webChromeClient : new AgentWebChromeClient())
                .createAgentWeb()
                .ready()
                .go(url);
        return agentWeb;
    }

    public void setLoadUrl(String url) {
        agentWeb.getWebCreator().getWebView().loadUrl(url);
    }

    /**
     * 显示一段 html
     */
    public void loadData(String html) {
        // A null base URL leaves relative links in the html with no base to resolve against.
        agentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * These empty subclasses keep WebView's default behaviour and are the types initWebVew accepts
     * for overriding callbacks.
     */
    public static class AgentWebViewClient extends WebViewClient {
    }

    public static class AgentWebChromeClient extends WebChromeClient {
    }
}
