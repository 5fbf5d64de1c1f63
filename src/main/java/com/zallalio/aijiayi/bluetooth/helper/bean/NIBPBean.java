/*
 * Holds one blood pressure record whose fields are all strings. Every getter returns its field as
 * stored, except getMeasureTime. That method derives its value from Date through
 * DateUtil.date2TimeStamp instead of returning the measureTime field.
 */
package com.zallalio.aijiayi.bluetooth.helper.bean;

import com.zallalio.aijiayi.bluetooth.helper.utils.DateUtil;

import java.io.Serializable;

public class NIBPBean implements Serializable {

    /**
     * The capitalized field names differ from the bean property names (Date vs getDate), so the
     * setters assign them without "this.".
     */
    private String Date;
    private String WorkingMode;
    private String MeasureMode;
    private String Status;
    private String SystolicPressure;
    private String DiastolicPressure;
    private String AvgPressure;
    private String PulseRate;
    private String measureTime;

    public NIBPBean() {

    }

    public String getWorkingMode() {
        return WorkingMode;
    }

    public void setWorkingMode(String workingMode) {
        WorkingMode = workingMode;
    }

    public String getMeasureMode() {
        return MeasureMode;
    }

    public void setMeasureMode(String measureMode) {
        MeasureMode = measureMode;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getSystolicPressure() {
        return SystolicPressure;
    }

    public void setSystolicPressure(String systolicPressure) {
        SystolicPressure = systolicPressure;
    }

    public String getDiastolicPressure() {
        return DiastolicPressure;
    }

    public void setDiastolicPressure(String diastolicPressure) {
        DiastolicPressure = diastolicPressure;
    }

    public String getAvgPressure() {
        return AvgPressure;
    }

    public void setAvgPressure(String avgPressure) {
        AvgPressure = avgPressure;
    }

    public String getPulseRate() {
        return PulseRate;
    }

    public void setPulseRate(String pulseRate) {
        PulseRate = pulseRate;
    }

    /**
     * Converts again on every call, with no caching. A null or empty Date returns "" without
     * calling DateUtil. Otherwise the result is whatever date2TimeStamp returns for Date with an
     * empty second argument. Values passed to setMeasureTime do not affect what this returns.
     */
    public String getMeasureTime() {
        if (Date != null && Date.length() > 0) {
            return DateUtil.date2TimeStamp(Date, "");
        }
        return "";
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }


}
