// Stand-in for the NetEase AVChat SDK (com.netease.nimlib.sdk.avchat, not served here); see AVChatManager.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO(1), VIDEO(2);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
