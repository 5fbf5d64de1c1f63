/*
 * Requests a user's health detail for a given time and card number and turns such a response into
 * display rows. getUserHealthyDetail starts the request through the shared list-request helper
 * bound to this presenter's view. getDataList flattens a response into one entry per measurement
 * kind, in a fixed order. It adds a placeholder for each kind that has no reading, so the row
 * positions never shift.
 */
package com.zallalio.quota.list;

import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.quota.bean.BaseHealthInfo;
import com.zallalio.quota.bean.BloodOxygenBean;
import com.zallalio.quota.bean.BloodPressureBean;
import com.zallalio.quota.bean.BloodSugarBean;
import com.zallalio.quota.bean.HeartRateBean;
import com.zallalio.quota.bean.LookListBean;
import com.zallalio.quota.bean.TemperatureBean;
import com.zallalio.quota.bean.WeightBean;
import com.zallalio.quota.common.ApiHealthRecond;
import com.zallalio.rxhttp.http.ViseHttp;

import java.util.ArrayList;
import java.util.List;

public class LookListPresenter extends BaseListPresenter<LookListContract.View> implements LookListContract.Presenter {

    /**
     * Refresh flag handed to each request; the constructor sets it to true and nothing in this
     * class changes it, so every request built here is sent as a refresh.
     */
    private boolean mIsRefresh;

    public LookListPresenter(LookListContract.View mView) {
        this.mView = mView;
        this.mIsRefresh = true;
    }


