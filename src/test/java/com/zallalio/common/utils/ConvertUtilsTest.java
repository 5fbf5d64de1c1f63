/*
 * Checks that text converts to numbers with a fallback default for bad or null input, that floats
 * print without a needless ".0", and that DateTimeUtil gives the day count of a date's month.
 */
package com.zallalio.common.utils;

import static org.junit.Assert.assertEquals;

import java.text.DecimalFormat;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * The conversions that screens show server values through.
 */
public class ConvertUtilsTest {

    @Test
    public void textToNumbersFallBackToDefault() {
        assertEquals(5, ConvertUtils.string2int("05", 0));
        assertEquals(-1, ConvertUtils.string2int("abc", -1));
        assertEquals(0, ConvertUtils.string2int(null, 0));
        // The leading space still parses, so the default is not used.
        assertEquals(36.5f, ConvertUtils.string2float(" 36.5", 0f), 0f);
        assertEquals(1700000000000L, ConvertUtils.string2long("1700000000000", 0));
        // A null format prints 60f as "60", not "60.0".
        assertEquals("60", ConvertUtils.getShowFloat(60f, null));
        assertEquals("60.5", ConvertUtils.getShowFloat(60.5f, new DecimalFormat("#######.#")));
    }

    @Test
    public void daysOfMonth() {
        // Calendar months count from zero, so 1 is February and 11 is December; a leap year gives
        // 29.
        assertEquals(29, DateTimeUtil.getDaysOfMonth(new GregorianCalendar(2024, 1, 10).getTime()));
        assertEquals(28, DateTimeUtil.getDaysOfMonth(new GregorianCalendar(2023, 1, 28).getTime()));
        assertEquals(31, DateTimeUtil.getDaysOfMonth(new GregorianCalendar(2023, 11, 1).getTime()));
    }
}
