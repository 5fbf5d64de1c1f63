package com.obrenia.jztuser.testing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runner for app-level tests: before each test's Application is built, the server stand-in runs,
 * "jzt.server" points at it and its state starts afresh; the app and the test share it. Tests
 * begin once the app has started. The devices of the run's input are played (PlayedDevice).
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server.")
                .doNotAcquirePackage("com.google.gson.")
                // Sandboxes are shared by configurations that are equal without their packages, so
                // a class names the difference: else a plain Robolectric test run first lends its own.
                .doNotAcquireClass("server.StubServer")
                .build();
    }

    /** Every run plays the devices of its input on Robolectric's Bluetooth. */
    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        return new Class<?>[]{PlayedDevice.class};
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        StubServer.start();
        StubServer.reset();
        // The app's singletons outlive a test in Robolectric's class loader; each test starts
        // without them, as a new process would.
        ClassLoader app = sandbox.getRobolectricClassLoader();
        field(app, "com.alibaba.android.arouter.launcher.ARouter", "hasInit").set(null, false);
        field(app, "com.obrenia.jztuser.utils.SharedPreferencesUtils", "instance").set(null, null);
        ((Map<?, ?>) field(app, "com.blankj.utilcode.util.SPUtils", "SP_UTILS_MAP").get(null)).clear();
        ((Map<?, ?>) field(app, "com.zallalio.commonui.eventbus.inner.EventBase", "STICKY_EVENT_MAP").get(null)).clear();
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // A device has its ANDROID_ID, which the app sends as the phone's code with a reading.
        Object application = Class.forName("org.robolectric.RuntimeEnvironment", true, app).getMethod("getApplication").invoke(null);
        Class.forName("android.provider.Settings$Secure", true, app)
                .getMethod("putString", Class.forName("android.content.ContentResolver", true, app), String.class, String.class)
                .invoke(null, application.getClass().getMethod("getContentResolver").invoke(application), "android_id", "3f2a9c1e5b7d4860");
        // A click that a test ended right after leaves the bound click listeners shut otherwise.
        field(app, "butterknife.internal.DebouncingOnClickListener", "enabled").set(null, true);
    }

    private static Field field(ClassLoader loader, String type, String name) throws ReflectiveOperationException {
        Field field = Class.forName(type, true, loader).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Runs the main looper, where replies from background HTTP arrive, until done holds; fails
     * after about 30 s (a busy machine answers slowly).
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 1500) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** A tap; the main looper then runs, as time passes after a tap. */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The text of the latest toast, also when it shows its text in a view of its own.
     */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        ViewGroup view = (ViewGroup) toast.getView();
        for (int i = 0; ; i++) {
            if (view.getChildAt(i) instanceof TextView) {
                return ((TextView) view.getChildAt(i)).getText().toString();
            }
        }
    }

    /**
     * Starts, as Android would, the screen the app asked for last (waiting for it as await does).
     */
    public static Activity next() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        await(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }
}
