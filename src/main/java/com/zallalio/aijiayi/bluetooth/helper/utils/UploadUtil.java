/*
 * Turns a decoded device measurement into a string parameter map, sends it to a per-device server
 * endpoint, and reports to the caller's IBluCallBack. Both upload methods build the request the
 * same way. A switch on the type (1–5) picks the URL, device name and brand, and copies bean
 * fields into a map. The user fields, a DeviceBean, that map and cached phone parameters are then
 * merged, with later maps winning. UploadData reports success at once without waiting for the
 * response, while Upload reports from the HTTP listener. Phone details are cached in static fields
 * after the first successful lookup.
 */
package com.zallalio.aijiayi.bluetooth.helper.utils;

import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.StringUtils;
import com.zallalio.aijiayi.bluetooth.helper.BluetoothHelper;
import com.zallalio.aijiayi.bluetooth.helper.bean.BDEBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.CMSBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.DeviceBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.MPBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.NIBPBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.TEMPBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.UserBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.WLDataBean;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluCallBack;
import com.zallalio.rxhttp.URLs;
import com.zallalio.rxhttp.helper.RxHttpHelper;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.rxhttp.listener.IHttpCallBack;
import com.zallalio.rxhttp.utils.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

public class UploadUtil {
    /**
     * Phone details cached across calls by getPublicParams; an empty string marks a value not yet
     * found, and it is looked up again on each call while it stays empty.
     */
    private static String phoneBrand = "";
    private static String phoneCode = "";
    private static String phoneType = "";
    private static String platformCode = "";

