/*
 * Parses a formatted date into epoch milliseconds, returned as text and read in the default time
 * zone.
 */
package com.zallalio.aijiayi.bluetooth.helper.utils;

import java.text.SimpleDateFormat;

public class DateUtil {
    /**
     * 有格式的时间转换为时间戳
     */
    public static String date2TimeStamp(String date, String format) {
        try {
            if (format == null || format.isEmpty()) {
                format = "yyyy-MM-dd HH:mm:ss";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return String.valueOf(sdf.parse(date).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse failure, including a null date, prints a stack trace and yields an empty
        // string.
        return "";
    }
}
