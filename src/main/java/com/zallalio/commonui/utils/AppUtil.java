/*
 * Static Android helpers: one looks up a process name by pid from the running-app list, and the
 * other fits text into a TextView under a line limit. The second measures the text with a
 * StaticLayout and cuts it with an ellipsis when it would overflow. The two methods share no
 * state.
 */
package com.zallalio.commonui.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class AppUtil {

    /**
     * Scans the processes reported by ActivityManager and returns the name of the first one whose
     * pid matches; returns null when the list is null or no entry matches.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if(runningApps == null) {
            return null;
        }
        for(ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if(procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static boolean getLastIndexForLimit(TextView mTextView, int mLineLimit, String mTextContent) {
        TextPaint mTextPaint = mTextView.getPaint();
        DisplayMetrics displayMetrics = mTextView.getContext().getResources().getDisplayMetrics();
        // Lines are measured against the screen width less 40dp rather than the view's own
        // measured width.
        int mLayoutWidth = displayMetrics.widthPixels - ConvertUtils.dp2px(40);

        StaticLayout staticLayout = new StaticLayout(mTextContent, mTextPaint, mLayoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        if (staticLayout.getLineCount() > mLineLimit) {
            int mLastCharIndex = staticLayout.getLineStart(mLineLimit) - 1;
            mTextContent = mTextContent.substring(0, Math.max(0, mLastCharIndex - 6));
            mTextContent += "...";
            SpannableString spannable = new SpannableString(mTextContent);
            mTextView.setText(spannable);
            return true;
        }else{
            mTextView.setText(mTextContent);
            return false;
        }
    }

}