    /**
     * 上传数据，不等待上传结果，直接回调成功
     */
    public static void UploadData(int type, UserBean userBean, String equipmentCode, Object o, IBluCallBack iBluCallBack) {
        // A null measurement returns at once: no request is sent and no callback fires, so the
        // caller hears nothing.
        if (o == null) {
            return;
        }

        String url = "";
        String name = "";
        // This brand stays for types 1, 2 and 4; types 3 and 5 set their own, and an unknown type
        // clears it to an empty string.
        String brand = "康泰";
        Map<String, String> map = new HashMap<>();
        // Each case casts o to the bean of its type, so o must match type. A mismatch throws
        // ClassCastException, which this method does not catch, before any request or callback.
        switch (type) {
            case 3: // 体温
                url = URLs.BASE_URL + "SDK/TemperatureDataSDKReceive";
                name = "和泰达红外线体温计(HTD8808E)EET-1";
                brand = "和泰达";
                TEMPBean tempBean = (TEMPBean) o;
                map.put("measureTime", tempBean.getMeasureTime());
                map.put("temperature", tempBean.getTemperature());
                break;
            case 4: // 血压
                url = URLs.BASE_URL + "SDK/BloodPressureDataSDKReceive";
                name = "康泰电子血压计(VALBERIA08C)";
                NIBPBean nibpBean = (NIBPBean) o;
                map.put("diastolicPressure", nibpBean.getDiastolicPressure());
                map.put("meanPulsation", nibpBean.getAvgPressure());
                map.put("measureTime", nibpBean.getMeasureTime());
                map.put("pulseRate", nibpBean.getPulseRate());
                map.put("systolicPressure", nibpBean.getSystolicPressure());
                break;
            case 2: // 血氧
                url = URLs.BASE_URL + "SDK/BloodOxygenDataSDKReceive";
                name = "康泰脉搏血氧仪CMS50D-BT";
                CMSBean cmsBean = (CMSBean) o;
                map.put("measureTime", cmsBean.getMeasureTime());
                map.put("bloodOxygen", "" + cmsBean.getBloodOxygen());
                map.put("pulseRate", "" + cmsBean.getPulseRate());
                break;
            case 1: // 心电
                url = URLs.BASE_URL + "SDK/HeartRateDataSDKReceive";
                name = "康泰便携式心电计PM10";
                MPBean mpBean = (MPBean) o;
                map.put("measureTime", mpBean.getMeasureTime());
                map.put("measureperiodTime", "" + mpBean.getMeasureperiodTime());
                map.put("pulseRate", "" + mpBean.getPulseRate());
                map.put("result", mpBean.getResult());
                map.put("wavedata", mpBean.getWavedata());
                // wavelength is half the length of mCaseData, rounded down by integer division;
                // for example, 2001 entries give 1000.
                map.put("wavelength", "" + mpBean.getmCaseData().length / 2);
                map.put("measureTime", mpBean.getMeasureTime());
                break;
            case 5: // 血糖
                url = URLs.BASE_URL + "SDK/BloodSugarDataSDKReceive";
                name = "三诺血糖仪(安稳+Air)";
                brand = "三诺";
                BDEBean bdeBean = (BDEBean) o;
                map.put("bloodSugar", bdeBean.getBloodSugar());
                map.put("measureTime", bdeBean.getMeasureTime());
                // measureState comes from the measurement when it is non-empty and otherwise from
                // userBean, so userBean must be non-null in that case.
                map.put("measureState", StringUtils.isEmpty(bdeBean.getEasureState()) ? userBean.getEasureState() : bdeBean.getEasureState());
                break;
            default:
                brand = "";
                break;
        }
        // Device fields go through objectToMap like user fields, so a null equipmentCode is
        // dropped from the request rather than sent empty.
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.setEquipmentCode(equipmentCode);
        deviceBean.setEquipmentName(name);
        deviceBean.setEquipmentBrand(brand);
        deviceBean.setMeasureMethodCode("01");

        Map<String, String> params = new HashMap<>();
        // Later maps win on duplicate keys: measurement values override user and device fields,
        // and the public phone parameters override everything. The merged map is a fresh HashMap,
        // the class of the first map.
        params = MapUtil.mergeMaps(MapUtil.objectToMap(userBean), MapUtil.objectToMap(deviceBean), map, getPublicParams());

        // Transport depends on type: ECG (1) uses uploadFile, blood sugar (5) and blood pressure
        // (4) use putHttp, and the rest use postHttp. No listener is passed, so the response is
        // not observed here.
        if (type == 1) {
            MPBean mpBean = (MPBean) o;
            RxHttpHelper.uploadFile(url, params, null, 0, null);
            // Success fires as soon as the request call returns. It first calls bluSuccess with
            // the type mapped by getWLType and the raw bean, then bluSbysSuccess through
            // callBackSuccess.
            iBluCallBack.bluSuccess(WLDataUtil.getWLType(type),o);
            callBackSuccess(type, o,iBluCallBack);
        } else {
            if (type == 5 || type == 4) {
                RxHttpHelper.putHttp(url, params, 0, null);
            } else {
                RxHttpHelper.postHttp(url, params, 0, null);
            }
            iBluCallBack.bluSuccess(WLDataUtil.getWLType(type),o);
            callBackSuccess(type, o,iBluCallBack);
        }
    }
    /**
     * 上传数据
     */
    public static boolean Upload(int type, UserBean userBean, String equipmentCode, Object o, IBluCallBack iBluCallBack) {
        // A null measurement returns true without sending anything or calling back.
        if (o == null) {
            return true;
        }
        // Any exception while building or issuing the request, such as a type and bean mismatch,
        // becomes a false return with no callback.
        try {
            String url = "";
            String name = "";
            String brand = "康泰";
            Map<String, String> map = new HashMap<>();
            switch (type) {
                case 3: // 体温
                    url = URLs.BASE_URL + "SDK/TemperatureDataSDKReceive";
                    name = "和泰达红外线体温计(HTD8808E)EET-1";
                    brand = "和泰达";
                    TEMPBean tempBean = (TEMPBean) o;
                    map.put("measureTime", tempBean.getMeasureTime());
                    map.put("temperature", tempBean.getTemperature());
                    break;
                case 4: // 血压
                    url = URLs.BASE_URL + "SDK/BloodPressureDataSDKReceive";
                    name = "康泰电子血压计(VALBERIA08C)";
                    NIBPBean nibpBean = (NIBPBean) o;
                    map.put("diastolicPressure", nibpBean.getDiastolicPressure());
                    map.put("meanPulsation", nibpBean.getAvgPressure());
                    map.put("measureTime", nibpBean.getMeasureTime());
                    map.put("pulseRate", nibpBean.getPulseRate());
                    map.put("systolicPressure", nibpBean.getSystolicPressure());
                    break;
                case 2: // 血氧
                    url = URLs.BASE_URL + "SDK/BloodOxygenDataSDKReceive";
                    name = "康泰脉搏血氧仪CMS50D-BT";
                    CMSBean cmsBean = (CMSBean) o;
                    map.put("measureTime", cmsBean.getMeasureTime());
                    map.put("bloodOxygen", "" + cmsBean.getBloodOxygen());
                    map.put("pulseRate", "" + cmsBean.getPulseRate());
                    break;
                case 1: // 心电
                    url = URLs.BASE_URL + "SDK/HeartRateDataSDKReceive";
                    name = "康泰便携式心电计PM10";
                    MPBean mpBean = (MPBean) o;
                    map.put("measureTime", mpBean.getMeasureTime());
                    map.put("measureperiodTime", "" + mpBean.getMeasureperiodTime());
                    map.put("pulseRate", "" + mpBean.getPulseRate());
                    map.put("result", mpBean.getResult());
                    map.put("wavedata", mpBean.getWavedata());
                    map.put("wavelength", "" + mpBean.getmCaseData().length / 2);
                    map.put("measureTime", mpBean.getMeasureTime());
                    break;
                case 5: // 血糖
                    url = URLs.BASE_URL + "SDK/BloodSugarDataSDKReceive";
                    brand = "三诺";
                    name = "三诺血糖仪(安稳+Air)";
                    BDEBean bdeBean = (BDEBean) o;
                    map.put("bloodSugar", bdeBean.getBloodSugar());
                    map.put("measureTime", bdeBean.getMeasureTime());
                    map.put("measureState", StringUtils.isEmpty(bdeBean.getEasureState()) ? userBean.getEasureState() : bdeBean.getEasureState());
                    break;
                default:
                    brand = "";
                    break;
            }
            DeviceBean deviceBean = new DeviceBean();
            deviceBean.setEquipmentCode(equipmentCode);
            deviceBean.setEquipmentName(name);
            deviceBean.setEquipmentBrand(brand);
            deviceBean.setMeasureMethodCode("01");

            Map<String, String> params = new HashMap<>();
            // Parameters are merged exactly as in UploadData, so the same key precedence applies.
            params = MapUtil.mergeMaps(MapUtil.objectToMap(userBean), MapUtil.objectToMap(deviceBean), map, getPublicParams());

            // Unlike UploadData, results come from the HTTP listener. Failure reports bluError
            // with code 98, success reports bluSuccess with a status string in place of the bean,
            // and bluSbysSuccess is not called.
            if (type == 1) {
                MPBean mpBean = (MPBean) o;
                RxHttpHelper.uploadFile(url, params, null, 0, new IHttpCallBack() {
                    @Override
                    public void httpError(String error, int code) {
                        iBluCallBack.bluError(WLDataUtil.getWLType(type), 98, "上传失败");
                    }

                    @Override
                    public void httpSuccess(Object result, int code) {
                        iBluCallBack.bluSuccess(WLDataUtil.getWLType(type), "上传成功");
                    }
                });
            } else {
                if (type == 5 || type == 4) {
                    RxHttpHelper.putHttp(url, params, 0, new IHttpCallBack() {
                        @Override
                        public void httpError(String error, int code) {
                            iBluCallBack.bluError(WLDataUtil.getWLType(type), 98, "上传失败");
                        }

                        @Override
                        public void httpSuccess(Object result, int code) {
                            iBluCallBack.bluSuccess(WLDataUtil.getWLType(type), "上传成功");
                        }
                    });
                } else {
                    RxHttpHelper.postHttp(url, params, 0, new IHttpCallBack() {
                        @Override
                        public void httpError(String error, int code) {
                            iBluCallBack.bluError(WLDataUtil.getWLType(type), 98, "上传失败");
                        }

                        @Override
                        public void httpSuccess(Object result, int code) {
                            iBluCallBack.bluSuccess(WLDataUtil.getWLType(type), "上传成功");
                        }
                    });
                }
            }
        } catch (Exception e) {
            return false;
        }
        // true only means the request was issued; the upload outcome arrives through the listener.
        return true;
    }

