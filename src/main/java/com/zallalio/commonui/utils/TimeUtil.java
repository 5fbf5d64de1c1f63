package com.zallalio.commonui.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Description:星期工具类
 */
public class TimeUtil {

    /**
     * 星期几：周一为 1，周日为 7
     */
    public static int getWeekDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar counts Sunday as 1 and Saturday as 7.
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }
}
