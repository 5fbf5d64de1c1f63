/*
 * Shared constants for the health-record screens: type codes, Chinese labels and units for each
 * measurement, a minimum, maximum and default value per measurement, report item ids with their
 * names, and a callback suffix for report URLs.
 */
package com.zallalio.quota.common;

import android.graphics.Color;

public interface Constants {

    int TYPE_BLOOD_PRESSURE = 1;
    int TYPE_BLOOD_SUGAR = 2;
    int TYPE_BLOOD_OXYGEN = 3;
    int TYPE_TEMPERAURE = 4;
    int TYPE_HEART_RATE = 5;
    int TYPE_WEIGHT = 6;

    String NAME_WEIGHT = "体重";
    String NAME_BLOOD_PRESSURE = "血压";
    String NAME_BLOOD_OXYGEN = "血氧";
    String NAME_TEMPERAURE = "体温";
    String NAME_BLOOD_SUGAR = "血糖";
    String NAME_HEART_RATE = "心电";
    String UNIT_WEIGHT = "KG";
    String UNIT_BLOOD_OXYGEN = "%";
    String UNIT_TEMPERAURE = "℃";
    String UNIT_BLOOD_PRESSURE = "mmHg";
    String UNIT_BLOOD_SUGAR = "mmol/L";
    String UNIT_NAME_HEART_RATE = "心率";
    String UNIT_HEART_RATE = "次/分";

    String UNIT_NAME_WEIGHT = "体重";
    String UNIT_NAME_BLOOD_OXYGEN = "血氧";
    String UNIT_NAME_TEMPERAURE = "体温";
    String UNIT_NAME_BLOOD_PRESSURE = "收缩压";
    String UNIT_NAME_BLOOD_SUGAR = "血糖";

    String OTHER_BLOOD_SUGAR = "";
    String OTHER_WEIGHT = "";
    String OTHER_BLOOD_OXYGEN = "脉率 (次/分)";
    String OTHER_TEMPERAURE = "";
    String OTHER_BLOOD_PRESSURE = "脉率 (次/分)";
    String OTHER_HEART_RATE = "次/分";

    String[] SUGAR_TIME_TYPE=new String[]{"空腹","早餐前","早餐后","午餐前","午餐后","晚餐前","晚餐后","睡前"};
    /**
     * Color.parseColor runs when Constants is first initialized, so a malformed color string would
     * throw there, not at the point of use.
     */
    int[] STATE_COLOR=new int[]{Color.parseColor("#43A9FE"),Color.parseColor("#1ED8E0"),Color.parseColor("#FD768F")};


    /**
     * Both arrays hold five entries; adding to one without the other breaks any index-based
     * pairing between id and name.
     */
    int[] REPORT_TYPE_IDS=new int[]{308,302,304,301,704};
    String[] REPORT_TYPE_NAME=new String[]{"血糖周报","血糖月报","血压周报","血压月报","健康分析"};


    /**
     * Each measurement has a minimum, a maximum and a default, with the default inside the range,
     * e.g. weight runs from 0 to 200 with a default of 60.
     */
    float VALUE_MIN_WEIGHT  = 0f;
    float VALUE_MAX_WEIGHT  = 200f;
    float VALUE_WEIGHT      = 60f;

    int VALUE_MIN_BLOOD_OXYGEN  = 70;
    int VALUE_MAX_BLOOD_OXYGENR = 100;
    int VALUE_BLOOD_OXYGEN = 95;

    float VALUE_MIN_TEMPERAURE = 34f;
    float VALUE_MAX_TEMPERAURE = 42f;
    float VALUE_TEMPERAURE     = 36f;

    int VALUE_MIN_BLOOD_PRESSURE = 0;
    int VALUE_MAX_BLOOD_PRESSURE = 300;
    int VALUE_SYS_BLOOD_PRESSURE = 120;
    int VALUE_DIA_BLOOD_PRESSURE = 60;

    float VALUE_MIN_BLOOD_SUGAR = 0;
    float VALUE_MAX_BLOOD_SUGAR = 25;
    float VALUE_BLOOD_SUGAR     = 5;

    int VALUE_HEART_RATE      = 75;
    int VALUE_MIN_HEART_RATE  = 40;
    int VALUE_MAX_HEART_RATE  = 200;
    String URL_CALLBACK_VALUE="jzt_over";
    String URL_CALLBACK_KEY="&callbackUrl=";
    /**
     * Resolves at compile time to "&callbackUrl=jzt_over"; the leading & means it is appended to a
     * URL that already has a query string.
     */
    String URL_CALLBACK=URL_CALLBACK_KEY+URL_CALLBACK_VALUE;

}
