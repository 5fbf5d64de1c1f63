/*
 * Parses text to a long; null, non-numeric or out-of-range input returns the caller's default.
 */
package com.zallalio.aijiayi.bluetooth.helper.utils;

public class ConvertUtil {
    /**
     * String类型转成long类型，失败时返回默认值
     */
    public static long stringToInt(String value, long defaultValue) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
