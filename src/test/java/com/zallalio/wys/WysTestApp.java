package com.zallalio.wys;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.zallalio.commonui.base.BaseApplication;

import java.lang.reflect.Method;

/**
 * The common set-up of BaseApplication (utils, HTTP on jzt.server, ARouter with the wys route
 * tables), as the app's Application does it, for the wys screens while the app's own Application
 * is not yet in the build.
 */
public class WysTestApp extends BaseApplication {

    @Override
    public void onCreate() {
        isDebug = true;
        super.onCreate();
    }

    @Override
    protected void initRouter() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$wys"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.initRouter();
    }
}
