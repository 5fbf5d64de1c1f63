/*
 * Supplies AgentWeb with a custom layout. The constructor inflates a LinearLayout holding a
 * WebView once, and the two IWebLayout methods hand back that same container and WebView on every
 * call.
 */
package com.zallalio.commonui.widgets.web;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.IWebLayout;
import com.zallalio.commonui.R;

public class WebLayout implements IWebLayout {

    private Activity mActivity;
    private WebView mWebView = null;
    private final LinearLayout mTwinklingRefreshLayout;

    public WebLayout(Activity activity) {
        this.mActivity = activity;
        // Inflated with no parent, so the container is attached only by whoever takes it from
        // getLayout. The cast requires the layout's root to be a LinearLayout.
        mTwinklingRefreshLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.common_widget_twk_webview, null);
        mWebView = mTwinklingRefreshLayout.findViewById(R.id.webView);
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return mTwinklingRefreshLayout;
    }

    @Nullable
    @Override
    public WebView getWebView() {
        return mWebView;
    }

}
