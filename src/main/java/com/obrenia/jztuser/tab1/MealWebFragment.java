/*
 * Each onCreateView builds a new WebView with JavaScript on and loads url into it. When a page
 * finishes, the client scales the content height to pixels and passes it to LoadListener, but only
 * while isVisibleOrFirst allows it. The WebView is the whole view of the fragment.
 */
package com.obrenia.jztuser.tab1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 助餐菜单页：在 WebView 中打开菜单的 H5 页面，页面加载完后把内容高度告诉宿主（宿主按它设置分页的高度）
 */
@SuppressLint("ValidFragment")
public class MealWebFragment extends Fragment {
    private String url;
    private WebListener listener;
    private int position;

    /**
     * The system uses this constructor when it recreates the fragment. The fields stay unset until
     * onCreateView reads them back from the arguments.
     */
    public MealWebFragment() {
    }

    /**
     * url and position are kept in the arguments too: a fragment that the system rebuilds reads
     * them back, and reports to its host, which is the listener.
     */
    public MealWebFragment(String url, WebListener listener, int position) {
        this.url = url;
        this.listener = listener;
        this.position = position;
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("position", position);
        setArguments(args);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null listener marks a fragment rebuilt through the empty constructor. The cast throws
        // ClassCastException if the hosting activity does not implement WebListener.
        if (listener == null) {
            url = getArguments().getString("url");
            position = getArguments().getInt("position");
            listener = (WebListener) getActivity();
        }
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the page being shown sets the pager's height.
                if (listener != null && isVisibleOrFirst()) {
                    // getContentHeight is in CSS pixels, so it is multiplied by the display
                    // density. A height of 800 at density 2.75 gives 2200 pixels, and the int cast
                    // drops any fraction.
                    listener.LoadListener((int) (view.getContentHeight() * view.getResources().getDisplayMetrics().density));
                }
            }
        });
        // The client is set before loadUrl, so the first load's finish already reaches
        // onPageFinished.
        webView.loadUrl(url);
        return webView;
    }

    private boolean isVisibleOrFirst() {
        // Page 0 always passes; any other page passes only while its user-visible hint is set.
        return position == 0 || getUserVisibleHint();
    }

    public interface WebListener {
        void LoadListener(int height);
    }
}
