/*
 * Logs at error level under one fixed tag; a null message logs as "null".
 */
package com.obrenia.helper.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "helper";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
