/*
 * Owns at most one floating window at a time: showFloatWindow adds a FloatWindowView to the
 * WindowManager, dismissFloatWindow removes it, and a non-null floatView marks it as showing.
 */
package com.zallalio.commonui.widgets.FloatView;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 悬浮窗的显示与关闭（需要悬浮窗权限，见 FloatingPermissionCompat）
 */
public class FloatWindowManager {

    private WindowManager windowManager;
    private FloatWindowView floatView;

    /**
     * Shows the window in the top right corner, margin dp from the screen's edges. Does nothing
     * while one is showing.
     */
    public void showFloatWindow(Context context, int margin) {
        if (floatView != null) {
            return;
        }
        // Kept in a field because dismissFloatWindow removes the view through the same manager.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = ConvertUtils.dp2px(90);
        // A 90 by 160 dp overlay; FLAG_NOT_FOCUSABLE leaves key input to the windows behind it,
        // and TRANSLUCENT allows see-through pixels.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, ConvertUtils.dp2px(160),
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        // With TOP|START gravity, x counts from the left edge: a 1080 px screen at density 3 with
        // margin 10 gives 1080 - 270 - 30 = 780.
        params.x = ScreenUtils.getScreenWidth() - width - ConvertUtils.dp2px(margin);
        params.y = ConvertUtils.dp2px(margin);
        floatView = new FloatWindowView(context, windowManager, params);
        windowManager.addView(floatView, params);
    }

    public void dismissFloatWindow() {
        if (floatView != null) {
            windowManager.removeViewImmediate(floatView);
            floatView = null;
        }
    }

    public boolean isFloatWindowShowing() {
        return floatView != null;
    }

    public IFloatView getFloatView() {
        return floatView;
    }
}
