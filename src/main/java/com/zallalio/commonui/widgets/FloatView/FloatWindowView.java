/*
 * Floating window content that moves its own window. Touches outside the close button are
 * intercepted; a move past the touch slop drags the window by rewriting the shared LayoutParams,
 * and a release without dragging counts as a click. The close button keeps its own gestures and
 * reports through the same listener.
 */
package com.zallalio.commonui.widgets.FloatView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zallalio.commonui.R;

/**
 * 悬浮窗视图：内容放进 content_wrap；拖动移动窗口，点击回调 onClick，关闭按钮回调 onClose
 */
public class FloatWindowView extends FrameLayout implements IFloatView {

    private final WindowManager windowManager;
    /**
     * The same LayoutParams object the manager added the window with; changing x and y and then
     * calling updateViewLayout moves the window.
     */
    private final WindowManager.LayoutParams params;
    private final RelativeLayout contentWrap;
    private final int touchSlop;
    private FloatViewListener listener;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean dragged;
    /**
     * True while the current gesture began on the close button.
     */
    private boolean onClose;

    public FloatWindowView(Context context, WindowManager windowManager, WindowManager.LayoutParams params) {
        super(context);
        this.windowManager = windowManager;
        this.params = params;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater.from(context).inflate(R.layout.common_float_window, this);
        contentWrap = findViewById(R.id.content_wrap);
        findViewById(R.id.tv_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
    }

    public RelativeLayout getContent_wrap() {
        return contentWrap;
    }

    @Override
    public void setFloatViewListener(FloatViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A gesture that starts on the close button stays with it; every other one moves or
        // clicks the window.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The hit test compares this view's touch coordinates with the button's bounds
            // relative to its parent, so it holds only while tv_close is a direct child of this
            // layout.
            View close = findViewById(R.id.tv_close);
            onClose = event.getX() >= close.getLeft() && event.getX() < close.getRight()
                    && event.getY() >= close.getTop() && event.getY() < close.getBottom();
        }
        return !onClose;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the window moves under the finger, and
                // view-local ones would shift along with it.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Jitter below the slop neither starts a drag nor moves the window.
                if (!dragged && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    return true;
                }
                if (!dragged) {
                    dragged = true;
                    if (listener != null) {
                        listener.onDragged();
                    }
                }
                // The offset is measured from the down point, not from the last move: a start x of
                // 780 and a finger 40 px to the right gives 820.
                params.x = startX + (int) dx;
                params.y = startY + (int) dy;
                windowManager.updateViewLayout(this, params);
                if (listener != null) {
                    listener.onMoved();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A release after any drag does not count as a click.
                if (!dragged && listener != null) {
                    listener.onClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
