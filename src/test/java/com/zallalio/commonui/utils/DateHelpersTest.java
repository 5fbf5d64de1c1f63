/*
 * Checks TimeUtil's weekday numbering and how DynamicTimeFormat shortens a refresh time: the time
 * alone for today, month and day plus time for another day of this year, and the full date for
 * another year.
 */
package com.zallalio.commonui.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The dates the week picker and the refresh header show. */
public class DateHelpersTest {

    private static Date date(String text) throws Exception {
        // Parses with Locale.CHINA so the pattern reads the same under any default locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text);
    }

    @Test
    public void weekDaysCountFromMondayAsOneToSundayAsSeven() throws Exception {
        assertEquals(1, TimeUtil.getWeekDay(date("2024-01-01 08:00")));
        assertEquals(6, TimeUtil.getWeekDay(date("2024-01-06 08:00")));
        // The minute before midnight still counts as Sunday, 7, not as the next week's Monday.
        assertEquals(7, TimeUtil.getWeekDay(date("2024-01-07 23:59")));
    }

    @Test
    public void refreshTimeLeavesOutTheDayAndYearItShares() throws Exception {
        DynamicTimeFormat format = new DynamicTimeFormat("更新于 %s");
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 9);
        today.set(Calendar.MINUTE, 5);
        assertEquals("更新于 09:05", format.format(today.getTime()));

        Calendar otherDay = (Calendar) today.clone();
        // Day 1 of the year, or day 2 when today is day 1, gives a date in the same year that is
        // not today; the clone keeps 09:05.
        otherDay.set(Calendar.DAY_OF_YEAR, today.get(Calendar.DAY_OF_YEAR) == 1 ? 2 : 1);
        assertEquals("更新于 " + new SimpleDateFormat("MM-dd", Locale.CHINA).format(otherDay.getTime()) + " 09:05",
                format.format(otherDay.getTime()));

        // A date of another year keeps its year in the output.
        assertEquals("更新于 2019-03-04 10:00", format.format(date("2019-03-04 10:00")));
    }
}
