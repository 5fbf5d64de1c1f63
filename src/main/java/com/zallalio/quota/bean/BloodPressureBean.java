/*
 * Adds pulse rate, systolic and diastolic pressure and mean pulsation for one blood-pressure
 * reading to the shared BaseHealthInfo fields. Every value is a string, and each getter returns
 * exactly what was stored, null included, with no defaulting.
 */
package com.zallalio.quota.bean;

/**
 * @Description: 血压参数实体类
 */
public class BloodPressureBean extends BaseHealthInfo {

    /*** 脉率 */
    private String pulseRate;
    /*** 收缩压 */
    private String systolicPressure;
    /*** 舒张压 */
    private String diastolicPressure;
    /*** 平均搏动 */
    private String meanPulsation;

    public String getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(String diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public String getMeanPulsation() {
        return meanPulsation;
    }

    public void setMeanPulsation(String meanPulsation) {
        this.meanPulsation = meanPulsation;
    }

    public String getPulseRate() {
        return pulseRate;
    }

    public void setPulseRate(String pulseRate) {
        this.pulseRate = pulseRate;
    }

    public String getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(String systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

}
