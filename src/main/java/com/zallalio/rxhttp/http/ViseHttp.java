/*
 * Keeps the app's single OkHttp client and Retrofit instance, built lazily from HttpGlobalConfig
 * and the platform code, and discarded whenever either changes. init stores the application
 * context, which the disk cache needs. CONFIG() is set up next. RETROFIT() then creates the Api
 * interfaces, and GET, POST, PUT and UPLOAD make HttpRequest objects that run on getClient().
 * Cookies live in a static map outside the client, so they survive rebuilds.
 */
package com.zallalio.rxhttp.http;

import android.content.Context;

import com.zallalio.rxhttp.http.callback.UCallback;
import com.zallalio.rxhttp.http.request.GetRequest;
import com.zallalio.rxhttp.http.request.HttpRequest;
import com.zallalio.rxhttp.utils.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：init 后经 CONFIG() 设置，RETROFIT() 生成各 Api 接口，GET/POST/PUT/UPLOAD 直接请求
 */
public class ViseHttp {

    private static Context context;
    private static final HttpGlobalConfig CONFIG = new HttpGlobalConfig();
    private static String platformCode;
    static OkHttpClient client;
    static Retrofit retrofit;
    private static Cache httpCache;
    /**
     * Maps host to cookie name to cookie; a new cookie with the same name on the same host
     * replaces the old one.
     */
    private static final Map<String, Map<String, Cookie>> COOKIES = new ConcurrentHashMap<>();

    public static void init(Context appContext, boolean debug) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static HttpGlobalConfig CONFIG() {
        return CONFIG;
    }

    /**
     * 平台编码，随每个请求以 header platformCode 发出
     */
    public static void setPlatformCode(String code) {
        platformCode = code;
        // Cleared so the header interceptor is rebuilt with the new code on the next request.
        client = null;
        retrofit = null;
    }

    /**
     * Synchronized so two threads that both see a null client don't each build one.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (platformCode != null) {
                // Added before the configured interceptors, so those already see the platformCode
                // header.
                builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("platformCode", platformCode).build()));
            }
            for (Interceptor interceptor : CONFIG.interceptors) {
                builder.addInterceptor(interceptor);
            }
            if (CONFIG.cookie) {
                builder.cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        Map<String, Cookie> hostCookies = COOKIES.computeIfAbsent(url.host(), host -> new ConcurrentHashMap<>());
                        for (Cookie cookie : cookies) {
                            hostCookies.put(cookie.name(), cookie);
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> result = new ArrayList<>();
                        Map<String, Cookie> hostCookies = COOKIES.get(url.host());
                        if (hostCookies != null) {
                            for (Cookie cookie : hostCookies.values()) {
                                // Cookies that no longer match the URL's domain and path, or whose
                                // expiry has passed, stay stored but are not sent.
                                if (cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                                    result.add(cookie);
                                }
                            }
                        }
                        return result;
                    }
                });
            }
            // Without init, context is null and the client runs with no disk cache even when
            // httpCache is on.
            if (CONFIG.httpCache && context != null) {
                if (httpCache == null) {
                    // Made once in cacheDir/http with a limit of 10 * 1024 * 1024 = 10485760
                    // bytes, and reused by every rebuilt client.
                    httpCache = new Cache(new File(context.getCacheDir(), "http"), 10 * 1024 * 1024);
                }
                builder.cache(httpCache);
            }
            client = builder.build();
        }
        return client;
    }

    public static synchronized Retrofit RETROFIT() {
        if (retrofit == null) {
            // CONFIG().baseUrl must be set before the first call. Retrofit's builder rejects a
            // null base URL, and also one whose path does not end in a slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(CONFIG.baseUrl)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * 相对地址接在 baseUrl 之后，完整地址原样使用
     */
    public static HttpUrl url(String url) {
        return CONFIG.baseUrl == null ? HttpUrl.get(url) : HttpUrl.get(CONFIG.baseUrl).resolve(url);
    }

    public static GetRequest GET(String url) {
        return new GetRequest(url);
    }

    public static HttpRequest POST(String url) {
        return new HttpRequest("POST", url);
    }

    public static HttpRequest PUT(String url) {
        return new HttpRequest("PUT", url);
    }

    public static HttpRequest UPLOAD(String url, UCallback uCallback) {
        return new HttpRequest("POST", url).uploadCallback(uCallback);
    }
}
