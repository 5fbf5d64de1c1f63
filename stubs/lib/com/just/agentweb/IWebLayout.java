// Stand-in for AgentWeb (com.just.agentweb.IWebLayout): a container of one's own and the WebView inside it.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {
    ViewGroup getLayout();

    WebView getWebView();
}
