/*
 * Shows the call's video renderer inside a floating window and handles taps and closing on it.
 * State lives in static fields: init stores the context, root view, user id and click listener and
 * creates the window manager once, and setAVChatSurfaceViewRenderer stores the video view.
 * checkPermissionAndShow needs both; with overlay permission it posts a runnable on the root view
 * that shows the window, wires its listener and moves the renderer into it. Without permission it
 * shows a dialog leading to the permission settings. closeFloatWindow cancels a pending show,
 * clears keep-screen-on and dismisses the window.
 */
package com.netease.nim.avchatkit.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.LogUtils;
import com.zallalio.commonui.R;
import com.zallalio.commonui.widgets.FloatView.FloatViewListener;
import com.zallalio.commonui.widgets.FloatView.FloatWindowManager;
import com.zallalio.commonui.widgets.FloatView.FloatWindowView;
import com.zallalio.commonui.widgets.FloatView.IFloatView;
import com.zallalio.commonui.widgets.FloatView.permission.FloatingPermissionCompat;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

public class VideoFloatViewHelper {
    private static Context mContext;
    private static boolean hasPermission;
    private static View mRootView;
    private static String mUserId;

    /**
     * Posting on the root view defers the show until that view's message queue runs it; with no
     * root view stored, nothing is shown.
     */
    protected void showFloatWindowDelay() {
        if (mRootView != null)
            mRootView.post(floatWindowRunnable);
    }

    /**
     * An instance field, so closeFloatWindow can only cancel a show posted by the same helper
     * object.
     */
    private final Runnable floatWindowRunnable = new Runnable() {
        @Override
        public void run() {
            showFloatWindow();
        }
    };

    /**
     * Fills the float window's content area with the renderer, pinned top-left; it reads the float
     * view from the manager, so it must run after the window has been shown.
     */
    private static void setVideoView() {
        FloatWindowView mFloatView = (FloatWindowView) floatWindowManager.getFloatView();
        RelativeLayout.LayoutParams layoutParamsFloatWindow = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParamsFloatWindow.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParamsFloatWindow.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // 视频控件若已有父布局，先从父布局移除，避免重复添加导致崩溃
        if (videoView.getParent() != null) {
            ViewGroup mContentWrap = (ViewGroup) videoView.getParent();
            mContentWrap.removeView(videoView);
        }
        mFloatView.getContent_wrap().addView(videoView, layoutParamsFloatWindow);
    }

    /**
     * Order matters: the window is shown first so the listener and the video view have a float
     * view to attach to.
     */
    protected void showFloatWindow() {
        floatWindowManager.showFloatWindow( mContext, 12 );
        addFloatWindowClickListener();
        setVideoView();
    }

    public interface VideoFloatViewListener {
        void FloatViewOnclick();
    }

    /**
     * Returns early when the manager has no float view, in which case the screen is not kept on
     * either.
     */
    private void addFloatWindowClickListener() {
        IFloatView mFloatView = floatWindowManager.getFloatView();
        if (mFloatView == null) {
            return;
        }
        keepScreenOn();// 悬浮窗保持屏幕常亮
        mFloatView.setFloatViewListener(new FloatViewListener() {
            @Override
            public void onClick() {
                // The static listener passed to init runs first, then the overridable
                // onFloatWindowClick hook on this instance.
                LogUtils.d("2222", "FloatViewOnclick1");
                if (VideoFloatViewHelper.floatViewListener != null)
                    VideoFloatViewHelper.floatViewListener.FloatViewOnclick();
                VideoFloatViewHelper.this.onFloatWindowClick();

            }

            @Override
            public void onClose() {
                // The close button also goes through closeFloatWindow, so any pending show is
                // cancelled as well.
                clearScreenOn();// 清除常亮
                closeFloatWindow();
            }

            @Override
            public void onDragged() {
            }

            @Override
            public void onMoved() {
            }
        });
    }

    /**
     * Empty hook that a subclass can override to react to a tap after the listener has run.
     */
    protected void onFloatWindowClick() {
    }

    /**
     * The cast requires mContext to be an Activity.
     */
    private void keepScreenOn() {
        ((Activity) mContext).getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
    }
    private void clearScreenOn() {
        ((Activity) mContext).getWindow().clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
    }

    /**
     * Each step is guarded, so this can run before init; the Activity check matches the cast in
     * clearScreenOn.
     */
    public void closeFloatWindow() {
        if (mRootView != null) {
            mRootView.removeCallbacks(floatWindowRunnable);
        }
        if (mContext instanceof Activity) {
            clearScreenOn();
        }
        if (floatWindowManager != null) {
            floatWindowManager.dismissFloatWindow();
        }
    }

    private static AVChatSurfaceViewRenderer videoView;
    private static VideoFloatViewListener floatViewListener;
    private static VideoFloatViewHelper instance;
    /**
     * Lazily creates one shared helper; setInstance can replace it with any object, including a
     * subclass.
     */
    public static VideoFloatViewHelper getInstance() {
        if (instance == null) {
            synchronized (VideoFloatViewHelper.class) {
                if (instance == null) {
                    instance = new VideoFloatViewHelper();
                }
            }
        }
        return instance;
    }

    private static boolean isInit = false;

    public static void init(Context mContexts, View mRootViews, String mUserIds, VideoFloatViewListener floatViewListeners) {
        // Each call takes the context, root view and listener of the call screen that hands them
        // in; the window manager is made by the first call only.
        mContext = mContexts;
        mRootView = mRootViews;
        mUserId = mUserIds;
        floatViewListener = floatViewListeners;
        // Later calls keep the existing manager; setFloatWindowManager can still replace it.
        if (!isInit) {
            floatWindowManager = new FloatWindowManager();
            isInit = true;
        }
    }

    public static void setInstance(VideoFloatViewHelper instance) {
        VideoFloatViewHelper.instance = instance;
    }

    /**
     * Returns true only when permission is granted and the show has been posted; the dialog branch
     * returns false, so the caller has to call again after the user grants permission.
     */
    public boolean checkPermissionAndShow() {
        if (FloatingPermissionCompat.get().check( mContext )) {
            hasPermission = true;
            showFloatWindowDelay();
            return true;
        } else {
            //没有悬浮窗权限，提示用户并引导用户开启权限
            new AlertDialog.Builder( mContext )
                    .setTitle( "悬浮窗权限未开启" )
                    .setMessage( "你的手机没有授权"+mContext.getString( R.string.app_name )+"获得悬浮窗权限，视频悬浮窗功能将无法正常使用" )
                    .setPositiveButton( "开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This callback only opens the permission flow; it does not show the
                            // window itself.
                            FloatingPermissionCompat.get().apply( mContext );
                        }
                    } )
                    .setNegativeButton( "取消", null )
                    .show();
        }
        return false;
    }

    /**
     * Must be set before the window is shown, since setVideoView adds this view directly.
     */
    public static void setAVChatSurfaceViewRenderer(AVChatSurfaceViewRenderer videoViews) {
        videoView = videoViews;
    }

    public static AVChatSurfaceViewRenderer getVideoView() {
        return videoView;
    }


    /**
     * Reports only a past successful check; this class sets the flag to true and never clears it.
     */
    public static boolean isHasPermission() {
        return hasPermission;
    }

    public FloatWindowManager getFloatWindowManager() {
        return floatWindowManager;
    }

    public void setFloatWindowManager(FloatWindowManager floatWindowManager) {
        VideoFloatViewHelper.floatWindowManager = floatWindowManager;
    }

    /**
     * Static and shared by every instance; the instance getter and setter read and replace this
     * same field.
     */
    private static FloatWindowManager floatWindowManager;
}
