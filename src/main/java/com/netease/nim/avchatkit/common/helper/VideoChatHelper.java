/*
 * Static shortcuts that open the call screen, either as a new outgoing call or by showing it
 * again, passing account, JSON payload and chat type straight through with a fixed argument of 1.
 */
package com.netease.nim.avchatkit.common.helper;

import android.content.Context;

import com.netease.nim.avchatkit.activity.NimAVChatActivity;

public class VideoChatHelper {
    /**
     * 音视频通话
     *
     * @param context 上下文
     */
    public static void startAudioVideoCall(Context context, String account, String json,String chatType) {
        NimAVChatActivity.outgoingCall(context, account, json, 1,chatType);
    }

    /**
     * 重新展示音视频通话界面
     *
     * @param context 上下文
     */
    public static void reShowAudioVideoCall(Context context, String account, String json,String chatType) {
        NimAVChatActivity.reShow(context, account, json, 1,chatType);
    }

}