    @Override
    public void getUserHealthyDetail(String time, String cardNo) {
        // Builds the request for the given time and card number, tags its result 0 and asks for
        // HTTP errors to be shown; httpList sends it, so every setter has to be called before it.
        new ListRequest<>(mView).setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(ApiHealthRecond.class).getUserHealthyDetail(time, cardNo))
                .setTag(0)
                .setShowHTTPError(true)
                .httpList();
    }


    /**
     * Returns an empty list when the bean or its data is null, otherwise exactly six entries typed
     * 1 to 6 in the order blood pressure, blood sugar, blood oxygen, temperature, heart rate,
     * weight. Example: one pressure reading and every other list empty gives a filled
     * BloodPressureBean at index 0 followed by five bare BaseHealthInfo entries typed 2 to 6, each
     * with hasData false.
     */
    public List<BaseHealthInfo> getDataList(LookListBean bean) {
        List<BaseHealthInfo> mDataList = new ArrayList<>();
        if (null != bean && null != bean.getData()) {
            // A null list and an empty list both fall through to the placeholder branch; only
            // element 0 is read, so any later readings of the same kind are ignored.
            if (null != bean.getData().getBloodPressureDataList() && bean.getData().getBloodPressureDataList().size() > 0) {//血压
                BloodPressureBean healthInfo = new BloodPressureBean();
                healthInfo.setDiastolicPressure(bean.getData().getBloodPressureDataList().get(0).getDiastolicPressure());
                healthInfo.setMeanPulsation(bean.getData().getBloodPressureDataList().get(0).getMeanpulsation());
                healthInfo.setPulseRate(bean.getData().getBloodPressureDataList().get(0).getPulseRate());
                healthInfo.setSystolicPressure(bean.getData().getBloodPressureDataList().get(0).getSystolicPressure());
                healthInfo.setMeasureTime(bean.getData().getBloodPressureDataList().get(0).getMeasureTime());
                // The placeholder in the else branch uses the same type number, so index 0 is
                // typed 1 whether or not a reading exists.
                healthInfo.setType(1);
                healthInfo.setResult(bean.getData().getBloodPressureDataList().get(0).getResult());
                healthInfo.setHasData(true);
                mDataList.add(healthInfo);
            } else {
                // The placeholder keeps the slot filled, so the list length and order stay the
                // same when a kind has no reading.
                BaseHealthInfo baseHealthInfo = new BaseHealthInfo();
                baseHealthInfo.setType(1);
                baseHealthInfo.setHasData(false);
                mDataList.add(baseHealthInfo);
            }

            if (null != bean.getData().getBloodSugarDataList() && bean.getData().getBloodSugarDataList().size() > 0) {//血糖
                BloodSugarBean healthInfo = new BloodSugarBean();
                healthInfo.setBloodSugar(bean.getData().getBloodSugarDataList().get(0).getBloodSugar());
                // Blood sugar is the only kind that also copies the measure state of its reading.
                healthInfo.setMeasureState(bean.getData().getBloodSugarDataList().get(0).getMeasureState());
                healthInfo.setMeasureTime(bean.getData().getBloodSugarDataList().get(0).getMeasureTime());
                healthInfo.setType(2);
                healthInfo.setResult(bean.getData().getBloodSugarDataList().get(0).getResult());
                healthInfo.setHasData(true);
                mDataList.add(healthInfo);
            } else {
                BaseHealthInfo baseHealthInfo = new BaseHealthInfo();
                baseHealthInfo.setType(2);
                baseHealthInfo.setHasData(false);
                mDataList.add(baseHealthInfo);
            }

            if (null != bean.getData().getBloodOxygenDataList() && bean.getData().getBloodOxygenDataList().size() > 0) {//血氧
                BloodOxygenBean healthInfo = new BloodOxygenBean();
                healthInfo.setBloodOxygen(bean.getData().getBloodOxygenDataList().get(0).getBloodOxygen());
                healthInfo.setMeasureTime(bean.getData().getBloodOxygenDataList().get(0).getMeasureTime());
                healthInfo.setType(3);
                healthInfo.setResult(bean.getData().getBloodOxygenDataList().get(0).getResult());
                healthInfo.setHasData(true);
                mDataList.add(healthInfo);
            } else {
                BaseHealthInfo baseHealthInfo = new BaseHealthInfo();
                baseHealthInfo.setType(3);
                baseHealthInfo.setHasData(false);
                mDataList.add(baseHealthInfo);
            }

            if (null != bean.getData().getTemperatureDataList() && bean.getData().getTemperatureDataList().size() > 0) {//体温
                TemperatureBean healthInfo = new TemperatureBean();
                healthInfo.setTemperature(bean.getData().getTemperatureDataList().get(0).getTemperature());
                healthInfo.setMeasureTime(bean.getData().getTemperatureDataList().get(0).getMeasureTime());
                healthInfo.setType(4);
                healthInfo.setResult(bean.getData().getTemperatureDataList().get(0).getResult());
                healthInfo.setHasData(true);
                mDataList.add(healthInfo);

            } else {
                BaseHealthInfo baseHealthInfo = new BaseHealthInfo();
                baseHealthInfo.setType(4);
                baseHealthInfo.setHasData(false);
                mDataList.add(baseHealthInfo);
            }

            if (null != bean.getData().getHeartRateDataList() && bean.getData().getHeartRateDataList().size() > 0) {//心率
                HeartRateBean healthInfo = new HeartRateBean();
                healthInfo.setPulseRate(bean.getData().getHeartRateDataList().get(0).getPulseRate());
                // Heart rate is the only kind that copies a measure period time along with the
                // value.
                healthInfo.setMeasurePeriodTime(bean.getData().getHeartRateDataList().get(0).getMeasurePeriodTime());
                healthInfo.setMeasureTime(bean.getData().getHeartRateDataList().get(0).getMeasureTime());
                healthInfo.setType(5);
                healthInfo.setResult(bean.getData().getHeartRateDataList().get(0).getResult());
                healthInfo.setHasData(true);
                mDataList.add(healthInfo);

            } else {
                BaseHealthInfo baseHealthInfo = new BaseHealthInfo();
                baseHealthInfo.setType(5);
                baseHealthInfo.setHasData(false);
                mDataList.add(baseHealthInfo);
            }

            if (null != bean.getData().getWeightDataList() && bean.getData().getWeightDataList().size() > 0) {//体重
                WeightBean healthInfo = new WeightBean();
                healthInfo.setWeight(bean.getData().getWeightDataList().get(0).getWeight());
                healthInfo.setMeasureTime(bean.getData().getWeightDataList().get(0).getMeasureTime());
                // Unlike the other five kinds, weight copies no result value, so that field keeps
                // whatever default WeightBean gives it.
                healthInfo.setType(6);
                healthInfo.setHasData(true);
                mDataList.add(healthInfo);

            } else {
                BaseHealthInfo baseHealthInfo = new BaseHealthInfo();
                baseHealthInfo.setType(6);
                baseHealthInfo.setHasData(false);
                mDataList.add(baseHealthInfo);
            }
        }
        return mDataList;
    }


}
