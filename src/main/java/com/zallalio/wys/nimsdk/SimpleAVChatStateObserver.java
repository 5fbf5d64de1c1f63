/*
 * No-op implementation of the NIM AVChatStateObserver interface: every void callback has an empty
 * body and both frame filters return false without reading the frame. A caller can extend this
 * class and override only the events it needs, instead of implementing every method of the
 * interface. It holds no state, so one instance can be registered wherever an observer is
 * required.
 */
package com.zallalio.wys.nimsdk;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.util.Map;

/**
 * Subclasses inherit empty handlers for every callback they do not override.
 */
public class SimpleAVChatStateObserver implements AVChatStateObserver {
    /**
     * The parameters keep the names s, b and s1, and the body ignores all three.
     */
    @Override
    public void onTakeSnapshotResult(String s, boolean b, String s1) {

    }

    @Override
    public void onConnectionTypeChanged(int connectionType) {

    }

    @Override
    public void onAVRecordingCompletion(String account, String filePath) {

    }

    @Override
    public void onAudioRecordingCompletion(String filePath) {

    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {

    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {

    }

    @Override
    public void onFirstVideoFrameRendered(String user) {

    }

    @Override
    public void onVideoFrameResolutionChanged(String user, int width, int height, int rotate) {

    }

    @Override
    public void onVideoFpsReported(String account, int fps) {

    }

    /**
     * Returns false and leaves the video frame and the maybeDualInput flag unread; override this
     * to process video frames.
     */
    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        return false;
    }

    /**
     * Returns false without reading the audio frame; override this to process audio frames.
     */
    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return false;
    }

    @Override
    public void onAudioDeviceChanged(int device) {

    }

    @Override
    public void onAudioMixingEvent(int event) {

    }

    /**
     * The speaker map and the mixed energy value are ignored here.
     */
    @Override
    public void onReportSpeaker(Map<String, Integer> speakerMap, int mixedEnergy) {

    }

    @Override
    public void onSessionStats(AVChatSessionStats sessionStats) {

    }

    @Override
    public void onLiveEvent(int event) {

    }

    @Override
    public void onNetworkQuality(String user, int quality, AVChatNetworkStats stats) {

    }

    /**
     * Does nothing when the call is set up; subclasses that track call state override this
     * together with onLeaveChannel and onUserLeave.
     */
    @Override
    public void onCallEstablished() {

    }

    @Override
    public void onDisconnectServer(int event) {

    }

    @Override
    public void onProtocolIncompatible(int status) {

    }

    @Override
    public void onUserJoined(String account) {

    }

    @Override
    public void onUserLeave(String account, int event) {

    }

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {

    }

    @Override
    public void onLeaveChannel() {

    }

    @Override
    public void onDeviceEvent(int code, String desc) {

    }

    @Override
    public void onAudioMixingProgressUpdated(long currentTime, long totalTime) {

    }
}
