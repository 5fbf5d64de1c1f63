/*
 * Static helpers that move device readings into the app's health data. getUserBean fills a device
 * UserBean from the stored "JztUser" preferences. The two result helpers convert between a
 * reading's level index 0–2 and its Chinese label for a measurement code 1–6. getDataByDevice
 * copies a device reading into the matching BaseHealthInfo subtype, chosen by a device type 1–5,
 * and getDeviceType renumbers a measurement code with a fixed table.
 */
package com.zallalio.quota.utils;

import com.blankj.utilcode.util.SPUtils;
import com.zallalio.aijiayi.bluetooth.helper.bean.BDEBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.CMSBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.MPBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.NIBPBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.TEMPBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.UserBean;
import com.zallalio.quota.bean.BaseHealthInfo;
import com.zallalio.quota.bean.BloodOxygenBean;
import com.zallalio.quota.bean.BloodPressureBean;
import com.zallalio.quota.bean.BloodSugarBean;
import com.zallalio.quota.bean.HeartRateBean;
import com.zallalio.quota.bean.TemperatureBean;

public class BluetoochUtil {
    public static UserBean getUserBean() {
        UserBean userBean = new UserBean();
        // SPUtils.getString returns "" for a missing key, so a user who was never saved yields
        // empty fields rather than null.
        userBean.setUserName(SPUtils.getInstance("JztUser").getString("name"));
        userBean.setIdCard(SPUtils.getInstance("JztUser").getString("idCard"));
        userBean.setPhoneNumber(SPUtils.getInstance("JztUser").getString("phone"));
        return userBean;
    }

    /**
     * type indexes the label arrays directly, so codes 1–6 need type 0, 1 or 2 or an
     * ArrayIndexOutOfBoundsException follows; any other code returns "正常" without reading type.
     * Example: code 3 with type 2 gives "供养不足"; code 2 with type 2 gives "偏高".
     */
    public static String getResultTypeName(int code, int type) {
        String msg;
        String[] positive_type = {"正常", "偏低", "偏高"};
        String[] blood_type = {"正常", "偏低", "供养不足"};

        msg = positive_type[0];
        switch (code) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
                msg = positive_type[type];
                break;
            case 3:
                msg = blood_type[type];
                break;
        }
        return msg;
    }

    /**
     * Reverse of getResultTypeName by keyword. "正常" is tested first, then the high or shortage
     * word, then "低", so a label with none of them, a null label, code 5 or an unknown code all
     * give 0. Example: code 3 with "供养不足" finds "不足" and gives 2; code 1 with "偏低" gives 1.
     */
    public static int getResultType(int code, String msg) {
        int type = 0;
        if (msg == null) {
            return type;
        }
        switch (code) {
            case 1:
            case 2:
                if (msg.contains("正常")) {
                    type = 0;
                } else if (msg.contains("高")) {
                    type = 2;
                } else if (msg.contains("低")) {
                    type = 1;
                }
                break;
            case 4:
            case 6:

                if (msg.contains("正常")) {
                    type = 0;
                } else if (msg.contains("高")) {
                    type = 2;
                } else if (msg.contains("低")) {
                    type = 1;
                }
                break;
            case 3:
                if (msg.contains("正常")) {
                    type = 0;
                } else if (msg.contains("不足")) {
                    type = 2;
                } else if (msg.contains("低")) {
                    type = 1;
                }
                break;
            case 5:
                break;
        }
        return type;
    }

    /**
     * Each case casts object to the device class for its type. A mismatched class throws
     * ClassCastException, which the catch swallows along with any exception from the getters, so
     * the result is null for null input, a wrong class, a failing getter or a deviceType outside
     * 1–5.
     */
    public static BaseHealthInfo getDataByDevice(int deviceType, Object object) {
        if (object == null) {
            return null;
        }
        BaseHealthInfo baseHealthInfo = null;
        switch (deviceType) {
            case 1:
                try {
                    NIBPBean nibpBean = (NIBPBean) object;
                    BloodPressureBean bloodPressureBean = new BloodPressureBean();
                    bloodPressureBean.setDiastolicPressure(nibpBean.getDiastolicPressure());
                    bloodPressureBean.setSystolicPressure(nibpBean.getSystolicPressure());
                    // The device's average pressure is stored as the mean pulsation.
                    bloodPressureBean.setMeanPulsation(nibpBean.getAvgPressure());
                    bloodPressureBean.setPulseRate(nibpBean.getPulseRate());
                    bloodPressureBean.setMeasureTime(nibpBean.getMeasureTime());
                    baseHealthInfo = bloodPressureBean;
                } catch (Exception e) {
                    // data of another type, no result
                }
                break;
            case 2:
                try {
                    BDEBean bdeBean = (BDEBean) object;
                    BloodSugarBean bloodSugarBean = new BloodSugarBean();
                    bloodSugarBean.setBloodSugar(bdeBean.getBloodSugar());
                    bloodSugarBean.setMeasureTime(bdeBean.getMeasureTime());
                    baseHealthInfo = bloodSugarBean;
                } catch (Exception e) {
                    // data of another type, no result
                }
                break;
            case 5:
                try {
                    MPBean mpBean = (MPBean) object;
                    HeartRateBean heartRateBean = new HeartRateBean();
                    // Appending "" passes the reading on in its string form.
                    heartRateBean.setPulseRate(mpBean.getPulseRate() + "");
                    heartRateBean.setWavedata(mpBean.getWavedata());
                    heartRateBean.setMeasureTime(mpBean.getMeasureTime());
                    baseHealthInfo = heartRateBean;
                } catch (Exception e) {
                    // data of another type, no result
                }
                break;
            case 3:
                try {
                    CMSBean cmsBean = (CMSBean) object;
                    BloodOxygenBean bloodOxygenBean = new BloodOxygenBean();
                    bloodOxygenBean.setBloodOxygen(cmsBean.getBloodOxygen() + "" );
                    bloodOxygenBean.setPulseRate(cmsBean.getPulseRate() + "" );
                    bloodOxygenBean.setMeasureTime(cmsBean.getMeasureTime());
                    baseHealthInfo = bloodOxygenBean;
                } catch (Exception e) {
                    // data of another type, no result
                }
                break;
            case 4:
                try {
                    TEMPBean tempBean = (TEMPBean) object;
                    TemperatureBean temperatureBean = new TemperatureBean();
                    temperatureBean.setTemperature(tempBean.getTemperature());
                    temperatureBean.setMeasureTime(tempBean.getMeasureTime());
                    baseHealthInfo = temperatureBean;
                } catch (Exception e) {
                    // data of another type, no result
                }
                break;
        }
        return baseHealthInfo;
    }


    /**
     * Fixed table: codes 1 and 6 both map to 4, 2 to 5, 3 to 2, 4 to 3 and 5 to 1. Any other code
     * gives 0, for which getDataByDevice returns null.
     */
    public static int getDeviceType(int code) {
        int type = 0;
        switch (code) {
            case 2:
                type = 5;
                break;
            case 3:
                type = 2;
                break;
            case 5:
                type = 1;
                break;
            case 1:
                type = 4;
                break;
            case 4:
                type = 3;
                break;
            case 6:
                type = 4;
                break;
        }
        return type;
    }
}
