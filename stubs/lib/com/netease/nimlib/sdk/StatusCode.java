// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served here); see NIMClient.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN(1), LOGINING(4), LOGINED(6), PWD_ERROR(11);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** A refused password is not retried by itself. */
    public boolean wontAutoLogin() {
        return this == PWD_ERROR;
    }
}
