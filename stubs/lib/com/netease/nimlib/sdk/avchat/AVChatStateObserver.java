// Stand-in for the NetEase AVChat SDK (com.netease.nimlib.sdk.avchat, not served here); see AVChatManager.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.util.Map;

/** The stand-in calls onJoinedChannel, onUserJoined and onCallEstablished when a call is answered;
 *  it has no media or network to report the rest on. */
public interface AVChatStateObserver {

    void onTakeSnapshotResult(String s, boolean b, String s1);

    void onConnectionTypeChanged(int connectionType);

    void onAVRecordingCompletion(String account, String filePath);

    void onAudioRecordingCompletion(String filePath);

    void onLowStorageSpaceWarning(long availableSize);

    void onFirstVideoFrameAvailable(String account);

    void onFirstVideoFrameRendered(String user);

    void onVideoFrameResolutionChanged(String user, int width, int height, int rotate);

    void onVideoFpsReported(String account, int fps);

    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput);

    boolean onAudioFrameFilter(AVChatAudioFrame frame);

    void onAudioDeviceChanged(int device);

    void onAudioMixingEvent(int event);

    void onReportSpeaker(Map<String, Integer> speakerMap, int mixedEnergy);

    void onSessionStats(AVChatSessionStats sessionStats);

    void onLiveEvent(int event);

    void onNetworkQuality(String user, int quality, AVChatNetworkStats stats);

    void onCallEstablished();

    void onDisconnectServer(int event);

    void onProtocolIncompatible(int status);

    void onUserJoined(String account);

    void onUserLeave(String account, int event);

    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onLeaveChannel();

    void onDeviceEvent(int code, String desc);

    void onAudioMixingProgressUpdated(long currentTime, long totalTime);
}
