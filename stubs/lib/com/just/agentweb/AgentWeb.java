// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): AgentWeb.with(activity)...go(url) puts a real
// android.webkit.WebView (or the one of the given IWebLayout) into the parent, with script on and the given clients,
// and loads the address; back, script calls and the WebView's life cycle go through it.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Goes one page back when the WebView has one; false when there is none. */
    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        // Runs the whole string as one script after stripping a leading "javascript:", whereas the
        // library takes the argument as the name of a page function and calls it.
        return script -> webView.evaluateJavascript(script.replaceFirst("^javascript:", ""), null);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface JsAccessEntrace {
        /** Runs the script in the page. */
        void quickCallJs(String script);
    }

    public class WebLifeCycle {
        /**
         * The library's life cycle also resumes the WebView timers here and pauses them in
         * onPause; this stub only resumes or pauses the WebView itself.
         */
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        private IWebLayout webLayout;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** The library's page-load progress bar; there is none here. */
        public Builder useDefaultIndicator() {
            return this;
        }

        public Builder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            WebView webView = webLayout != null ? webLayout.getWebView() : new WebView(activity);
            parent.addView(webLayout != null ? webLayout.getLayout() : webView, layoutParams);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            if (webViewClient != null) webView.setWebViewClient(webViewClient);
            if (webChromeClient != null) webView.setWebChromeClient(webChromeClient);
            if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }
}
