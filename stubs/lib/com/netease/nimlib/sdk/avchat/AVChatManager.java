/*
 * Stand-in for the NetEase AVChat SDK's AVChatManager (not served here). A video service can't be had, so
 * this is a plain stand-in that lets the code run: no camera, microphone or network; renderers are plain
 * views that stay blank. Calls are kept as state: call2 places a call that nobody answers; accept2 answers
 * the incoming call (onJoinedChannel, onUserJoined with the caller, onCallEstablished follow); hangUp2
 * ends the call. An incoming call comes only from the run's input: when the IM login succeeds and the
 * system property `nim.incomingCall` names a caller's account, that caller calls (video), sending the
 * text of `nim.incomingCall.extra` with the call. Answers run on the main thread.
 */
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

import java.util.ArrayList;
import java.util.List;

public class AVChatManager {

    private static AVChatManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AVChatStateObserver> stateObservers = new ArrayList<>();
    private final List<Observer<AVChatData>> incomingObservers = new ArrayList<>();
    private AVChatData current;
    private long lastChatId;
    private boolean localAudioMuted;

    public static synchronized AVChatManager getInstance() {
        if (instance == null) {
            instance = new AVChatManager();
        }
        return instance;
    }

    private AVChatManager() {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus((Observer<StatusCode>) code -> {
            String caller = System.getProperty("nim.incomingCall");
            if (code == StatusCode.LOGINED && !TextUtils.isEmpty(caller)) {
                current = new AVChatData(++lastChatId, caller, AVChatType.VIDEO, System.getProperty("nim.incomingCall.extra", ""));
                for (Observer<AVChatData> observer : new ArrayList<>(incomingObservers)) {
                    observer.onEvent(current);
                }
            }
        }, true);
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        register(incomingObservers, observer, register);
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        register(stateObservers, observer, register);
    }

    private static <T> void register(List<T> list, T observer, boolean register) {
        if (register && !list.contains(observer)) {
            list.add(observer);
        } else if (!register) {
            list.remove(observer);
        }
    }

    public void call2(String account, AVChatType type, final AVChatCallback<AVChatData> callback) {
        current = new AVChatData(++lastChatId, account, type, null);
        final AVChatData data = current;
        handler.post(() -> callback.onSuccess(data));
    }

    public void accept2(final long chatId, final AVChatCallback<Void> callback) {
        final AVChatData data = current;
        handler.post(() -> {
            if (data == null || data.getChatId() != chatId) {
                callback.onFailed(404);
                return;
            }
            callback.onSuccess(null);
            for (AVChatStateObserver observer : new ArrayList<>(stateObservers)) {
                observer.onJoinedChannel(200, null, null, 0);
                observer.onUserJoined(data.getAccount());
                observer.onCallEstablished();
            }
        });
    }

    public void hangUp2(long chatId, final AVChatCallback<Void> callback) {
        if (current != null && current.getChatId() == chatId) {
            current = null;
        }
        if (callback != null) {
            handler.post(() -> callback.onSuccess(null));
        }
    }

    /** No camera: the renderers stay blank. */
    public boolean setupLocalVideoRender(AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        return true;
    }

    public boolean setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        return true;
    }

    public boolean enableVideo() {
        return true;
    }

    public boolean disableVideo() {
        return true;
    }

    public boolean startVideoPreview() {
        return true;
    }

    public boolean stopVideoPreview() {
        return true;
    }

    public boolean switchCamera() {
        return true;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }
}
