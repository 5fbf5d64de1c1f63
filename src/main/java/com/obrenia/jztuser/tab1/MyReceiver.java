/*
 * Receives push broadcasts and dispatches on the action: a registration is only logged, a custom
 * message goes to its handler, a received notification is parsed for its code, and an opened
 * notification is parsed for its code and id to launch a detail screen. Both notification paths
 * read a JSON object from the push extras and stop with a log entry when it does not parse. A
 * received notification with a code above 10014 clears the whole notification tray, and code 10014
 * is also posted on the app's event bus. Opening a notification does nothing unless the stored
 * login flag is true.
 */
package com.obrenia.jztuser.tab1;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obrenia.helper.activity.WebActivity;
import com.obrenia.helper.util.LogUtil;
import com.obrenia.helper.util.ToastUtil;
import com.obrenia.jztuser.constant.Urls;
import com.obrenia.jztuser.manage.accompany.orderdetail.AccompanyOrderDetailActivity;
import com.obrenia.jztuser.tab3.AccountActivity;
import com.obrenia.jztuser.tab3.BathDetailsActivity;
import com.obrenia.jztuser.tab3.CleandetailsActivity;
import com.obrenia.jztuser.tab3.InnerActivity;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        Log.e(TAG, "onReceive - " + intent.getAction() + ", extras: ");

        // Actions are compared with the constant on the left, so a null action falls through to
        // the final branch instead of throwing.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.e(TAG, "JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.e(TAG, "接受到推送下来的自定义消息");
            initData(context, bundle);


        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.e(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.e(TAG, "用户点击打开了通知");
            openNotification(context, bundle);

        } else {
            Log.e(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void initData(Context context, Bundle bundle) {
        bundle.getString(JPushInterface.EXTRA_EXTRA);
    }

    /**
     * 处理收到的 Push
     */
    private void receivingNotification(Context context, Bundle bundle) {
        Log.e(TAG, " title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
        Log.e(TAG, "message : " + bundle.getString(JPushInterface.EXTRA_ALERT));
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.e(TAG, "extras : " + extras);
        // Placeholders only: a parse failure returns before refreshView, so refreshView never sees
        // these values.
        int code = 0;
        String id = "";
        try {
            JSONObject jsonObject = new JSONObject(extras);
            // The code arrives as a string. An absent code gives an empty string, which parseInt
            // rejects, so the notification is treated as invalid, while "10014" gives 10014.
            code = Integer.parseInt(jsonObject.optString("code"));
            id = jsonObject.optString("id");
            // Only the next statement is conditional: code 10015 clears every shown notification,
            // while 10014 leaves them and still reaches refreshView.
            if (code >10014)
            JPushInterface.clearAllNotifications(context);
        } catch (Exception e) {
            Log.e(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
        refreshView(code, id);
    }

    /**
     * 处理点击推送通知可根据传递过来的Code跳转到相应界面
     */
    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String str = "";
        String id = "";
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(extras);
            str = jsonObject.optString("code");
        } catch (Exception e) {
            Log.e(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
        // Only these codes have their id read. 10005 opens its screen without one, and codes
        // outside the branches below, such as 10006, open nothing.
        if (str.equals("10001") || str.equals("10002") || str.equals("10003") || str.equals("10004") ||
        str.equals("10007") || str.equals("10008") || str.equals("10009") || str.equals("10010") ||
        str.equals("10013") || str.equals("10014")){
            id = jsonObject.optString("id");
            LogUtil.e("id===" + id);
        }
        // With the flag false, the tap opens nothing from here.
        boolean isLogin = SharedPreferencesUtils.getInstance().getBoolean("isLogin");
        if (isLogin) {
            // Code-to-screen table: 10001/10008 CleandetailsActivity, 10002/10009
            // BathDetailsActivity, 10003 InnerActivity, 10004/10007 the /active/detail route,
            // 10005 AccountActivity, 10010 a web message page, and 10013/10014
            // AccompanyOrderDetailActivity. Every branch except 10005 needs a non-empty id and
            // shows a toast otherwise.
            if (str.equals("10001") || str.equals("10008")){
                if (!TextUtils.isEmpty(id)) {
                    Intent intent = new Intent(context, CleandetailsActivity.class);
                    // Forwards all the push extras, then adds the id under the key this screen
                    // reads.
                    intent.putExtras(bundle);
                    intent.putExtra("data", id);
                    // The receiver's context is not an activity, so starting an activity from it
                    // needs the new-task flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    ToastUtil.showToast(context, "未获取到相关信息", Toast.LENGTH_SHORT);
                }
            } else if (str.equals("10002") || str.equals("10009")) {
                if (!TextUtils.isEmpty(id)) {
                    Intent intent = new Intent(context, BathDetailsActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("data", id);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    ToastUtil.showToast(context, "未获取到相关信息", Toast.LENGTH_SHORT);
                }
            } else if (str.equals("10003")) {
                if (!TextUtils.isEmpty(id)) {
                    Intent intent = new Intent(context, InnerActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("id", id);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    ToastUtil.showToast(context, "未获取到相关信息", Toast.LENGTH_SHORT);
                }
            } else if (str.equals("10004") || str.equals("10007")) {
                if (!TextUtils.isEmpty(id)) {
                    // Goes through the router path rather than an Intent, passing the id and a
                    // type of 0.
                    ARouter.getInstance().build("/active/detail").withString("id", id).withInt("type", 0).navigation();

                } else {
                    ToastUtil.showToast(context, "未获取到相关信息", Toast.LENGTH_SHORT);
                }
            } else if (str.equals("10005")) {
                Intent intent = new Intent(context, AccountActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (str.equals("10010")) {
                if (!TextUtils.isEmpty(id)) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("flag", 0);
                    // The page address is the base URL plus the id, e.g. id 42 gives BASE_URL
                    // followed by orderDes/message?id=42.
                    intent.putExtra("url", Urls.BASE_URL + "orderDes/message?id=" + id);
                    intent.putExtra("title", "消息详情");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    ToastUtil.showToast(context, "未获取到相关信息", Toast.LENGTH_SHORT);
                }

            }else if (str.equals("10013") || str.equals("10014")){
                if (!TextUtils.isEmpty(id)) {
                    Intent intent = new Intent(context, AccompanyOrderDetailActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("data", id);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    ToastUtil.showToast(context, "未获取到相关信息", Toast.LENGTH_SHORT);
                }

            }
        }
    }

    /**
     * code 大于 10014 时清除通知栏
     */
    private void cancleNotify(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        JSONObject jsonObject = null;
        int code;
        try {
            jsonObject = new JSONObject(extras);
            code = Integer.parseInt(jsonObject.optString("code"));

            if (code >10014){
                JPushInterface.clearAllNotifications(context);
            }
        } catch (Exception e) {
            Log.e(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
    }

    /**
     * 订单状态
     *
     * @param code 标识status
     */
    private void refreshView(int code, String id) {

        // Only code 10014 is posted. The event carries router value acorderlist, type 3 and the
        // notification's id for whichever subscriber handles that route.
        if (code == 10014) {
            BusManager.getBus().post(new ActivityEvent().setRouterValue("acorderlist").setType(3).setId(id));
        }
    }
}
