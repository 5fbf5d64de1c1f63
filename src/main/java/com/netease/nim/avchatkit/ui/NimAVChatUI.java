/*
 * Runs the screen of a one-to-one video call. It binds the layout's views once, switches between
 * the waiting and in-call button rows, and passes the call actions to NimAVChatController. Two
 * fixed renderers, av_big and av_small, are reached through localRender and remoteRender, and
 * switchRender swaps those references and rebinds the streams. An incoming call goes from
 * showIncomingCall to an answer in doReceiveCall and then onCalled, while an outgoing call starts
 * in doOutgoingCall. showFloatView moves the peer's video into a floating window and hideFloatView
 * brings it back, undoing any swap first, and findVideoViews must have run before any method that
 * touches views.
 */
package com.netease.nim.avchatkit.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.bean.IMUserBean;
import com.netease.nim.avchatkit.common.helper.VideoChatHelper;
import com.netease.nim.avchatkit.common.helper.VideoFloatViewHelper;
import com.netease.nim.avchatkit.common.permission.BaseMPermission;
import com.netease.nim.avchatkit.common.util.TopActivityUtil;
import com.netease.nim.avchatkit.common.widgets.ToggleListener;
import com.netease.nim.avchatkit.controll.NimAVChatController;
import com.netease.nim.avchatkit.module.AVChatControllerCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

import java.util.Date;
import java.util.List;

public class NimAVChatUI implements View.OnClickListener, ToggleListener, VideoFloatViewHelper.VideoFloatViewListener {

    /**
     * Passed as the scaling mode whenever a renderer is bound; unbinding with a null renderer
     * passes 0 instead.
     */
    private static final int RENDER_MODE_HIDDEN = 2;

    /**
     * Peer account, set from the call data in showIncomingCall or given to doOutgoingCall and
     * doCalling; every remote render binding and the call re-show use it.
     */
    private String account;

    private View root;

    private Context context;

    private NimAVChatController avChatController;

    /**
     * The camera is the only permission checked once an outgoing call is placed.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * Makes findVideoViews bind views and register listeners only once per instance.
     */
    private boolean videoInit = false;

    /**
     * Set by showRecordWarning and cleared by resetRecordTip, which also resets the controller's
     * recording flag.
     */
    private boolean isRecordWarning = false;

    /**
     * True while an answer request is pending, so a repeated tap on answer shows a toast instead
     * of sending a second receive.
     */
    private boolean isInReceiveing = false;

    /**
     * Makes releaseVideo take effect once; later calls return at once.
     */
    private boolean isReleasedVideo = false;

    /**
     * Parsed from the call's extra JSON; when present, its name replaces displayName in
     * showProfile.
     */
    private IMUserBean userBean = null;
    private AVChatData avChatData;

    /**
     * Accounts last bound to the small and large slots by initSmallSurfaceView and
     * initLargeSurfaceView.
     */
    private String smallAccount;
    private String largeAccount;

    private TextView tv_name;
    private TextView tv_photo;


    /**
     * Renderer references that start as av_small and av_big. switchRender and hideFloatView swap
     * them, so either may point at either view.
     */
    private AVChatSurfaceViewRenderer localRender;
    private AVChatSurfaceViewRenderer remoteRender;

    private AVChatSurfaceViewRenderer av_big;
    private AVChatSurfaceViewRenderer av_small;

    private LinearLayout largeSizePreviewLayout;
    private View largeSizePreviewCoverLayout;
    private FrameLayout smallSizePreviewFrameLayout;
    private LinearLayout smallSizePreviewLayout;

    private TextView tv_state;

    private View videoView;
    private View waitView;
    private View bottomView;
    private View ll_wait;
    private View ll_wait_hang_up;
    private View ll_wait_answer;
    private View ll_call;
    private View ll_call_voice;
    private ImageView iv_voice;
    private View ll_call_hang_up;
    private View ll_call_camera;
    private String displayName;
    private View iv_retract;
    /**
     * True while a switchRender swap is in effect; each tap flips it, and hideFloatView swaps back
     * and clears it.
     */
    private boolean changeVideo = false;
    /**
     * Timestamp used to log elapsed times in hideFloatView; it is also reachable through getTime
     * and setTime.
     */
    Long time = new Date().getTime();

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Only stores its arguments; no view is looked up until findVideoViews runs.
     */
    public NimAVChatUI(Context context, View view, AVChatData avChatData, String displayName, NimAVChatController avChatController) {
        this.context = context;
        this.root = view;
        this.avChatData = avChatData;
        this.displayName = displayName;
        this.avChatController = avChatController;
    }

