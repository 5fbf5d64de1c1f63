package com.zallalio.common.utils;

import java.text.DecimalFormat;

/**
 * Text to number conversions: empty or unreadable text gives the default.
 */
public class ConvertUtils {

    public static int string2int(String value, int defValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defValue;
        }
    }

    public static long string2long(String value, long defValue) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return defValue;
        }
    }

    public static float string2float(String value, float defValue) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * Without a format a whole value shows without decimals: 60f gives "60".
     */
    public static String getShowFloat(float value, DecimalFormat format) {
        if (format != null) {
            return format.format(value);
        }
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
