/*
 * Adds pulse rate, test duration, the heartrateFile string and waveform data for one ECG reading
 * to the shared BaseHealthInfo fields.
 */
package com.zallalio.quota.bean;

public class HeartRateBean extends BaseHealthInfo {

    /*** 脉率 */
    private String pulseRate;
    /*** 测试时长 */
    private String measurePeriodTime;
    private String heartrateFile;
    /*** 波形图数据 */
    private String wavedata;


    public String getMeasurePeriodTime() {
        return measurePeriodTime;
    }

    public void setMeasurePeriodTime(String measurePeriodTime) {
        this.measurePeriodTime = measurePeriodTime;
    }


    public String getPulseRate() {
        return pulseRate;
    }

    public void setPulseRate(String pulseRate) {
        this.pulseRate = pulseRate;
    }

    public String getHeartrateFile() {
        return heartrateFile;
    }

    public void setHeartrateFile(String heartrateFile) {
        this.heartrateFile = heartrateFile;
    }

    /**
     * Returns an empty string instead of null, so callers can measure or split it without a null
     * check. setWavedata returns this for chaining, unlike the void setters above.
     */
    public String getWavedata() {
        return wavedata == null ? "" : wavedata;
    }

    public HeartRateBean setWavedata(String wavedata) {
        this.wavedata = wavedata;
        return this;
    }
}
