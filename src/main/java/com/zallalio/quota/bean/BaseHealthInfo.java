/*
 * Common base for one vital-sign reading, holding its measure time, platform, method, result text
 * and a type code. The type code, from 1 to 6, selects the labels. getName and getUnit ignore the
 * stored name and unit fields and look labels up through the static switch methods, which other
 * code can also call with a bare code. Any code outside 1 to 6 yields an empty string from every
 * lookup.
 */
package com.zallalio.quota.bean;

import java.io.Serializable;

/**
 * @Description: 体征参数实体类
 */
public class BaseHealthInfo implements Serializable {

    /*** 测量时间 */
    private String measureTime;
    /*** 平台名称 */
    private String platformName;
    /*** 测量方式 */
    private String measureMethod;
    /*** 测量结果 */
    private String result;
    /**
     * Codes 1 to 6 stand for blood pressure, blood sugar, blood oxygen, temperature, ECG and
     * weight. This field is the only input to getName and getUnit.
     */
    private int type;
    /**
     * No setter writes name or unit. Their getters derive the values from type instead.
     */
    private String name;
    private String dataUnscramble;
    private String unit;
    private boolean hasData;

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getMeasureMethod() {
        return measureMethod;
    }

    public void setMeasureMethod(String measureMethod) {
        this.measureMethod = measureMethod;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * For type 1 this returns 血压; for 0 or 7 it returns an empty string.
     */
    public String getName() {
        return getName(type);
    }

    public String getDataUnscramble() {
        return dataUnscramble;
    }

    public void setDataUnscramble(String dataUnscramble) {
        this.dataUnscramble = dataUnscramble;
    }

    public String getUnit() {
        return getUnit(type);
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public static String getName(int type) {
        String name;
        switch (type) {
            case 1:
                name = "血压";
                break;
            case 2:
                name = "血糖";
                break;
            case 3:
                name = "血氧";
                break;
            case 4:
                name = "体温";
                break;
            case 5:
                name = "心电";
                break;
            case 6:
                name = "体重";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * Label for a second value: pulse rate for codes 1 and 3, beats per minute for code 5, and an
     * empty string for every other code, including 2, 4 and 6.
     */
    public static String getOtherName(int type) {
        String name = "";
        switch (type) {
            case 1:
                name = "脉率 (次/分)";
                break;
            case 5:
                name = "次/分";
                break;
            case 3:
                name = "脉率 (次/分)";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Unit per code: for example, 2 gives mmol/L and 4 gives ℃. Any code outside 1 to 6 gives an
     * empty string.
     */
    public static String getUnit(int type) {
        String name;
        switch (type) {
            case 1:
                name = "mmHg";
                break;
            case 2:
                name = "mmol/L";
                break;
            case 3:
                name = "%";
                break;
            case 4:
                name = "℃";
                break;
            case 5:
                name = "次/分";
                break;
            case 6:
                name = "KG";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * Label for the main value. It differs from getName only for code 1, which gives systolic
     * pressure instead of blood pressure, and code 5, which gives heart rate instead of ECG.
     */
    public static String getUnitName(int type) {
        String name;
        switch (type) {
            case 1:
                name = "收缩压";
                break;
            case 2:
                name = "血糖";
                break;
            case 3:
                name = "血氧";
                break;
            case 4:
                name = "体温";
                break;
            case 5:
                name = "心率";
                break;
            case 6:
                name = "体重";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

}
