// Stand-in for the NetEase AVChat SDK (com.netease.nimlib.sdk.avchat, not served here); see AVChatManager.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {

    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
