/*
 * Gives the number of days in a date's month, read from a default-zone calendar: a leap-year
 * February gives 29.
 */
package com.zallalio.common.utils;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

    /**
     * 所在月份的天数
     */
    public static int getDaysOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
