package com.obrenia.jztuser;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;
import com.zallalio.commonui.base.BaseApplication;

import java.lang.reflect.Method;

import cn.jpush.android.api.JPushInterface;

/**
 * The app: the common set-up of BaseApplication (utils, HTTP, ARouter), then images, push, video
 * calls and the bluetooth devices.
 */
public class JztUserApplication extends BaseApplication {

    private static JztUserApplication instance;
    /**
     * Set by a screen that changed an order, read by the lists that must reload.
     */
    public boolean isRefreshData;

    public static JztUserApplication getInstance() {
        return instance;
    }

    public Application getApplication() {
        return this;
    }

    @Override
    public void onCreate() {
        instance = this;
        isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        super.onCreate();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setDownsampleEnabled(true).build());
        JPushInterface.init(this);
    }

    /**
     * ARouter finds its route tables by scanning the installed dex files, or its build plugin
     * registers them when init starts; this registers every table the same way before init, so
     * that each path resolves wherever the app runs.
     */
    @Override
    protected void initRouter() {
        // A table that fails to load is logged through the logger that init would set only later.
        ARouter.logger = new DefaultLogger();
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Root$$quota",
                    "Root$$wys", "Root$$user", "Providers$$quota", "Providers$$wys"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.initRouter();
    }

    /**
     * Ends the session and opens the login screen in place of every open screen.
     */
    public void goLogin() {
        SharedPreferencesUtils.getInstance().putBoolean("isLogin", false);
        // The launcher screen is the login screen.
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
