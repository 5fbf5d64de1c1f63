/*
 * Sets up the NetEase NIM SDK and AVChatKit, logs in, watches online status and places outgoing
 * audio or video calls. The credentials are read from the "JztUser" SharedPreferences store by
 * loginInfo() on every call, so they follow whatever that store holds at that moment. init must
 * run first, because it stores the context that options() and getAppCacheDir read and the activity
 * that initAVChatKit hands to AVChatKit. A single shared instance is created lazily by
 * getInstance.
 */
package com.zallalio.wys.video;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zallalio.wys.R;
import com.zallalio.wys.common.WysHelper;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.common.util.TopActivityUtil;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;

import java.io.IOException;

public class VideoHelper {
    /**
     * Set by init and read later by options(), so it is null until init has run.
     */
    private Context context;
    /**
     * The activity class AVChatKit receives as its entrance activity in initAVChatKit.
     */
    private Class mainActivity;
    private static VideoHelper instance;
    private static final String TAG = "NIM_VIDEO";
    /**
     * Double-checked creation: the null test runs once without the lock for speed and again inside
     * it, so two threads racing here still create one instance.
     */
    public static VideoHelper getInstance(){
        if (instance == null) {
            synchronized (VideoHelper.class) {
                if (instance == null) {
                    instance = new VideoHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context, Class mainActivity) {
        // Must be assigned before options() is called on the NIMClient.init line, because
        // options() passes this field to getAppCacheDir.
        this.context = context;
        this.mainActivity = mainActivity;
        AVChatKit.setContext(context);
        // The account is an empty string when no NIM credentials are stored yet.
        AVChatKit.setAccount(loginInfo().getAccount());
        NIMClient.init(context, loginInfo(), options());
        NIMClient.toggleNotification(false); //关闭所有默认启用状态栏、通知栏提醒。
        // Status observers and AVChatKit setup run only in the main process; the SDK init above
        // runs in every process.
        if (NIMUtil.isMainProcess(context)) {
            // 注意：以下操作必须在主进程中进行
            // 1、UI相关初始化操作
            // 2、相关Service调用
            initAVChatKit();
            checkStatus();
        }
        // The context must be an Application instance, or this cast throws ClassCastException.
        TopActivityUtil.getInstance().init((Application) context);
    }

    /**
     * Returns the stored uid and token only when both are non-empty. If either is missing, it asks
     * WysHelper for a new token when the user is logged in with a non-empty app token, and still
     * returns empty credentials this time. For example, a stored uid with an empty hospitalImToken
     * takes the first branch.
     */
    private LoginInfo loginInfo() {
        if (StringUtils.isEmpty(SPUtils.getInstance("JztUser").getString("hospitalUid")) ||
                StringUtils.isEmpty(SPUtils.getInstance("JztUser").getString("hospitalImToken"))) {
            //如果没有获取到云信的uid和token
            if (SPUtils.getInstance("JztUser").getBoolean("isLogin") &&
                    !StringUtils.isEmpty(SPUtils.getInstance("JztUser").getString("token"))) {
                WysHelper.getIMToken();//尝试再次获取一下
            }
            // The result of getIMToken is not used here; a later call picks up the token once it
            // has been stored.
            return new LoginInfo("", "");
        } else {
            return new LoginInfo(SPUtils.getInstance("JztUser").getString("hospitalUid"), SPUtils.getInstance("JztUser").getString("hospitalImToken"));
        }
    }

    /**
     * Reads the credentials at call time and only logs the outcome; success, failure code and
     * exception are reported but not acted on.
     */
    public void login() {
        final LoginInfo info = loginInfo();

        RequestCallback callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtils.d(TAG, "login onSuccess:" + param.getAccount());
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtils.d(TAG, "login onFailed:" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtils.d(TAG, "login onException:" + exception.getMessage());
                    }
                };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }
    /**
     * Builds the SDK options used by init: notification style, storage root, thumbnail preloading
     * and a user info provider.
     */
    private SDKOptions options() {
        SDKOptions options = new SDKOptions();
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationSmallIconId = R.mipmap.ic_my_launcher;
        // 呼吸灯配置
        config.ledARGB = Color.GREEN;
        // The LED stays on for 1000 ms and off for 1500 ms in each blink cycle.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        // 通知音乐的URI
        config.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";

        options.statusBarNotificationConfig = config;

        // 配置保存图片，文件，log等数据的目录
        String sdkPath = getAppCacheDir(context) + "/nim";
        // For example, an external cache path of /x/cache gives /x/cache/nim as the SDK's storage
        // root.
        options.sdkStorageRootPath = sdkPath;

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小，
        options.thumbnailSize = ScreenUtils.getScreenWidth() / 2;

        // 用户信息提供者
        options.userInfoProvider = new UserInfoProvider() {

            @Override
            public UserInfo getUserInfo(String account) {
                return null;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId,
                                                           SessionTypeEnum sessionType) {
                return null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
                return null;
            }
        };

        return options;
    }

    /**
     * Configures AVChatKit with the entrance activity and icon, then sets a user info provider for
     * call screens.
     */
    private void initAVChatKit() {
        AVChatOptions avChatOptions = new AVChatOptions() {
            @Override
            public void logout(Context context) {
                // Logout only writes a log line and takes no further action.
                LogUtils.e("login_out");
            }
        };
        avChatOptions.entranceActivity = mainActivity;
        avChatOptions.notificationIconRes = R.mipmap.ic_my_launcher;
        AVChatKit.init(avChatOptions);

        // 设置用户相关资料提供者
        AVChatKit.setUserInfoProvider(new IUserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                // Whatever account is asked for, the result reports the logged-in account as both
                // its account and its name, with an empty avatar.
                UserInfo userInfo = new UserInfo() {
                    @Override
                    public String getAccount() {
                        return loginInfo().getAccount();
                    }

                    @Override
                    public String getName() {
                        return loginInfo().getAccount();
                    }

                    @Override
                    public String getAvatar() {
                        return "";
                    }
                };
                return userInfo;
            }

            @Override
            public String getUserDisplayName(String account) {
                // Also ignores the requested account and returns the logged-in one.
                return loginInfo().getAccount();
            }
        });
    }
    @TargetApi(Build.VERSION_CODES.FROYO)
    static String getAppCacheDir(Context context) {
        String storageRootPath = null;
        try {
            // SD卡应用扩展存储区(APP卸载后，该目录下被清除，用户也可以在设置界面中手动清除)
            if (context.getExternalCacheDir() != null) {
                storageRootPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(TextUtils.isEmpty(storageRootPath)){
                // 外部缓存不可用时改用应用内部缓存目录
                storageRootPath = context.getCacheDir().getAbsolutePath() + "/cache";
            }
        }
        return storageRootPath;
    }

    //发起音视频呼叫
    public void startAudioVideoCall(Context context,AVChatType type) {
        // Always calls the fixed account hdunadvzvi, whatever the context, and passes the
        // AVChatType's integer value along with the other literal arguments shown.
        AVChatKit.outgoingCall(context,"hdunadvzvi","",type.getValue(),1);
    }

    /**
     * 监听在线状态
     */
    private void checkStatus() {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                    // A status that will not log in again automatically gets an extra log line
                    // before the general status log.
                    if (code.wontAutoLogin()){
                        LogUtils.i(TAG,"login wontAutoLogin" + code.getValue());
                    }
                    LogUtils.i(TAG,"login status" + code.getValue() + "    account:" + AVChatKit.getAccount());
            }
        }, true);
    }
}
