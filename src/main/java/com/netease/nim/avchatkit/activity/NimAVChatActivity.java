package com.netease.nim.avchatkit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.controll.NimAVChatController;
import com.netease.nim.avchatkit.ui.NimAVChatUI;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.zallalio.wys.nimsdk.SimpleAVChatStateObserver;

/**
 * The video call screen, for an incoming call (opened by AVChatKit) or an outgoing one. NimAVChatUI drives the
 * views and NimAVChatController the call. It runs in a task of its own, so that it can go to the background
 * behind the float window and be shown again with reShow.
 */
public class NimAVChatActivity extends AppCompatActivity {

    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    private static final String KEY_DISPLAY_NAME = "KEY_DISPLAY_NAME";
    private static final String KEY_CALL_CONFIG = "KEY_CALL_CONFIG";

    private NimAVChatUI avChatUI;
    private NimAVChatController avChatController;
    private boolean isIncoming;
    private boolean isPaused = false;

    /**
     * Calls the account. The context may be the application's, so the screen starts in a new task.
     */
    public static void outgoingCall(Context context, String account, String displayName, int source, String chatType) {
        Intent intent = new Intent(context, NimAVChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_DISPLAY_NAME, displayName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shows the ringing call, with answer and refuse.
     */
    public static void incomingCall(Context context, AVChatData data, String displayName) {
        Intent intent = new Intent(context, NimAVChatActivity.class);
        intent.putExtra(KEY_CALL_CONFIG, data);
        intent.putExtra(KEY_DISPLAY_NAME, displayName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Brings the running call screen back to the front; the call goes on as it was.
     */
    public static void reShow(Context context, String account, String displayName, int source, String chatType) {
        Intent intent = new Intent(context, NimAVChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_DISPLAY_NAME, displayName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    private final SimpleAVChatStateObserver stateObserver = new SimpleAVChatStateObserver() {
        @Override
        public void onCallEstablished() {
            avChatController.isCallEstablish.set(true);
            // An incoming call turned to the in-call view when it was answered.
            if (!isIncoming) {
                avChatUI.onCalled();
            }
        }

        @Override
        public void onUserJoined(String account) {
            avChatUI.initLargeSurfaceView(account);
        }

        @Override
        public void onUserLeave(String account, int event) {
            avChatUI.releaseVideo();
            avChatController.hangUp(2);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.avchat_activity, null);
        setContentView(root);

        Intent intent = getIntent();
        AVChatData data = (AVChatData) intent.getSerializableExtra(KEY_CALL_CONFIG);
        isIncoming = data != null;
        String displayName = intent.getStringExtra(KEY_DISPLAY_NAME);
        avChatController = new NimAVChatController(data);
        avChatUI = new NimAVChatUI(this, root, data, displayName == null ? "" : displayName, avChatController);
        AVChatManager.getInstance().observeAVChatState(stateObserver, true);
        if (isIncoming) {
            avChatUI.showIncomingCall(data);
        } else {
            avChatUI.doOutgoingCall(intent.getStringExtra(KEY_ACCOUNT));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the background during a call: the video views are bound again.
        if (isPaused && avChatController.isCallEstablish.get()) {
            avChatUI.onResume();
        }
        isPaused = false;
    }

    @Override
    protected void onDestroy() {
        AVChatManager.getInstance().observeAVChatState(stateObserver, false);
        avChatUI.releaseVideo();
        avChatUI.onDestroy();
        super.onDestroy();
    }
}
