/*
 * Writes debug and error messages to Android Log under one fixed tag, only while a static flag,
 * initially true, is set; init and setIsDebug both just set that flag.
 */
package com.zallalio.aijiayi.bluetooth.helper.utils;

import android.util.Log;

public class LogInfo {
    private static boolean isDebug = true;

    public static void init(boolean isOpen) {
        isDebug = isOpen;
    }

    public static void setIsDebug(boolean isDebug) {
        LogInfo.isDebug = isDebug;
    }

    public static void logDebug(String message) {
        if (isDebug) {
            Log.d("Bluetooch", message);
        }
    }

    public static void logError(String message) {
        if (isDebug) {
            Log.e("Bluetooch", message);
        }
    }
}
