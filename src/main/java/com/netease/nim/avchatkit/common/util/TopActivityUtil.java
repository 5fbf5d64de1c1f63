/*
 * A lazily created singleton whose init registers lifecycle callbacks on the application. After
 * that, the resume callback records each resumed activity except NimAVChatActivity, and the
 * destroy callback drops the record when that same activity is destroyed. getTopActivity returns
 * null before init, before a matching resume, or after the held activity is destroyed.
 */
package com.netease.nim.avchatkit.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.netease.nim.avchatkit.activity.NimAVChatActivity;

/**
 * Remembers the app's screen that was last in front, other than the call screen, so that the call screen can
 * bring it back when it goes to the background.
 */
public class TopActivityUtil {

    private static TopActivityUtil instance;

    private Activity topActivity;

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized TopActivityUtil getInstance() {
        if (instance == null) {
            instance = new TopActivityUtil();
        }
        return instance;
    }

    /**
     * Meant to be called once; each call registers another set of callbacks that write the same
     * field.
     */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // The call screen is skipped, so the field keeps the screen beneath it.
                if (!(activity instanceof NimAVChatActivity)) {
                    topActivity = activity;
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Compared by identity: only destroying the held activity clears it, so a
                // destroyed screen is not kept here.
                if (topActivity == activity) {
                    topActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public Activity getTopActivity() {
        return topActivity;
    }
}
