/*
 * Holds one reading as plain strings: measure, collect and device times, blood sugar, temperature
 * and a state value. The getters and setters only read and write the fields, with no checks,
 * defaults or conversion, so every field stays null until set and callers do any parsing. Unlike
 * most of the other beans here, it does not implement Serializable.
 */
package com.zallalio.aijiayi.bluetooth.helper.bean;

public class BDEBean {
    private String measureTime;
    private String bloodSugar;
    private String temperature;
    private String collectTime;
    private String deviceTime;
    /**
     * The property name follows this spelling, so renaming the field or its accessors changes the
     * bean's property name as seen by anything that maps it.
     */
    private String easureState;

    public BDEBean() {
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public String getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public String getEasureState() {
        return easureState;
    }

    public void setEasureState(String easureState) {
        this.easureState = easureState;
    }
}
