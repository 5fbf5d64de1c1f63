/*
 * Adds the temperature value and a temperature difference of one reading to the shared
 * BaseHealthInfo fields, both as unparsed strings that the getters return as stored.
 */
package com.zallalio.quota.bean;

/**
 * @Description: 体温参数实体类
 */
public class TemperatureBean extends BaseHealthInfo {

    /*** 温度 */
    private String temperature;
    /*** 温差 */
    private String temperatureIncrement;

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperatureIncrement() {
        return temperatureIncrement;
    }

    public void setTemperatureIncrement(String temperatureIncrement) {
        this.temperatureIncrement = temperatureIncrement;
    }

}
