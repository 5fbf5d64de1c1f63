/*
 * Maps local device type codes 1–5 to another platform's codes and back. It also turns a
 * measurement bean into that platform's index-aligned indicator code and value arrays. The two
 * mapping methods translate only while the static isWL flag is true and otherwise return their
 * argument, whereas getWLData always emits platform codes. UploadUtil uses getWLType for
 * bluSuccess and getWLData for bluSbysSuccess.
 */
package com.zallalio.aijiayi.bluetooth.helper.utils;

import com.zallalio.aijiayi.bluetooth.helper.bean.BDEBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.CMSBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.MPBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.NIBPBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.TEMPBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.WLDataBean;

public class WLDataUtil {

    /**
     * Defaults to false; while false, both mappings return their argument unchanged.
     */
    private static boolean isWL;

    /**
     * 设备类型转换为对方平台的设备类型
     */
    public static int getWLType(int type) {
        if (!isWL) {
            return type;
        }
        // Example: with isWL set, 4 becomes 48 and getType(48) gives 4 back; codes outside the
        // cases pass through unchanged.
        switch (type) {
            case 5:
                type = 50;
                break;
            case 4:
                type = 48;
                break;
            case 3:
                type = 49;
                break;
            case 2:
                type = 29;
                break;
            case 1:
                type = 28;
                break;
        }
        return type;
    }

    /**
     * 对方平台的设备类型转换回设备类型
     */
    public static int getType(int type) {
        if (!isWL) {
            return type;
        }
        // Reverses getWLType for 28, 29, 48, 49 and 50; any other code is returned as is.
        switch (type) {
            case 50:
                type = 5;
                break;
            case 48:
                type = 4;
                break;
            case 49:
                type = 3;
                break;
            case 29:
                type = 2;
                break;
            case 28:
                type = 1;
                break;
        }
        return type;
    }

    public static WLDataBean getWLData(int type, Object o) {
        WLDataBean wlData = new WLDataBean();
        // Each case casts o to the bean for its type, so o must match; an unknown type returns a
        // new bean with no setter called.
        switch (type) {
            case 1: // 心电
                wlData.setType(28);
                // zb and zbValue are index-aligned: zbValue[i] is the reading for code zb[i]. For
                // example, A003 is paired with the pulse rate in types 1, 2 and 4.
                wlData.setZb(new String[]{"A003", "A006"});
                MPBean mpBean = (MPBean) o;
                wlData.setZbValue(new String[]{"" + mpBean.getPulseRate(), mpBean.getResult()});
                break;
            case 2: // 血氧
                wlData.setType(29);
                wlData.setZb(new String[]{"A003", "A011"});
                CMSBean cmsBean = (CMSBean) o;
                wlData.setZbValue(new String[]{"" + cmsBean.getPulseRate(), "" + cmsBean.getBloodOxygen()});
                break;
            case 4: // 血压
                wlData.setType(48);
                wlData.setZb(new String[]{"A001", "A002", "A003"});
                NIBPBean nibpBean = (NIBPBean) o;
                wlData.setZbValue(new String[]{nibpBean.getSystolicPressure(), nibpBean.getDiastolicPressure(), nibpBean.getPulseRate()});
                break;
            case 3: // 体温
                wlData.setType(49);
                wlData.setZb(new String[]{"A013"});
                TEMPBean tempBean = (TEMPBean) o;
                wlData.setZbValue(new String[]{tempBean.getTemperature()});
                break;
            case 5: // 血糖
                wlData.setType(50);
                // A013 is paired with a temperature reading here, as it is for type 3.
                wlData.setZb(new String[]{"A005", "A013"});
                BDEBean bdeBean = (BDEBean) o;
                wlData.setZbValue(new String[]{bdeBean.getBloodSugar(), bdeBean.getTemperature()});
                break;
        }
        return wlData;
    }
}
