/*
 * Application base that does one-time global setup. A static block turns on vector drawable
 * support and registers a default pull-to-refresh header. onCreate runs the rest only in the app's
 * main process, identified by a process name equal to the package name. initCreate stores the
 * singleton, then sets up utilities, the HTTP client, the image helper, the router and screen
 * density, in that order. The static isDebug flag switches the server address, router logging and
 * HTTP body logging, so it must be set before onCreate runs.
 */
package com.zallalio.commonui.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.zallalio.commonui.R;
import com.zallalio.commonui.helper.GlideHelper;
import com.zallalio.commonui.utils.AppUtil;
import com.zallalio.commonui.utils.Density;
import com.zallalio.commonui.utils.DynamicTimeFormat;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.rxhttp.http.interceptor.HttpLogInterceptor;
import com.zallalio.rxhttp.http.urls.MDSUrls;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: Application基类
 */
public abstract class BaseApplication extends Application {

    /**
     * Set only in the main process, so getmInstance returns null in any other process.
     */
    private static BaseApplication mInstance;
    public static boolean isDebug;
    public Map<String, Object> appMap = new HashMap<>();

    static {//设置矢量渐变色根据xml的shape画出的图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The factory runs for each SmartRefreshLayout that has no header of its own, giving every
        // list the same colors and an "updated at" time label.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, R.color.text_color_main);//全局设置主题颜色
                return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("更新于 %s"));//指定为经典Header
            }
        });
    }


    public static BaseApplication getmInstance() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install loads secondary dex files on platform versions without built-in
        // multidex support.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String processName = AppUtil.getProcessName(this, android.os.Process.myPid());
        // A null process name skips all setup, the same as a secondary process.
        if (processName != null) {
            boolean defaultProcess = processName.equals(getPackageName());
            if (defaultProcess) {
                initCreate();
            }
        }
    }

    private void initCreate() {
        mInstance = this;
        initUtils();
        initNet();
        initHelper();
        // ARouter.init runs on the calling thread, so onCreate returns only after it has finished.
        initRouter();
        Density.setDensity(this, 420.0F);
    }


    protected void initUtils() {
        Utils.init(this);
        LogUtils.getConfig().setStackDeep(1);
    }

    protected void initHelper() {
        GlideHelper.init(this);
    }

    protected void initRouter() {
        if (isDebug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }


    protected void initNet() {
        // The built-in address is only a default: when the "jzt.server" system property is set, it
        // overrides the address in either mode.
        if (!isDebug) {
            MDSUrls.BASE_URL = System.getProperty("jzt.server", "https://api.app.example/");
        } else {
            MDSUrls.BASE_URL = System.getProperty("jzt.server", "http://203.0.113.10:8080/");
        }
        MDSUrls.BASE_URL = System.getProperty("jzt.server", MDSUrls.BASE_URL);
        ViseHttp.init(this, isDebug);
        // Cookies are on and the HTTP cache is off. Full request and response bodies are logged
        // only when isDebug is true.
        ViseHttp.CONFIG()
                .baseUrl(MDSUrls.BASE_URL)
                .setCookie(true)
                .setHttpCache(false)
                .interceptor(new HttpLogInterceptor()
                        .setLevel(isDebug ? HttpLogInterceptor.Level.BODY : HttpLogInterceptor.Level.NONE));
    }
}
