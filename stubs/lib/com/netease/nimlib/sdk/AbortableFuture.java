// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served here); see NIMClient.
package com.netease.nimlib.sdk;

/** What a request returns: its answer goes to the callback that is set on it. */
public interface AbortableFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
