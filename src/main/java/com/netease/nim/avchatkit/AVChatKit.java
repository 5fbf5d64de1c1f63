package com.netease.nim.avchatkit;

import android.content.Context;

import com.netease.nim.avchatkit.activity.NimAVChatActivity;
import com.netease.nim.avchatkit.common.helper.VideoChatHelper;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * Entry of the video-call kit. The app sets the context and its own IM account, then calls init, after which
 * every incoming call opens the call screen.
 */
public class AVChatKit {

    private static Context context;

    private static String account;

    private static AVChatOptions avChatOptions;

    private static IUserInfoProvider userInfoProvider;

    /**
     * Opens the call screen for each incoming call.
     */
    private static final Observer<AVChatData> incomingCallObserver = new Observer<AVChatData>() {
        @Override
        public void onEvent(AVChatData data) {
            NimAVChatActivity.incomingCall(context, data, getUserDisplayName(data.getAccount()));
        }
    };

    public static void init(AVChatOptions avChatOptions) {
        AVChatKit.avChatOptions = avChatOptions;
        AVChatManager.getInstance().observeIncomingCall(incomingCallObserver, true);
    }

    /**
     * Calls the account; callType is AVChatType's value.
     */
    public static void outgoingCall(Context context, String account, String displayName, int callType, int source) {
        VideoChatHelper.startAudioVideoCall(context, account, displayName, String.valueOf(callType));
    }

    /**
     * The provider's name for the account, or the account itself when there is no provider.
     */
    private static String getUserDisplayName(String account) {
        String name = userInfoProvider == null ? null : userInfoProvider.getUserDisplayName(account);
        return name == null ? account : name;
    }

    public static void setContext(Context context) {
        AVChatKit.context = context;
    }

    public static void setAccount(String account) {
        AVChatKit.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static void setUserInfoProvider(IUserInfoProvider userInfoProvider) {
        AVChatKit.userInfoProvider = userInfoProvider;
    }
}
