/*
 * Collects helpers used across screens: configuring a RecyclerView with a linear layout, starting
 * activities with extras under the keys "flag", "id", "title" and "data", and handling the
 * expired-login code outside a base class. It also prompts to call a fixed service number and
 * resolves the external cache directory. Every navigation helper builds an explicit Intent for the
 * given class, so the target screen must read extras under the same keys. Several helpers cast the
 * Context to Activity and need an activity context.
 */
package com.obrenia.jztuser.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenia.helper.listener.OnClickListener;
import com.obrenia.helper.util.CallUtil;
import com.obrenia.helper.util.ToastUtil;
import com.obrenia.jztuser.login.LoginActivity;
import com.obrenia.jztuser.utils.DialogUtils;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.Serializable;

public class BaseHelper {
    /**
     * type is passed as the LinearLayoutManager orientation. When isScroller is false, nested
     * scrolling is off and both canScroll methods return false, so the list never scrolls by
     * itself and moves only with a scrolling parent.
     */
    public static void setLayoutManager(RecyclerView recyclerView, int type, boolean isScroller) {
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change,
        // which assumes its size does not depend on its items.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager;
        if (isScroller) {
            layoutManager = new LinearLayoutManager(recyclerView.getContext());
            layoutManager.setOrientation(type);
        } else {
            recyclerView.setNestedScrollingEnabled(false);
            layoutManager = new LinearLayoutManager(recyclerView.getContext(), type, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
        }
        recyclerView.setLayoutManager(layoutManager);
    }


    /**
     * 跳转到下个Activity
     */
    public static void gotoOtherActivity(Context context, Class<?> mClass) {
        Intent intent = new Intent();
        intent.setClass(context, mClass);
        context.startActivity(intent);
    }

    /**
     * 跳转到下个Activity
     */
    public static void gotoFlagOtherActivity(Context context, Class<?> mClass, int flag) {
        Intent intent = new Intent();
        intent.putExtra("flag", flag);
        intent.setClass(context, mClass);
        context.startActivity(intent);
    }

    public void gotoFlagIdOtherActivity(Context context, Class<?> mClass, String id, int flag) {
        Intent intent = new Intent();
        intent.putExtra("flag", flag);
        intent.putExtra("id", id);
        intent.setClass(context, mClass);
        context.startActivity(intent);
    }

    /**
     * 跳转到下个Activity
     */
    public static void gotoIdOtherActivity(Context context, Class<?> mClass, String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(context, mClass);
        context.startActivity(intent);
    }

    /**
     * 跳转到下个Activity
     */
    public static void gotoIdOtherActivityForResult(Context context, Class<?> mClass, String id, int code) {
        // context must be an Activity, since only an Activity can start another for a result; the
        // result comes back to that activity's onActivityResult with the given code.
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(context, mClass);
        ((Activity) context).startActivityForResult(intent, code);
    }

    public void gotoFlagTitleActivity(Context context, Class<?> mClass, String title, int flag) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("flag", flag);
        intent.setClass(context, mClass);
        context.startActivity(intent);
    }

    public void gotoFlagDataOtherActivity(Context context, Class<?> mClass, Object data, int flag) {
        Intent intent = new Intent();
        intent.putExtra("flag", flag);
        // data must implement Serializable, or this cast throws ClassCastException before the
        // Intent is sent.
        intent.putExtra("data", (Serializable) data);
        intent.setClass(context, mClass);
        context.startActivity(intent);
    }

    public static void OnErrorData(Context context, String msg, Integer code) {
        DialogUtils.getInstance().cancel();
        // Mirrors BaseActivity.OnErrorData for callers that are not subclasses; msg must be
        // non-null, and on "8" context must be an Activity because it is finished after
        // LoginActivity starts.
        if (msg.equals("8")) {
            ToastUtil.showToast(context, "登录失效，请重新登录", Toast.LENGTH_SHORT);
            SharedPreferencesUtils.getInstance().putBoolean("isLogin", false);
            gotoOtherActivity(context, LoginActivity.class);
            ((Activity) context).finish();
        } else {
            ToastUtil.showToast(context, msg, Toast.LENGTH_SHORT);
        }
    }

    public static void call(final Context context){
        final String str = "4001234567";
        // The dialog is shown first; the number is dialled only from its click callback, which
        // casts context to Activity.
        DialogUtils.getInstance().callDlg(context, 0, str, new OnClickListener() {
            @Override
            public void click(View view, int flag) {
                CallUtil.call((Activity) context, str);
            }
        });
    }

    public static File getExternalCacheDir(Context context) {
            // Context.getExternalCacheDir arrived in API 8 (FROYO), so older devices get a path
            // built from the package name; from FROYO on the platform method is used, which may
            // return null when external storage is unavailable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                return context.getExternalCacheDir();
            } else {
                final String cacheDir = "/storage/sdcard0/Android/data/"+ context.getPackageName() + "/cache/";
                return new File(cacheDir);
            }
    }
}
