package com.netease.nim.avchatkit.module;

/**
 * Answer of one NimAVChatController request: the call data on success, or the SDK's code with a text.
 */
public interface AVChatControllerCallback<T> {

    void onSuccess(T t);

    void onFailed(int code, String errorMsg);
}
