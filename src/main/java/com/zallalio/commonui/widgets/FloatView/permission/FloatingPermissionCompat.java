/*
 * One shared instance whose check asks Settings.canDrawOverlays and whose apply opens the matching
 * settings page.
 */
package com.zallalio.commonui.widgets.FloatView.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 悬浮窗（显示在其他应用上层）权限的检查与申请
 */
public class FloatingPermissionCompat {

    private static final FloatingPermissionCompat INSTANCE = new FloatingPermissionCompat();

    public static FloatingPermissionCompat get() {
        return INSTANCE;
    }

    public boolean check(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system page where the user grants the permission to this app.
     */
    public void apply(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets a non-Activity context start the page; no result comes back, so call check
        // again afterwards.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
