/*
 * Sends manually entered health readings and sets up the measuring rulers for one kind of reading,
 * chosen by an integer code. The constructor stores that code in a field, which setRulerValue
 * reads, while uploadData takes its code as a parameter instead. setRulerValue picks each kind's
 * range, step and start value, using an earlier record when one is given. It returns the start
 * values to the caller. uploadData joins a measure time and a method code with the kind's own
 * fields, adds user info and public parameters, and posts the map through a Retrofit service; the
 * request reports back to the view under tag 0.
 */
package com.zallalio.quota.input;

import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zallalio.common.utils.ConvertUtils;
import com.zallalio.aijiayi.bluetooth.helper.utils.MapUtil;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.commonui.widgets.ruler.JZTRulerView;
import com.zallalio.quota.bean.BaseHealthInfo;
import com.zallalio.quota.bean.BloodOxygenBean;
import com.zallalio.quota.bean.BloodPressureBean;
import com.zallalio.quota.bean.BloodSugarBean;
import com.zallalio.quota.bean.HeartRateBean;
import com.zallalio.quota.bean.TemperatureBean;
import com.zallalio.quota.bean.WeightBean;
import com.zallalio.quota.common.ApiHealthRecond;
import com.zallalio.quota.common.Constants;
import com.zallalio.quota.helper.UploadRecondHelper;
import com.zallalio.rxhttp.http.ViseHttp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BluetoochInputPresenter extends BasePresenter<BluetoochInputContract.View> implements BluetoochInputContract.Presenter {
    /**
     * Kind code read by setRulerValue. The bean casts below tie 1 to blood pressure, 2 to blood
     * sugar, 3 to blood oxygen, 4 to temperature, 5 to heart rate and 6 to weight; any other code
     * leaves the rulers untouched.
     */
    private int type;

    public BluetoochInputPresenter(int mType, BluetoochInputContract.View mView) {
        this.mView = mView;
        this.type = mType;
    }

    /**
     * value is the main reading and value2 the diastolic pressure; pulseRate may be empty. An
     * empty measureTimeStr means the current time. sugarStateIndx indexes
     * Constants.SUGAR_TIME_TYPE, and -1 means no state was picked. A code that has no case here
     * builds the common map but sends no request.
     */
    public void uploadData(int type, String value, String value2, String pulseRate, String measureTimeStr, int sugarStateIndx) {
        Map<String, String> dataMap = new HashMap<>();
        Map<String, String> commParams;
        Map<String, String> resultMap;
        // With no time given, the current epoch milliseconds are used; otherwise the string must
        // match "yyyy-MM-dd HH:mm" and is read in the device's default locale and time zone.
        if (StringUtils.isEmpty(measureTimeStr)) {
            commParams = MapUtil.mergeMaps(dataMap, new HashMap<String, String>() {{
                put("measureTime", new Date().getTime() + "");
                put("measureMethodCode", "01");
            }});
        } else {
            // Both branches send the same method code; only measureTime differs between them.
            commParams = MapUtil.mergeMaps(dataMap, new HashMap<String, String>() {{
                put("measureTime", TimeUtils.string2Millis(measureTimeStr, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())) + "");
                put("measureMethodCode", "01");
            }});
        }
        switch (type) {
            case 4:
                Map<String, String> uploadData = new HashMap<String, String>() {{
                    // The reading is formatted to one decimal, so "36.66" becomes "36.7"; 0 is
                    // passed as the fallback for a value that cannot be read.
                    put("temperature", String.format("%.1f", ConvertUtils.string2float(value, 0f)));
                }};
                commParams = MapUtil.mergeMaps(commParams, uploadData);
                // User info, the kind's parameters and the public parameters are merged into the
                // single flat map that the service call receives.
                resultMap = MapUtil.mergeMaps(UploadRecondHelper.getUserInfo(), commParams, UploadRecondHelper.getPublicParams());
                // Every kind uses tag 0, so the view gets all upload replies under the same tag,
                // with HTTP errors set to be shown.
                new Request<>(mView)
                        .setFlowable(ViseHttp.RETROFIT()
                                .create(ApiHealthRecond.class)
                                .manualAddTemperatureData(resultMap))
                        .setTag(0).setShowHTTPError(true).http();
                break;
            case 5:

                break;
            case 2:
                Map<String, String> sugarData = new HashMap<String, String>() {{
                    put("bloodSugar", String.format("%.1f", ConvertUtils.string2float(value, 0f)));
                    // The state is added only when one was picked; -1 leaves measureState out of
                    // the map.
                    if (sugarStateIndx > -1) {
                        put("measureState", Constants.SUGAR_TIME_TYPE[sugarStateIndx]);
                    }
                }};
                commParams = MapUtil.mergeMaps(commParams, sugarData);
                resultMap = MapUtil.mergeMaps(UploadRecondHelper.getUserInfo(), commParams, UploadRecondHelper.getPublicParams());
                new Request<>(mView)
                        .setFlowable(ViseHttp.RETROFIT()
                                .create(ApiHealthRecond.class)
                                .manualAddBloodSugarData(resultMap))
                        .setTag(0).setShowHTTPError(true).http();
                break;
            case 6:
                Map<String, String> weightData = new HashMap<String, String>() {{
                    put("weight", String.format("%.1f", ConvertUtils.string2float(value, 0f)));
                }};
                commParams = MapUtil.mergeMaps(commParams, weightData);
                resultMap = MapUtil.mergeMaps(UploadRecondHelper.getUserInfo(), commParams, UploadRecondHelper.getPublicParams());
                new Request<>(mView)
                        .setFlowable(ViseHttp.RETROFIT()
                                .create(ApiHealthRecond.class)
                                .manualAddWeightData(resultMap))
                        .setTag(0).setShowHTTPError(true).http();
                break;
            case 3:
                Map<String, String> oxygenData = new HashMap<String, String>() {{
                    // Oxygen and pulse are sent as whole numbers, so 97.6 becomes "98"; an empty
                    // pulse is still sent, as an empty string.
                    put("bloodOxygen", Math.round(ConvertUtils.string2float(value, 0f)) + "");
                    put("pulseRate", StringUtils.isEmpty(pulseRate) ? "" : Math.round(ConvertUtils.string2float(pulseRate, 0f)) + "");
                }};
                commParams = MapUtil.mergeMaps(commParams, oxygenData);
                resultMap = MapUtil.mergeMaps(UploadRecondHelper.getUserInfo(), commParams, UploadRecondHelper.getPublicParams());
                new Request<>(mView)
                        .setFlowable(ViseHttp.RETROFIT()
                                .create(ApiHealthRecond.class)
                                .manualAddBloodOxygenData(resultMap))
                        .setTag(0).setShowHTTPError(true).http();
                break;
            case 1:
                Map<String, String> pressureData = new HashMap<String, String>() {{
                    // Systolic and diastolic are rounded to integers, so 119.5 becomes "120".
                    put("systolicPressure", Math.round(ConvertUtils.string2float(value, 0f)) + "");
                    put("diastolicPressure", Math.round(ConvertUtils.string2float(value2, 0f)) + "");
                    // The pulse is sent twice: rounded as meanPulsation and exactly as typed as
                    // pulseRate, both empty when no pulse was given.
                    put("meanPulsation", StringUtils.isEmpty(pulseRate) ? "" : Math.round(ConvertUtils.string2float(pulseRate, 0f)) + "");
                    put("pulseRate", StringUtils.isEmpty(pulseRate) ? "" : pulseRate);
                }};
                commParams = MapUtil.mergeMaps(commParams, pressureData);
                resultMap = MapUtil.mergeMaps(UploadRecondHelper.getUserInfo(), commParams, UploadRecondHelper.getPublicParams());
                new Request<>(mView)
                        .setFlowable(ViseHttp.RETROFIT()
                                .create(ApiHealthRecond.class)
                                .manualAddBloodPressureData(resultMap))
                        .setTag(0).setShowHTTPError(true).http();
                break;
        }
    }

    /**
     * Returns the start values as {first, second}; second stays 0 except for blood pressure.
     * baseHealthInfo must be the bean class that matches the kind, or the cast throws
     * ClassCastException; null gives the default start values. llTypeTwo is shown for blood
     * pressure and hidden for most other kinds.
     */
    public float[] setRulerValue(JZTRulerView rvRuler, JZTRulerView rvTwoRuler
            , LinearLayout llTypeSugarState, LinearLayout llTypeTwo, LinearLayout llRulerTwo, BaseHealthInfo baseHealthInfo) {
        float firstValue = 0, secondValue = 0;
        // Starts as {0, 0}, which is what a code with no case gets back.
        float[] realValue = new float[2];
        // Hidden at the start; only the blood sugar case shows it again.
        llRulerTwo.setVisibility(View.GONE);
        switch (type) {
            case 4:
                llTypeSugarState.setVisibility(View.GONE);
                llTypeTwo.setVisibility(View.GONE);
                if (null == baseHealthInfo) {
                    firstValue = 36;
                } else {
                    TemperatureBean bean = (TemperatureBean) baseHealthInfo;
                    // A stored value that cannot be read falls back to 36, the same default used
                    // when there is no record.
                    firstValue = ConvertUtils.string2float(bean.getTemperature(), 36);
                }
                realValue = new float[]{firstValue, 0};
                // Range 34 to 42 in 0.1 steps; every kind passes true as setValue's second
                // argument.
                rvRuler.setmMaxValue(42).setmMinValue(34).setmStep(0.1f).setValue(firstValue, true);
                break;
            case 5:
                llTypeSugarState.setVisibility(View.GONE);
                llTypeTwo.setVisibility(View.GONE);
                if (null == baseHealthInfo) {
                    firstValue = 75;
                } else {
                    HeartRateBean bean = (HeartRateBean) baseHealthInfo;
                    firstValue = ConvertUtils.string2float(bean.getPulseRate(), 75);
                }
                realValue = new float[]{firstValue, 0};
                // Heart rate uses whole steps from 40 to 200.
                rvRuler.setmMaxValue(200).setmMinValue(40).setmStep(1).setValue(firstValue, true);
                break;
            case 2:
                llTypeSugarState.setVisibility(View.GONE);
                llTypeTwo.setVisibility(View.GONE);
                llRulerTwo.setVisibility(View.VISIBLE);
                if (null == baseHealthInfo) {
                    firstValue = 5f;
                } else {
                    BloodSugarBean bean = (BloodSugarBean) baseHealthInfo;
                    firstValue = ConvertUtils.string2float(bean.getBloodSugar(), 5f);
                }
                realValue = new float[]{firstValue, 0};
                // Blood sugar runs from 0 to 25 in 0.1 steps and starts at 5 when there is no
                // record.
                rvRuler.setmMaxValue(25).setmMinValue(0).setmStep(0.1f).setValue(firstValue, true);
                break;
            case 6:
                llTypeSugarState.setVisibility(View.GONE);
                llTypeTwo.setVisibility(View.GONE);
                if (null == baseHealthInfo) {
                    firstValue = 60;
                } else {
                    WeightBean bean = (WeightBean) baseHealthInfo;
                    firstValue = ConvertUtils.string2float(bean.getWeight(), 60);
                }
                realValue = new float[]{firstValue, 0};
                rvRuler.setmMaxValue(200).setmMinValue(0).setmStep(0.1f).setValue(firstValue, true);
                break;
            case 3:
                // Unlike the other single-value kinds, this case leaves llTypeTwo's visibility as
                // it was.
                llTypeSugarState.setVisibility(View.GONE);
                if (null == baseHealthInfo) {
                    firstValue = 95;
                } else {
                    BloodOxygenBean bean = (BloodOxygenBean) baseHealthInfo;
                    firstValue = ConvertUtils.string2float(bean.getBloodOxygen(), 95);
                }
                realValue = new float[]{firstValue, 0};
                // Oxygen uses whole steps from 70 to 100.
                rvRuler.setmMaxValue(100).setmMinValue(70).setmStep(1).setValue(firstValue, true);
                break;
            case 1:
                // For blood pressure, both the sugar-state row and the second-value row are shown,
                // while llRulerTwo stays hidden from the start of the method.
                llTypeSugarState.setVisibility(View.VISIBLE);
                llTypeTwo.setVisibility(View.VISIBLE);
                if (null == baseHealthInfo) {
                    firstValue = 120;
                    secondValue = 60;
                } else {
                    BloodPressureBean bean = (BloodPressureBean) baseHealthInfo;
                    firstValue = ConvertUtils.string2float(bean.getSystolicPressure(), 120);
                    secondValue = ConvertUtils.string2float(bean.getDiastolicPressure(), 60);
                }
                realValue = new float[]{firstValue, secondValue};
                rvRuler.setmMaxValue(300).setmMinValue(0).setmStep(1).setValue(firstValue, true);
                // The second ruler gets the range 0 to 300, but no step is set here, so it keeps
                // the step it already had.
                rvTwoRuler.setmMaxValue(300).setmMinValue(0).setValue(secondValue, true);
                break;
        }

        return realValue;
    }
}
