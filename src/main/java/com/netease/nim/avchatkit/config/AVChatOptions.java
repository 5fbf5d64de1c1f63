package com.netease.nim.avchatkit.config;

import android.app.Activity;
import android.content.Context;

/**
 * The app's settings for the kit, given to AVChatKit.init.
 */
public class AVChatOptions {

    /**
     * The app's main screen.
     */
    public Class<? extends Activity> entranceActivity;

    /**
     * Small icon of the kit's notifications.
     */
    public int notificationIconRes;

    /**
     * Called when the account has to log out.
     */
    public void logout(Context context) {
    }
}
