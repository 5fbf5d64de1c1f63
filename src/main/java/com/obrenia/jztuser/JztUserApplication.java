package com.obrenia.jztuser;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.obrenia.jztuser.home.MainPageActivity;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;
import com.zallalio.aijiayi.bluetooth.helper.BluetoothHelper;
import com.zallalio.commonui.base.BaseApplication;
import com.zallalio.wys.video.VideoHelper;

import java.lang.reflect.Method;

import cn.jpush.android.api.JPushInterface;

/**
 * The app: the common set-up of BaseApplication (utils, HTTP, ARouter), then images, push, video
 * calls and the bluetooth devices.
 */
public class JztUserApplication extends BaseApplication {

    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";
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
        VideoHelper.getInstance().init(this, MainPageActivity.class);
        // The app sets up ViseHttp itself, so the bluetooth uploads use it without a second set-up.
        BluetoothHelper.getInstance().initWithoutHttp(this, getPackageName(), isDebug);
    }

    /**
     * ARouter finds its route tables by scanning the installed dex files, or its build plugin
     * registers them when init starts. This registers them in the same way, before init, wherever the
     * app runs: ARouter's own tables, then each route group of the app, so that a group whose
     * screens are all built resolves even while another is not.
     */
    @Override
    protected void initRouter() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Providers$$quota", "Providers$$wys"}) {
                register.invoke(null, ROUTES + table);
            }
            Method registerRoot = LogisticsCenter.class.getDeclaredMethod("registerRouteRoot", IRouteRoot.class);
            registerRoot.setAccessible(true);
            registerRoot.invoke(null, (IRouteRoot) groups -> {
                for (String group : new String[]{"accompany", "active", "app", "bed", "clean", "meal", "my", "order",
                        "healthrecond", "video", "wys", "user"}) {
                    try {
                        groups.put(group, Class.forName(ROUTES + "Group$$" + group).asSubclass(IRouteGroup.class));
                    } catch (ClassNotFoundException e) {
                        Log.w("ARouter::", "route group not built: " + group);
                    }
                }
            });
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