    /**
     * Hides the retract button, the small renderer and the small frame until a call is live. This
     * object is registered as the click listener for every button and for the small preview.
     */
    private void findVideoViews() {
        if (videoInit) {
            return;
        }
        videoView = root.findViewById(R.id.avchat_surfaceview_layout);
        iv_retract = videoView.findViewById(R.id.iv_retract);
        iv_retract.setVisibility(View.GONE);

        av_big = (AVChatSurfaceViewRenderer) videoView.findViewById(R.id.av_big);
        av_small = (AVChatSurfaceViewRenderer) videoView.findViewById(R.id.av_small);
        av_small.setVisibility(View.GONE);

        largeSizePreviewLayout = (LinearLayout) videoView.findViewById(R.id.large_size_preview);
        largeSizePreviewCoverLayout = videoView.findViewById(R.id.notificationLayout);
        smallSizePreviewFrameLayout = (FrameLayout) videoView.findViewById(R.id.small_size_preview_layout);
        smallSizePreviewFrameLayout.setVisibility(View.GONE);
        smallSizePreviewLayout = (LinearLayout) videoView.findViewById(R.id.small_size_preview);

        // 准备阶段的头像
        waitView = root.findViewById(R.id.avchat_wait_layout);

        tv_photo = (TextView) waitView.findViewById(R.id.tv_photo);
        tv_name = (TextView) waitView.findViewById(R.id.tv_name);
        tv_state = (TextView) waitView.findViewById(R.id.tv_state);
        // 接听/拒绝/挂断/打开/关闭
        bottomView = root.findViewById(R.id.avchat_bottom_layout);
        ll_wait = bottomView.findViewById(R.id.ll_wait);
        ll_wait_hang_up = bottomView.findViewById(R.id.ll_wait_hang_up);
        ll_wait_answer = bottomView.findViewById(R.id.ll_wait_answer);
        ll_call = bottomView.findViewById(R.id.ll_call);
        ll_call_voice = bottomView.findViewById(R.id.ll_call_voice);
        iv_voice = bottomView.findViewById(R.id.iv_voice);

        ll_call_hang_up = bottomView.findViewById(R.id.ll_call_hang_up);
        ll_call_camera = bottomView.findViewById(R.id.ll_call_camera);

        iv_retract.setOnClickListener(this);
        ll_wait_hang_up.setOnClickListener(this);
        ll_wait_answer.setOnClickListener(this);

        ll_call_voice.setOnClickListener(this);
        ll_call_hang_up.setOnClickListener(this);
        ll_call_camera.setOnClickListener(this);


        smallSizePreviewLayout.setOnClickListener(this);

        videoInit = true;

        // 初始化，默认本地摄像头预览
        if (remoteRender == null && localRender == null) {
            localRender = av_small;
            remoteRender = av_big;
        }
    }

    public void hideWaitView() {
        waitView.setVisibility(View.GONE);
    }

