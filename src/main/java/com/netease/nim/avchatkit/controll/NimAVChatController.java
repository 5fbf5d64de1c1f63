package com.netease.nim.avchatkit.controll;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.netease.nim.avchatkit.module.AVChatControllerCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.zallalio.common.utils.RxSchedulers;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.rxhttp.http.api.BaseApi;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one call for NimAVChatUI through AVChatManager: places or answers it, mutes, switches the camera and
 * hangs up. The consultation the call belongs to (its inquiry id comes with an incoming call) is reported to
 * the server when the call starts and when it ends.
 */
public class NimAVChatController {

    private static final String TAG = "NimAVChatController";

    /**
     * Action values of hospital/inquiryAction: the consultation's states 已接诊 (3) and 已完成 (5).
     */
    private static final String ACTION_START = "3";
    private static final String ACTION_END = "5";

    /**
     * Set once both sides are in the call, cleared by hangUp.
     */
    public AtomicBoolean isCallEstablish = new AtomicBoolean(false);

    private AVChatData avChatData;

    private String inquiryId;

    private boolean isRecording = false;

    public NimAVChatController(AVChatData avChatData) {
        this.avChatData = avChatData;
    }

    public void doCalling(String account, AVChatType callType, final AVChatControllerCallback<AVChatData> callback) {
        startVideo(callType);
        AVChatManager.getInstance().call2(account, callType, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                avChatData = data;
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int code) {
                stopVideo();
                callback.onFailed(code, "呼叫失败");
            }

            @Override
            public void onException(Throwable exception) {
                stopVideo();
                callback.onFailed(-1, exception.toString());
            }
        });
    }

    public void receive(AVChatType callType, final AVChatControllerCallback<Void> callback) {
        startVideo(callType);
        AVChatManager.getInstance().accept2(avChatData.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                callback.onSuccess(null);
            }

            @Override
            public void onFailed(int code) {
                stopVideo();
                callback.onFailed(code, "接听失败");
            }

            @Override
            public void onException(Throwable exception) {
                stopVideo();
                callback.onFailed(-1, exception.toString());
            }
        });
    }

    /**
     * Ends the call, whether it is ringing or up; an established call reports the consultation's end.
     *
     * @param type why the call ends (2: this side hangs up)
     */
    public void hangUp(int type) {
        LogUtils.d(TAG, "hangUp " + type);
        if (avChatData != null) {
            AVChatManager.getInstance().hangUp2(avChatData.getChatId(), null);
        }
        if (isCallEstablish.getAndSet(false)) {
            httpProcess(false);
        }
    }

    public void toggleMute() {
        AVChatManager.getInstance().muteLocalAudio(!AVChatManager.getInstance().isLocalAudioMuted());
    }

    public void switchCamera() {
        AVChatManager.getInstance().switchCamera();
    }

    /**
     * Reports the start (true) or the end (false) of the consultation to the server; a call that carries no
     * inquiry id reports nothing.
     */
    public void httpProcess(boolean start) {
        if (TextUtils.isEmpty(inquiryId)) {
            return;
        }
        ViseHttp.RETROFIT().create(BaseApi.class)
                .inquiryAction(inquiryId, start ? ACTION_START : ACTION_END)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(model -> LogUtils.d(TAG, "inquiryAction " + model.getMsg()),
                        throwable -> LogUtils.e(TAG, "inquiryAction " + throwable.getMessage()));
    }

    private void startVideo(AVChatType callType) {
        if (callType == AVChatType.VIDEO) {
            AVChatManager.getInstance().enableVideo();
            AVChatManager.getInstance().startVideoPreview();
        }
    }

    private void stopVideo() {
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableVideo();
    }

    public void setAvChatData(AVChatData avChatData) {
        this.avChatData = avChatData;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }
}
