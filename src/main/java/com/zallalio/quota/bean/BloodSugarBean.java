/*
 * Adds the blood-sugar value and a measurement-state text, such as fasting, to the shared
 * BaseHealthInfo fields of one reading. Both getters return null when unset.
 */
package com.zallalio.quota.bean;

/**
 * @Description: 血糖参数实体类
 */
public class BloodSugarBean extends BaseHealthInfo {

    /*** 血糖 */
    private String bloodSugar;
    /*** 测量状态：空腹、等 */
    private String measureState;

    public String getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public String getMeasureState() {
        return measureState;
    }

    public void setMeasureState(String measureState) {
        this.measureState = measureState;
    }

}
