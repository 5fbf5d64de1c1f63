/*
 * Adds the oxygen saturation value and pulse rate of one blood-oxygen reading to the shared
 * BaseHealthInfo fields, both kept as unparsed strings.
 */
package com.zallalio.quota.bean;

/**
 * @Description: 血氧参数实体类
 */
public class BloodOxygenBean extends BaseHealthInfo {

    /*** 血氧值 */
    private String bloodOxygen;
    /*** 脉率 */
    private String pulseRate;

    public String getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(String bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public String getPulseRate() {
        return pulseRate;
    }

    public void setPulseRate(String pulseRate) {
        this.pulseRate = pulseRate;
    }

}