    /**
     * frame 0 shows the answer/refuse row. Frame 1 shows the call row with hang-up only, and 2 or
     * more adds mute and camera switch. For example, doOutgoingCall passes 1, so a caller sees
     * only hang-up while ringing.
     */
    public void showCallBottom(int frame) {
        ll_wait.setVisibility(frame == 0 ? View.VISIBLE : View.GONE);
        ll_call.setVisibility(frame != 0 ? View.VISIBLE : View.GONE);
        ll_call_voice.setVisibility(frame > 1 ? View.VISIBLE : View.GONE);
        ll_call_camera.setVisibility(frame > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * With the own account, the local camera is drawn into remoteRender; any other account binds
     * that peer's stream. doOutgoingCall passes the own account, so the caller sees their own
     * camera full-screen while ringing.
     */
    public void initLargeSurfaceView(String account) {
        largeAccount = account;
        if (AVChatKit.getAccount().equals(account)) {
            AVChatManager.getInstance().setupLocalVideoRender(remoteRender, false, RENDER_MODE_HIDDEN);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(account, remoteRender, false, RENDER_MODE_HIDDEN);
        }
        addIntoLargeSizePreviewLayout(remoteRender);
    }

    /**
     * Works both for a surface already in another parent and for one not yet attached, because it
     * detaches before adding.
     */
    private void addIntoLargeSizePreviewLayout(SurfaceView surfaceView) {
        // 这里需要检查一下。
        // 1、进程内切换场景，新生成的SurfaceView还没有添加到View树时，在这里添加；
        // 2、点击头像切换大小屏时，还在View树上，需要先删除，再添加
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }

        // The large slot holds a single surface, so any earlier one is dropped.
        largeSizePreviewLayout.removeAllViews();
        largeSizePreviewLayout.addView(surfaceView);
        // Keeps the large surface under the small one, which initSmallSurfaceView raises as a
        // media overlay.
        surfaceView.setZOrderMediaOverlay(false);
        largeSizePreviewCoverLayout.setVisibility(View.GONE);
    }

    /**
     * Always binds the local camera to localRender. The account argument is only stored, and the
     * small frame and retract button become visible here.
     */
    public void initSmallSurfaceView(String account) {
        smallAccount = account;
        localRender.setVisibility(View.VISIBLE);
        smallSizePreviewFrameLayout.setVisibility(View.VISIBLE);
        iv_retract.setVisibility(View.VISIBLE);
        AVChatManager.getInstance().setupLocalVideoRender(localRender, false, RENDER_MODE_HIDDEN);
        addIntoSmallSizePreviewLayout(localRender);
        // Raises the small frame above the large layout so the preview is drawn over it.
        smallSizePreviewFrameLayout.bringToFront();
    }

    private void addIntoSmallSizePreviewLayout(SurfaceView surfaceView) {
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }

        smallSizePreviewLayout.removeAllViews();
        smallSizePreviewLayout.addView(surfaceView);

        surfaceView.setZOrderMediaOverlay(true);
        smallSizePreviewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Any exception from parsing the extra JSON or from reading a null bean is caught, so the call
     * still shows, using the displayName given to the constructor.
     */
    public void showIncomingCall(AVChatData data) {
        this.avChatData = data;
        account = data.getAccount();
        try {
            userBean = JSON.parseObject(data.getExtra(), IMUserBean.class);
            avChatController.setInquiryId(userBean.getInquiryId());
        } catch (Exception e) {
        }
        findVideoViews();
        showCallBottom(0);

        showProfile();

        tv_state.setText("邀请您视频问诊");
    }

    /**
     * The callee's account goes to the controller. On success the returned call data is stored
     * both here and in the controller, and on failure the activity finishes.
     */
    public void doOutgoingCall(final String account) {
        this.account = account;
        findVideoViews();
        showCallBottom(1);
        showProfile();

        tv_state.setText("正在呼叫...");
        initLargeSurfaceView(AVChatKit.getAccount());
        avChatController.doCalling(account, AVChatType.VIDEO, new AVChatControllerCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                NimAVChatUI.this.avChatData = data;
                avChatController.setAvChatData(data);

                // The cast requires the context to be an Activity, as it does in closeSession and
                // taskBack.
                List<String> deniedPermissions = BaseMPermission.getDeniedPermissions((Activity) context, BASIC_PERMISSIONS);
                if (deniedPermissions != null && !deniedPermissions.isEmpty()) {
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                closeSession();
            }
        });
    }

    /**
     * Shows the answer/refuse row and hides the avatar panel without binding any video.
     */
    public void doCalling(String account) {
        this.account = account;
        findVideoViews();
        showCallBottom(0);
        waitView.setVisibility(View.GONE);
    }

    /**
     * Hangs up through the controller, then finishes the activity.
     */
    private void doRefuseCall() {
        avChatController.hangUp(2);
        closeSession();
    }

    /**
     * Runs once an answer succeeds. It shows the full call row, puts the own camera in the small
     * slot, unmutes local audio and calls the controller's httpProcess with true.
     */
    public void onCalled() {

        hideWaitView();
        showCallBottom(2);
        initSmallSurfaceView(AVChatKit.getAccount());
        AVChatManager.getInstance().muteLocalAudio(false);
        avChatController.httpProcess(true);

    }

    /**
     * Stops the camera preview before disabling video.
     */
    public void releaseVideo() {
        if (isReleasedVideo) {
            return;
        }
        isReleasedVideo = true;
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableVideo();
    }

    public void resetRecordTip() {
        isRecordWarning = false;
        avChatController.setRecording(false);
    }

    public void showRecordWarning() {
        isRecordWarning = true;
    }


    /**
     * tv_photo shows the last two characters of the name, so "Zhang Wei" gives "ei", and a name of
     * two characters or fewer is shown whole. displayName must be non-null when userBean is null.
     */
    private void showProfile() {
        if (userBean != null) {
            displayName = StringUtils.isEmpty(userBean.getName()) ? "" : userBean.getName();
        }
        tv_photo.setText(displayName.length() > 2 ? displayName.substring(displayName.length() - 2, displayName.length()) : displayName);
        tv_name.setText(displayName);
    }

