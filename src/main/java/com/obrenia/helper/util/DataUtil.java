package com.obrenia.helper.util;

import java.text.DecimalFormat;

/**
 * Money shown with two decimals, e.g. 12.5 as "12.50".
 */
public class DataUtil {

    public static String String2Dot(double value) {
        return new DecimalFormat("0.00").format(value);
    }
}
