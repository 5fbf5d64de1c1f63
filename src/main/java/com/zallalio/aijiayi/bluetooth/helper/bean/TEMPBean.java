/*
 * Holds one temperature reading with its measure time and temperature time, all as strings. Plain
 * accessors, no conversion, null until set.
 */
package com.zallalio.aijiayi.bluetooth.helper.bean;

import java.io.Serializable;

public class TEMPBean implements Serializable {
    private String temperature;
    private String measureTime;
    private String tempTime;

    public TEMPBean() {
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public String getTempTime() {
        return tempTime;
    }

    public void setTempTime(String tempTime) {
        this.tempTime = tempTime;
    }
}
