/*
 * Rescales DisplayMetrics so a design width in dp spans the screen: setDensity records the
 * application's original values once, then setDefault applies the same rescale to each activity's
 * metrics.
 */
package com.zallalio.commonui.utils;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

/**
 * Description:屏幕适配：按设计稿宽度（dp）换算 density，使设计稿的宽度正好铺满屏幕
 */
public class Density {

    private static DisplayMetrics appDisplayMetrics;
    private static float designWidth;
    private static float appDensity;
    private static float appScaledDensity;

    /**
     * 在 Application 中调用一次，width 为设计稿宽度（dp）
     */
    public static void setDensity(Application application, float width) {
        appDisplayMetrics = application.getResources().getDisplayMetrics();
        designWidth = width;
        // Only the first call saves the originals, because apply then rewrites these same
        // application metrics and a later read would see the altered values.
        if (appDensity == 0) {
            appDensity = appDisplayMetrics.density;
            appScaledDensity = appDisplayMetrics.scaledDensity;
        }
        apply(appDisplayMetrics);
    }

    /**
     * 在 Activity setContentView 之前调用
     */
    public static void setDefault(Activity activity) {
        // Does nothing until setDensity has run, since apply needs the stored width and original
        // densities.
        if (appDisplayMetrics != null) {
            apply(activity.getResources().getDisplayMetrics());
        }
    }

    public static void setDefaultFragment(Fragment fragment) {
        if (fragment.getActivity() != null) {
            setDefault(fragment.getActivity());
        }
    }

    private static void apply(DisplayMetrics displayMetrics) {
        // The screen width in pixels spread over the design width: 1080 px over 420 dp gives 2.57.
        float targetDensity = appDisplayMetrics.widthPixels / designWidth;
        // Both densities follow the new value: with originals 3.0 and 3.3 the font ratio is 1.1,
        // so a density of 2.57 gives a text density of 2.83.
        displayMetrics.density = targetDensity;
        // Keeps the user's font scale.
        displayMetrics.scaledDensity = targetDensity * (appScaledDensity / appDensity);
        // The dpi is 160 times the new density: 2.57 gives 411.
        displayMetrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);
    }
}
