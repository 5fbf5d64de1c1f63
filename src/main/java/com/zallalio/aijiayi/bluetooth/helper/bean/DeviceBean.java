/*
 * Carries the four fields that describe the measuring device; it has setters only, so its values
 * leave the object when its fields are turned into upload parameters.
 */
package com.zallalio.aijiayi.bluetooth.helper.bean;

/**
 * The measuring device sent with an upload; MapUtil.objectToMap turns the fields into parameters.
 */
public class DeviceBean {
    private String equipmentCode;
    private String equipmentName;
    private String equipmentBrand;
    private String measureMethodCode;

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public void setEquipmentBrand(String equipmentBrand) {
        this.equipmentBrand = equipmentBrand;
    }

    public void setMeasureMethodCode(String measureMethodCode) {
        this.measureMethodCode = measureMethodCode;
    }
}