    /**
     * 获取公共参数
     */
    private static Map<String, String> getPublicParams() {
        // A new map with the four shared parameters is built on every call, after the static
        // caches are filled.
        Map<String, String> foResult = new HashMap<>();
        // The device id comes from DeviceUtil, or from Settings.Secure.ANDROID_ID when that is
        // empty; once non-empty, it is reused for later uploads.
        if (phoneCode.length() == 0) {
            phoneCode = DeviceUtil.getDeviceInfo(ViseHttp.getContext());
        }
        if (phoneCode.length() == 0) {
            phoneCode = Settings.Secure.getString(ViseHttp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);//获取设备的唯一标识:deviceId
        }
        if (phoneBrand.length() == 0) {
            phoneBrand = Build.BRAND;
        }
        if (phoneType.length() == 0) {
            phoneType = Build.MODEL;
        }
        if (platformCode.length() == 0) {
            // Read from the BluetoothHelper singleton; an empty result is asked for again on the
            // next call.
            platformCode = BluetoothHelper.getInstance().getPlatformCode();
        }
        // Brand and model are put straight from Build rather than from phoneBrand and phoneType;
        // Build holds constants, so the values match.
        foResult.put("phoneBrand", Build.BRAND);
        foResult.put("phoneCode", phoneCode);
        foResult.put("phoneType", Build.MODEL);
        foResult.put("platformCode", platformCode);
        return foResult;
    }


    /**
     * Converts the measurement with WLDataUtil.getWLData and reports its parallel code and value
     * arrays. The type passed is getWLData's fixed platform code, for example 48 for blood
     * pressure, whether or not isWL mapping is active.
     */
    public static void callBackSuccess(int type, Object o, IBluCallBack iBluCallBack) {
        WLDataBean wlData = WLDataUtil.getWLData(type, o);
        iBluCallBack.bluSbysSuccess(wlData.getType(), wlData.getZb(), wlData.getZbValue());
    }
}