    private void closeSession() {
        ((Activity) context).finish();
    }

    /**
     * Rebinds both slots after a return to the screen: the peer large, the own camera small.
     */
    public void onResume() {
        surfaceViewFixBefore43(smallSizePreviewLayout, largeSizePreviewLayout);

        initLargeSurfaceView(account);

        initSmallSurfaceView(AVChatKit.getAccount());

    }

    public void onDestroy() {
        finishActivity();

    }

    /**
     * Since SDK_INT above 18 returns early, only API 18 and below detach and re-attach each slot's
     * first child.
     */
    private void surfaceViewFixBefore43(ViewGroup smallVideo, ViewGroup largeVideo) {
        if (Build.VERSION.SDK_INT > 18) {
            return;
        }
        // 4.3及以下重新挂载SurfaceView，使其重新绘制
        //large
        if (largeVideo.getChildCount() > 0) {
            View remoteSurfaceView = largeVideo.getChildAt(0);
            largeVideo.removeView(remoteSurfaceView);
            largeVideo.addView(remoteSurfaceView);
        }
        //small
        if (smallVideo.getChildCount() > 0) {
            View localSurfaceView = smallVideo.getChildAt(0);
            smallVideo.removeView(localSurfaceView);
            smallVideo.addView(localSurfaceView);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_retract) {
            showFloatViewAndTaskBack();

        } else if (i == R.id.ll_wait_hang_up) {
            doRefuseCall();

        } else if (i == R.id.ll_wait_answer) {
            // Answers only when no receive is pending and the controller has not marked the call
            // established.
            if (!isInReceiveing && !avChatController.isCallEstablish.get()) {
                doReceiveCall();
            } else {
                Toast.makeText(context, R.string.avchat_in_switch, Toast.LENGTH_SHORT).show();
            }
            // The full call row is shown in both branches.
            showCallBottom(2);

        } else if (i == R.id.ll_call_voice) {
            avChatController.toggleMute();
            // The mute state is read after toggleMute, so the icon matches the new state.
            boolean off = !AVChatManager.getInstance().isLocalAudioMuted();
            changeVoiceView(off);

        } else if (i == R.id.ll_call_hang_up) {
            doHangUp();

        } else if (i == R.id.ll_call_camera) {
            avChatController.switchCamera();
        } else if (i == R.id.small_size_preview) {
            switchRender();
        }

    }

    private void changeVoiceView(boolean off) {
        iv_voice.setImageResource(off ? R.mipmap.btn_mute_not_clickable : R.mipmap.btn_mute_click);
    }

