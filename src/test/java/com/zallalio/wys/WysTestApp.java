package com.zallalio.wys;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.zallalio.commonui.base.BaseApplication;

import java.lang.reflect.Field;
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
        try {
            // ARouter keeps the Application it was started with for the whole JVM; each test's
            // screens navigate from that test's Application.
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            if (context.get(null) != null) {
                context.set(null, this);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
