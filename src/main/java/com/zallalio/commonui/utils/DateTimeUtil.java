/*
 * Date helpers built on Calendar, SimpleDateFormat and the utilcode TimeUtils. They add days or
 * any Calendar field to a Date, pull day, month-day or month labels out of a Date, and count whole
 * days between two dates. They also turn a "yyyy-MM-dd HH:mm:ss" string into a short chat-style
 * label. Every method is static, and the only shared state is the two fixed label arrays.
 */
package com.zallalio.commonui.utils;

import com.blankj.utilcode.util.TimeUtils;
import com.zallalio.common.utils.ConvertUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Description:时间工具类
 */

public class DateTimeUtil {

    private static String[] weeks = {"一", "二", "三", "四", "五", "六", "日"};
    /**
     * Month labels indexed by Date.getMonth(), which is zero-based, so index 0 is the first month
     * and 11 the twelfth.
     */
    private static String[] mouths = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};

    /**
     * 日期加法--天为单位
     *@param date
	 *@param  days
     */
    public static Date dateAdd(Date date, int days){
        if(date == null)
            return null;

        // Calendar.add rolls over into larger fields, e.g. 31 January plus 1 day gives 1 February;
        // negative days step backwards.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);
        cal1.add(Calendar.DATE, days);
        return cal1.getTime();
    }

    /**
     * 日期加法
     * @param date
     * @param  num
     * @param type  Calendar.DATE 天
     *              Calendar.YEAR 年
     *              Calendar.MONTH 月
     *              Calendar.HOUR_OF_DAY 小时
     *              Calendar.SECOND 秒
     *              Calendar.MINUTE 分钟
     */
    public static Date dateAdd(Date date, int num, int type){
        if(date == null)
            return null;

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);
        // type is any Calendar field constant, applied with the same rollover as the day-only
        // version.
        cal1.add(type, num);
        return cal1.getTime();
    }

    public static int getDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("dd");
        String dataStr = format.format(date);
        // Day of month is formatted as two-digit "dd" text, e.g. "05", and parsed back to an int.
        return ConvertUtils.string2int(dataStr, 0);
    }

    public static String getMonthAndDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(date);
    }

    public static String getMouthString(Date date) {
        if (date != null) {
            return mouths[date.getMonth()];
        } else {
            return "";
        }
    }

    /**
     * 显示时间时间距离现在超过7天显示日期，没超过7天显示星期、具体时间，如今天，时间
     *
     * @param jmessageDateTime 输入格式如 2018-04-02 13:40:00
     * @return
     */
    public static String getMessageDateTime(String jmessageDateTime) {

        Date jmessageDate = TimeUtils.string2Date(jmessageDateTime);
        String messageTime = "";
        if (jmessageDate != null) {
            Date now = new Date();
            // Seven days in milliseconds is 604,800,000, still within int range. Dates that far
            // from now, past or future, show only the date part, e.g. "2018-04-02 13:40:00"
            // becomes "2018/04/02".
            if (Math.abs(now.getTime() - jmessageDate.getTime()) >= 7 * 24 * 60 * 60 * 1000) {
                messageTime = jmessageDateTime.substring(0, 10).replace("-", "/");
            } else {
                // Within the week only the day of month is compared with today's. A match shows
                // "HH:mm" taken from characters 11 to 16, e.g. "13:40"; a string of 16 characters
                // or fewer leaves the result empty.
                if (jmessageDate.getDate() == now.getDate()) {

                    if (jmessageDateTime.length() > 16) {
                        messageTime = jmessageDateTime.substring(11, 16);
                    }
                } else {
                    // Other days inside the week show the Chinese weekday name from TimeUtils.
                    messageTime = TimeUtils.getChineseWeek(jmessageDateTime);
                }
            }
        }
        return messageTime;
    }

    /**
     * 显示时间时间距离现在超过7天显示日期，没超过7天显示星期、具体时间，如今天，时间
     *
     * @param jmessageDateTime 输入格式如 2018-04-02 13:40:00
     * @return
     */
    public static String getIMDateTime(String jmessageDateTime) {

        Date jmessageDate = TimeUtils.string2Date(jmessageDateTime);
        String messageTime = "";
        if (jmessageDate != null) {
            Date now = new Date();
            if (Math.abs(now.getTime() - jmessageDate.getTime()) >= 7 * 24 * 60 * 60 * 1000) {
                // Same rules as getMessageDateTime but the time is kept. substring(10, 16)
                // includes the separating space, so "2018-04-02 13:40:00" gives "2018/04/02
                // 13:40"; strings of 16 characters or fewer get a single trailing space instead.
                messageTime = jmessageDateTime.substring(0, 10).replace("-", "/") + (jmessageDateTime.length() > 16 ? jmessageDateTime.substring(10, 16) : " ");
            } else {
                if (jmessageDate.getDate() == now.getDate()) {
                    if (jmessageDateTime.length() > 16) {
                        messageTime = jmessageDateTime.substring(11, 16);
                    }
                } else {
                    messageTime = TimeUtils.getChineseWeek(jmessageDateTime) + (jmessageDateTime.length() > 16 ? jmessageDateTime.substring(10, 16) : " ");
                }
            }
        }
        return messageTime;
    }


    /**
     * 两个时间相差天数,精确到0点，12点之类的
     *
     * @param date1 date1
     * @param date2 date2
     * @return >0则date1>date2
     */
    public static long getDayCount(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return 0;
        }

        // Integer division truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1;
        // a null on either side yields 0.
        long daycount = (date1.getTime() - date2.getTime()) / (3600 * 24 * 1000);

        return daycount;
    }

}
