/*
 * Sets up the input rulers and builds and sends a manual health measurement upload, for one
 * measurement type fixed at construction. setRulerValue runs once during screen setup. It shows or
 * hides the input sections, sets range and step on the rulers, and returns the starting values the
 * activity uses as its change baseline. uploadData turns the activity's string values into a
 * parameter map and merges it with user info and shared parameters. It then sends the result
 * through the endpoint method for that type.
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

public class HealthInputPresenter extends BasePresenter<HealthInputContract.View> implements HealthInputContract.Presenter {
    /**
     * Fixed per screen and read by setRulerValue; uploadData takes its own type argument instead.
     */
    private int type;

    public HealthInputPresenter(int type, HealthInputContract.View mView) {
        this.type = type;
        this.mView = mView;
    }

    /**
     * one and two are the ruler values, thrid is the optional pulse text, day is the time label
     * and index is the selected state position.
     */
    public void uploadData(int type, String one, String two, String thrid, String day, int index) {
        Map<String, String> base = new HashMap<>();
        Map<String, String> param = new HashMap<>();
        // The time is sent as epoch milliseconds: the current time when day is empty, otherwise
        // day parsed with the yyyy-MM-dd HH:mm pattern in the device's default time zone.
        param.put("measureTime", StringUtils.isEmpty(day) ? (new Date().getTime() + "") : (TimeUtils.string2Millis(day, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())) + ""));
        param.put("measureMethodCode", "02");
        switch (type) {
            case 1:
                // Pressures are rounded to whole numbers, so 119.6 is sent as 120; unparseable
                // text falls back to 0.
                param.put("systolicPressure", Math.round(ConvertUtils.string2float(one, 0f)) + "");
                param.put("diastolicPressure", Math.round(ConvertUtils.string2float(two, 0f)) + "");
                // An empty pulse sends empty strings for both pulse keys. Otherwise meanPulsation
                // gets the rounded number and pulseRate the raw text.
                param.put("meanPulsation", StringUtils.isEmpty(thrid) ? "" : Math.round(ConvertUtils.string2float(thrid, 0f)) + "");
                param.put("pulseRate", StringUtils.isEmpty(thrid) ? "" : thrid);
                // The request body combines user info, these values and the shared public
                // parameters into one map.
                Map<String, String> map = MapUtil.mergeMaps(UploadRecondHelper.getUserInfo(), param, UploadRecondHelper.getPublicParams());
                // Every type builds the same request chain with tag 0 and visible HTTP errors,
                // differing only in the endpoint method.
                new Request<>(mView)
                        .setFlowable(ViseHttp.RETROFIT().create(ApiHealthRecond.class).manualAddBloodPressureData(map))
                        .setTag(0)
                        .setShowHTTPError(true)
                        .http();
                break;
            case 2:
                // Blood sugar is sent with one decimal, so 5 becomes 5.0. String.format uses the
                // default locale, so the decimal separator follows the device setting.
                param.put("bloodSugar", String.format("%.1f", ConvertUtils.string2float(one, 0f)));
                // measureState is added only when a state was selected; index must be a valid
                // position in Constants.SUGAR_TIME_TYPE, the same array the activity's adapter was
                // filled from.
                if (index > -1) {
                    param.put("measureState", Constants.SUGAR_TIME_TYPE[index]);
                }
                Map<String, String> maTwo = MapUtil.mergeMaps(UploadRecondHelper.getUserInfo(), param, UploadRecondHelper.getPublicParams());
                new Request<>(mView)
                        .setFlowable(ViseHttp.RETROFIT().create(ApiHealthRecond.class).manualAddBloodSugarData(maTwo))
                        .setTag(0)
                        .setShowHTTPError(true)
                        .http();
                break;
            case 3:
                // Oxygen and pulse are rounded to whole numbers; pulse is sent as an empty string
                // when it was not entered.
                param.put("bloodOxygen", Math.round(ConvertUtils.string2float(one, 0f)) + "");
                param.put("pulseRate", StringUtils.isEmpty(thrid) ? "" : (Math.round(ConvertUtils.string2float(thrid, 0f)) + ""));
                Map<String, String> maThr = MapUtil.mergeMaps(UploadRecondHelper.getUserInfo(), param, UploadRecondHelper.getPublicParams());
                new Request<>(mView)
                        .setFlowable(ViseHttp.RETROFIT().create(ApiHealthRecond.class).manualAddBloodOxygenData(maThr))
                        .setTag(0)
                        .setShowHTTPError(true)
                        .http();
                break;
            case 4:
                // Temperature is sent with one decimal, for example 36.5.
                param.put("temperature", String.format("%.1f", ConvertUtils.string2float(one, 0f)));
                Map<String, String> maFour = MapUtil.mergeMaps(UploadRecondHelper.getUserInfo(), param, UploadRecondHelper.getPublicParams());
                new Request<>(mView)
                        .setFlowable(ViseHttp.RETROFIT().create(ApiHealthRecond.class).manualAddTemperatureData(maFour))
                        .setTag(0)
                        .setShowHTTPError(true)
                        .http();
                break;
            case 6:
                // Weight is sent with one decimal, so 60 becomes 60.0.
                param.put("weight", String.format("%.1f", ConvertUtils.string2float(one, 0f)));
                Map<String, String> maSix = MapUtil.mergeMaps(UploadRecondHelper.getUserInfo(), param, UploadRecondHelper.getPublicParams());
                new Request<>(mView)
                        .setFlowable(ViseHttp.RETROFIT().create(ApiHealthRecond.class).manualAddWeightData(maSix))
                        .setTag(0)
                        .setShowHTTPError(true)
                        .http();

                break;
        }
    }

    /**
     * Hides the state section first so that only blood sugar shows it again. Each type starts from
     * the bean's reading when info is given, or else from a default, and moves the ruler there.
     * info must be the bean class matching type, or the cast throws ClassCastException. Index 1
     * holds a second value only for blood pressure.
     */
    public  float[]  setRulerValue(JZTRulerView rvRuler, JZTRulerView rvTwoRuler, LinearLayout llRulerTwo, LinearLayout llOther, LinearLayout llSugarState, BaseHealthInfo info) {
        float[] value = {0f,0f};
        llSugarState.setVisibility(View.GONE);
        switch (type) {
            case 1:
                llRulerTwo.setVisibility(View.VISIBLE);
                llOther.setVisibility(View.VISIBLE);
                if(info == null){
                    value[0] = 120;
                    value[1] = 60;
                }else{
                    BloodPressureBean bean = (BloodPressureBean)info;
                    // An unparseable stored reading falls back to the same default as a missing
                    // one, so 120/60 in either case.
                    value[0] = ConvertUtils.string2float(bean.getSystolicPressure(), (float) 120);
                    value[1] = ConvertUtils.string2float(bean.getDiastolicPressure(), (float) 60);
                }
                // Both rulers span 0 to 300, and the first one moves in whole steps.
                rvRuler.setmMaxValue(300).setmMinValue(0).setmStep(1).setValue(value[0], true);
                rvTwoRuler.setmMaxValue(300).setmMinValue(0).setValue(value[1], true);
                break;
            case 2:
                llRulerTwo.setVisibility(View.GONE);
                llOther.setVisibility(View.GONE);
                llSugarState.setVisibility(View.VISIBLE);
                if(info == null){
                    value[0] = 5;
                    value[1] = 0;
                }else{
                    BloodSugarBean bean = (BloodSugarBean)info;
                    value[0] = ConvertUtils.string2float(bean.getBloodSugar(), (float) 5);
                    value[1] = 0;
                }
                // Blood sugar ranges from 0 to 25 in 0.1 steps, with a default of 5.
                rvRuler.setmMaxValue((float) 25).setmMinValue(0).setmStep((float) .1).setValue(value[0], true);
                break;
            case 3:
                llRulerTwo.setVisibility(View.GONE);
                if(info == null){
                    value[0] = 95;
                    value[1] = 0;
                }else{
                    BloodOxygenBean bean = (BloodOxygenBean)info;
                    value[0] = ConvertUtils.string2float(bean.getBloodOxygen(), (float) 95);
                    value[1] = 0;
                }
                // Oxygen ranges from 70 to 100 in whole steps, with a default of 95.
                rvRuler.setmMaxValue((float) 100).setmMinValue(70).setmStep((float) 1).setValue(value[0], true);
                break;
            case 4:
                llRulerTwo.setVisibility(View.GONE);
                llOther.setVisibility(View.GONE);
                if(info == null){
                    value[0] = 36;
                    value[1] = 0;
                }else{
                    TemperatureBean bean = (TemperatureBean)info;
                    value[0] = ConvertUtils.string2float(bean.getTemperature(), (float) 36);
                    value[1] = 0;
                }
                // Temperature ranges from 34 to 42 in 0.1 steps, with a default of 36.
                rvRuler.setmMaxValue(42).setmMinValue(34).setmStep((float) .1).setValue(value[0], true);;
                break;
            case 6:
                llRulerTwo.setVisibility(View.GONE);
                llOther.setVisibility(View.GONE);
                if(info == null){
                    value[0] = 60;
                    value[1] = 0;
                }else{
                    WeightBean bean = (WeightBean)info;
                    value[0] = ConvertUtils.string2float(bean.getWeight(), (float) 60);
                    value[1] = 0;
                }
                // Weight ranges from 0 to 200 in 0.1 steps, with a default of 60.
                rvRuler.setmMaxValue(200).setmMinValue(0).setmStep((float) .1).setValue(value[0], true);
                break;
            case 5:
                // Heart rate leaves both section layouts unchanged and ranges from 40 to 200 in
                // whole steps, with a default of 75.
                if(info == null){
                    value[0] = 75;
                    value[1] = 0;
                }else{
                    HeartRateBean bean = (HeartRateBean)info;
                    value[0] = ConvertUtils.string2float(bean.getPulseRate(), 75);
                    value[1] = 0;
                }
                rvRuler.setmMaxValue(200).setmMinValue(40).setmStep(1).setValue(value[0], true);;
                break;
        }
        // The returned array becomes the activity's pValue baseline.
        return value;
    }
}