    /**
     * isInReceiveing is cleared in both callbacks, so a failed answer cannot leave the answer
     * button blocked. Success continues in onCalled; failure finishes the activity.
     */
    private void doReceiveCall() {
        isInReceiveing = true;
        tv_state.setText(R.string.avchat_connecting);
        avChatController.receive(AVChatType.VIDEO, new AVChatControllerCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                isInReceiveing = false;
                onCalled();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                isInReceiveing = false;
                closeSession();
            }
        });
    }

    /**
     * Stops video before hanging up and finishing.
     */
    private void doHangUp() {
        releaseVideo();
        avChatController.hangUp(2);
        closeSession();
    }

    /**
     * Only the streams move; the views stay in their layouts. In the default layout av_small shows
     * the own camera and av_big the peer; one tap puts the peer in av_small and the camera in
     * av_big, and a second tap restores the default.
     */
    private void switchRender() {
        if (remoteRender == null && localRender == null) {
            localRender = av_small;
            remoteRender = av_big;
        }

        AVChatSurfaceViewRenderer smallSizeRenderTemp = localRender;
        localRender = remoteRender;
        remoteRender = smallSizeRenderTemp;

        // Both streams are unbound before either is rebound, so no renderer is fed two streams
        // during the swap.
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        AVChatManager.getInstance().setupRemoteVideoRender(account, null, false, 0);

        AVChatManager.getInstance().setupLocalVideoRender(localRender, false, RENDER_MODE_HIDDEN);
        AVChatManager.getInstance().setupRemoteVideoRender(account, remoteRender, false, RENDER_MODE_HIDDEN);
        changeVideo = !changeVideo;
    }


    //显示悬浮窗并回到后台
    public void showFloatViewAndTaskBack() {
        boolean hasPermission = showFloatView();
        if (hasPermission) {
            taskBack();
        }
    }

    //显示悬浮窗，并申请权限，返回是否需要申请权限、以及已经展示了悬浮窗
    public boolean showFloatView() {
        boolean hasPermission;

        if (!getFloatOnShow()) {
            AVChatSurfaceViewRenderer temp = new AVChatSurfaceViewRenderer(context);
            AVChatManager.getInstance().setupRemoteVideoRender(account, temp, false, RENDER_MODE_HIDDEN);
            // The float window shows this call, so it takes this screen's context and listener.
            VideoFloatViewHelper.init(context, root, "accuss", this);
            VideoFloatViewHelper.getInstance().setAVChatSurfaceViewRenderer(temp);
            hasPermission = VideoFloatViewHelper.getInstance().checkPermissionAndShow();
        } else {
            hasPermission = true;
        }
        return hasPermission;
    }


    /**
     * Starts the top activity's class from the application context, which needs
     * FLAG_ACTIVITY_NEW_TASK, with SINGLE_TOP to reuse an existing instance. This activity's task
     * is moved back whether or not a top activity is found.
     */
    public void taskBack() {
        Activity topActivity = TopActivityUtil.getInstance().getTopActivity();
        if (topActivity != null) {
            String activityName = topActivity.getClass().getName();
            LogUtils.d("2222", "activityName:" + activityName);
            Intent intent = new Intent();
            intent.setClass(context, topActivity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.getApplicationContext().startActivity(intent);
            ((Activity) context).moveTaskToBack(true);
        }

        ((Activity) context).moveTaskToBack(true);
    }

    /**
     * Does the same relaunch and task move as taskBack, but does nothing when no top activity is
     * known.
     */
    public void finishActivity() {
        Activity topActivity = TopActivityUtil.getInstance().getTopActivity();
        if (topActivity != null) {
            String activityName = topActivity.getClass().getName();
            LogUtils.d("2222", "activityName:" + activityName);
            Intent intent = new Intent();
            intent.setClass(context, topActivity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.getApplicationContext().startActivity(intent);
            ((Activity) context).moveTaskToBack(true);
        }
    }

    //隐藏悬浮窗，回到应用中
    public void hideFloatView(boolean hasPermission) {
        time = new Date().getTime();
        LogUtils.d("2222", "FloatViewOnclick3:" + getFloatOnShow() + "   has:" + hasPermission);
        if (getFloatOnShow()) {
                if (!hasPermission) {
                    VideoChatHelper.reShowAudioVideoCall(context.getApplicationContext(), account, displayName, ("" + ""));
                }
                LogUtils.d("2222", "hideFloatView 1:" + (new Date().getTime() - time));
                time = new Date().getTime();
                // A swapped layout is returned to the default one (own camera small, peer large);
                // our camera is unbound first so no surface is claimed twice.
                if (changeVideo) {
                    AVChatSurfaceViewRenderer temp = localRender;
                    localRender = remoteRender;
                    remoteRender = temp;
                    changeVideo = false;
                    AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
                }
                // The peer's stream is bound again here because showFloatView moved it to the
                // float window's renderer.
                AVChatManager.getInstance().setupRemoteVideoRender(account, remoteRender, false, RENDER_MODE_HIDDEN);
                initSmallSurfaceView(AVChatKit.getAccount());
                closeFloatView();
            LogUtils.d("2222", "hideFloatView 2:" + (new Date().getTime() - time));
            time = new Date().getTime();
        }
    }

    //关闭悬浮窗
    public void closeFloatView() {
        VideoFloatViewHelper.getInstance().closeFloatWindow();
    }

    //获取悬浮窗已展示
    public boolean getFloatOnShow() {
        if(VideoFloatViewHelper.getInstance().getFloatWindowManager() == null){
            VideoFloatViewHelper.getInstance();
            VideoFloatViewHelper.init(context, root, "accuss", this);
        }
        return VideoFloatViewHelper.getInstance().getFloatWindowManager().isFloatWindowShowing();
    }

    //获取悬浮窗权限
    public boolean getFloatPermission() {
        return VideoFloatViewHelper.getInstance().isHasPermission();
    }

    /**
     * The three toggle callbacks are empty.
     */
    @Override
    public void toggleOn(View v) {

    }

    @Override
    public void toggleOff(View v) {

    }

    @Override
    public void toggleDisable(View v) {

    }

    public AVChatData getAvChatData() {
        return avChatData;
    }

    /**
     * A tap on the float window calls hideFloatView with false, which re-shows the call screen and
     * restores both slots.
     */
    @Override
    public void FloatViewOnclick() {
        LogUtils.d("2222", "FloatViewOnclick2");
        hideFloatView(false);

    }

    /**
     * The value last set by hideFloatView or setTime, or the construction time if neither has run.
     */
    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
