/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, with its AVChat part; not served here). The IM
 * and video service can't be had, so this is a plain stand-in that lets the code run: only the members
 * the code calls. Sign-in answers through its callbacks: a LoginInfo with an account and a token logs in
 * (onSuccess, status LOGINED), one without answers onFailed(302) (status PWD_ERROR). init with a LoginInfo
 * that holds an account logs in the same way, as the SDK's auto-login does. Answers run on the main thread.
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.List;

public class NIMClient {

    private static final Auth AUTH = new Auth();
    private static StatusCode status = StatusCode.UNLOGIN;
    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null && !TextUtils.isEmpty(info.getAccount())) {
            AUTH.login(info);
        }
    }

    /** Status-bar notices: the stand-in receives no message to show one for. */
    public static void toggleNotification(boolean on) {
    }

    public static <T> T getService(Class<T> service) {
        return service.cast(AUTH);
    }

    public static StatusCode getStatus() {
        return status;
    }

    private static void setStatus(StatusCode code) {
        status = code;
        for (Observer<StatusCode> observer : new ArrayList<>(statusObservers)) {
            observer.onEvent(code);
        }
    }

    private static class Auth implements AuthService, AuthServiceObserver {

        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            final List<RequestCallback<LoginInfo>> callbacks = new ArrayList<>();
            new Handler(Looper.getMainLooper()).post(() -> {
                setStatus(StatusCode.LOGINING);
                boolean ok = !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
                setStatus(ok ? StatusCode.LOGINED : StatusCode.PWD_ERROR);
                for (RequestCallback<LoginInfo> callback : callbacks) {
                    if (ok) {
                        callback.onSuccess(info);
                    } else {
                        callback.onFailed(302);
                    }
                }
            });
            return callbacks::add;
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            if (register) {
                statusObservers.add(observer);
            } else {
                statusObservers.remove(observer);
            }
        }
    }
}
