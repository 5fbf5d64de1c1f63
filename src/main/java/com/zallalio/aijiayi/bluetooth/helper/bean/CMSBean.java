/*
 * Holds one pulse oximeter reading with its measuring and device times, and being Serializable it
 * can go through Java serialization as one object.
 */
package com.zallalio.aijiayi.bluetooth.helper.bean;

import java.io.Serializable;

/**
 * One pulse oximeter reading: SpO2 (%) as the device's byte gives it, and pulse rate (bpm).
 */
public class CMSBean implements Serializable {
    private String measureTime;
    private String deviceTime;
    /**
     * Held as a signed Java byte: values 0 to 127 read as they are, while one with bit 7 set reads
     * negative unless masked with 0xFF.
     */
    private byte bloodOxygen;
    private int pulseRate;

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

    public int getPulseRate() {
        return pulseRate;
    }

    public void setPulseRate(int pulseRate) {
        this.pulseRate = pulseRate;
    }
}
