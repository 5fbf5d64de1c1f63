/*
 * Holds ViseHttp's shared settings. Every setter records its value and then drops the built client
 * and Retrofit, so the next request rebuilds both from the new values.
 */
package com.zallalio.rxhttp.http;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * ViseHttp 的全局设置；每次修改后，下一个请求按新设置重建 OkHttp 客户端和 Retrofit
 */
public class HttpGlobalConfig {

    String baseUrl;
    boolean cookie;
    boolean httpCache;
    /**
     * Only grows: calling interceptor twice with one instance installs it twice.
     */
    final List<Interceptor> interceptors = new ArrayList<>();

    /**
     * 系统属性 jzt.server 指向本机服务时取它，否则用给定地址
     */
    public HttpGlobalConfig baseUrl(String baseUrl) {
        // Whenever the jzt.server system property is set, it wins over the argument.
        this.baseUrl = System.getProperty("jzt.server", baseUrl);
        return changed();
    }

    /** 自动保存并带上服务端下发的 cookie */
    public HttpGlobalConfig setCookie(boolean cookie) {
        this.cookie = cookie;
        return changed();
    }

    /** 按 HTTP 缓存头缓存回复 */
    public HttpGlobalConfig setHttpCache(boolean httpCache) {
        this.httpCache = httpCache;
        return changed();
    }

    public HttpGlobalConfig interceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return changed();
    }

    private HttpGlobalConfig changed() {
        ViseHttp.client = null;
        ViseHttp.retrofit = null;
        return this;
    }
}
