package com.zallalio.aijiayi.bluetooth.helper.bean;

import java.io.Serializable;

/**
 * One pulse oximeter reading: SpO2 (%) and pulse rate (bpm) as the device's bytes give them.
 */
public class CMSBean implements Serializable {
    private String measureTime;
    private String deviceTime;
    private byte bloodOxygen;
    private byte pulseRate;

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public byte getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(byte bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public byte getPulseRate() {
        return pulseRate;
    }

    public void setPulseRate(byte pulseRate) {
        this.pulseRate = pulseRate;
    }
}
