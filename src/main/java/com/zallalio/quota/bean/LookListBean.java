/*
 * Describes a response wrapped in BaseModel whose data part holds one list per vital sign: blood
 * oxygen, blood sugar, heart rate, temperature, blood pressure and weight. Each element is a flat
 * record of string values with its measure time. Null handling differs by type. Only the weight
 * list getter replaces a null list. Most records' getResult turns null into an empty string, while
 * their other value getters return what was stored.
 */
package com.zallalio.quota.bean;

import com.zallalio.common.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LookListBean extends BaseModel<LookListBean.DataBean> {
    /**
     * Container for the six per-sign lists. Except for the weight list, every list is null until
     * set, and its getter passes that null straight through, so callers must check before
     * iterating.
     */
    public static class DataBean implements Serializable {

        /**
         * The first five fields begin with a capital letter, unlike weightDataList. Their getters
         * and setters read and write them directly with no defaulting.
         */
        private List<BloodOxygenDataListBean> BloodOxygenDataList;
        private List<BloodSugarDataListBean> BloodSugarDataList;
        private List<HeartRateDataListBean> HeartRateDataList;
        private List<TemperatureDataListBean> TemperatureDataList;
        private List<BloodPressureDataListBean> BloodPressureDataList;
        private List<WeightDataListBean> weightDataList;

        public List<BloodOxygenDataListBean> getBloodOxygenDataList() {
            return BloodOxygenDataList;
        }

        public void setBloodOxygenDataList(List<BloodOxygenDataListBean> BloodOxygenDataList) {
            this.BloodOxygenDataList = BloodOxygenDataList;
        }

        public List<BloodSugarDataListBean> getBloodSugarDataList() {
            return BloodSugarDataList;
        }

        public void setBloodSugarDataList(List<BloodSugarDataListBean> BloodSugarDataList) {
            this.BloodSugarDataList = BloodSugarDataList;
        }

        public List<HeartRateDataListBean> getHeartRateDataList() {
            return HeartRateDataList;
        }

        public void setHeartRateDataList(List<HeartRateDataListBean> HeartRateDataList) {
            this.HeartRateDataList = HeartRateDataList;
        }

        public List<TemperatureDataListBean> getTemperatureDataList() {
            return TemperatureDataList;
        }

        public void setTemperatureDataList(List<TemperatureDataListBean> TemperatureDataList) {
            this.TemperatureDataList = TemperatureDataList;
        }

        public List<BloodPressureDataListBean> getBloodPressureDataList() {
            return BloodPressureDataList;
        }

        public void setBloodPressureDataList(List<BloodPressureDataListBean> BloodPressureDataList) {
            this.BloodPressureDataList = BloodPressureDataList;
        }

        public List<WeightDataListBean> getWeightDataList() {
            // The empty list is created fresh on each call and is not stored, so adding to it
            // leaves the bean unchanged. Only setWeightDataList stores a list; it keeps the given
            // list itself and returns this.
            return weightDataList == null ? new ArrayList<>() : weightDataList;
        }

        public DataBean setWeightDataList(List<WeightDataListBean> weightDataList) {
            this.weightDataList = weightDataList;
            return this;
        }

        /**
         * Weight record. Every getter turns null into an empty string and every setter returns
         * this, so a record built with chained setters can be read without null checks.
         */
        public static class WeightDataListBean implements Serializable {
            private String weight;
            private String measureState;
            private String measureTime;
            private String result;

            public String getWeight() {
                return weight == null ? "" : weight;
            }

            public WeightDataListBean setWeight(String weight) {
                this.weight = weight;
                return this;
            }

            public String getMeasureState() {
                return measureState == null ? "" : measureState;
            }

            public WeightDataListBean setMeasureState(String measureState) {
                this.measureState = measureState;
                return this;
            }

            public String getMeasureTime() {
                return measureTime == null ? "" : measureTime;
            }

            public WeightDataListBean setMeasureTime(String measureTime) {
                this.measureTime = measureTime;
                return this;
            }

            public String getResult() {
                // A record whose result was never set gives an empty string here, so display code
                // can join it with other text without printing null.
                return result == null ? "" : result;
            }

            public WeightDataListBean setResult(String result) {
                this.result = result;
                return this;
            }
        }

        /**
         * Blood-sugar record. Only getResult turns null into an empty string and only its setter
         * returns this; bloodSugar, measureState and measureTime come back as stored.
         */
        public static class BloodSugarDataListBean implements Serializable {

            private String bloodSugar;
            private String measureState;
            private String measureTime;
            private String result;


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

            public String getMeasureTime() {
                return measureTime;
            }

            public void setMeasureTime(String measureTime) {
                this.measureTime = measureTime;
            }

            public String getResult() {
                return result == null ? "" : result;
            }

            public BloodSugarDataListBean setResult(String result) {
                this.result = result;
                return this;
            }
        }

        /**
         * Blood-pressure record. The mean value field is spelled meanpulsation in lower case here,
         * whereas BloodPressureBean uses meanPulsation. Only getResult guards against null.
         */
        public static class BloodPressureDataListBean implements Serializable {

            private String pulseRate;
            private String diastolicPressure;
            private String measureTime;
            private String systolicPressure;
            private String meanpulsation;
            private String result;

            public String getPulseRate() {
                return pulseRate;
            }

            public void setPulseRate(String pulseRate) {
                this.pulseRate = pulseRate;
            }

            public String getDiastolicPressure() {
                return diastolicPressure;
            }

            public void setDiastolicPressure(String diastolicPressure) {
                this.diastolicPressure = diastolicPressure;
            }

            public String getMeasureTime() {
                return measureTime;
            }

            public void setMeasureTime(String measureTime) {
                this.measureTime = measureTime;
            }

            public String getSystolicPressure() {
                return systolicPressure;
            }

            public void setSystolicPressure(String systolicPressure) {
                this.systolicPressure = systolicPressure;
            }

            public String getMeanpulsation() {
                return meanpulsation;
            }

            public void setMeanpulsation(String meanpulsation) {
                this.meanpulsation = meanpulsation;
            }

            public String getResult() {
                // Same rule as the other records' getResult: null becomes an empty string. The
                // pressure and pulse getters above return null when unset.
                return result == null ? "" : result;
            }

            public BloodPressureDataListBean setResult(String result) {
                this.result = result;
                return this;
            }
        }

        /**
         * Temperature record. temperature and measureTime are returned as stored, while getResult
         * turns null into an empty string and its setter returns this.
         */
        public static class TemperatureDataListBean implements Serializable {

            private String temperature;
            private String measureTime;
            private String result;


            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public String getMeasureTime() {
                return measureTime;
            }

            public void setMeasureTime(String measureTime) {
                this.measureTime = measureTime;
            }

            public String getResult() {
                return result == null ? "" : result;
            }

            public TemperatureDataListBean setResult(String result) {
                this.result = result;
                return this;
            }
        }

        /**
         * Heart-rate record. Unlike the other records, its getResult returns the stored value even
         * when null, and all its setters are void, so none can be chained.
         */
        public static class HeartRateDataListBean implements Serializable {

            private String result;
            private String pulseRate;
            private String measurePeriodTime;
            private String measureTime;



            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getPulseRate() {
                return pulseRate;
            }

            public void setPulseRate(String pulseRate) {
                this.pulseRate = pulseRate;
            }

            public String getMeasurePeriodTime() {
                return measurePeriodTime;
            }

            public void setMeasurePeriodTime(String measurePeriodTime) {
                this.measurePeriodTime = measurePeriodTime;
            }

            public String getMeasureTime() {
                return measureTime;
            }

            public void setMeasureTime(String measureTime) {
                this.measureTime = measureTime;
            }

        }

        /**
         * Blood-oxygen record. bloodOxygen, pulseRate and measureTime are returned as stored. Only
         * getResult turns null into an empty string, and only setResult returns this.
         */
        public static class BloodOxygenDataListBean implements Serializable {

            private String bloodOxygen;
            private String pulseRate;
            private String measureTime;
            private String result;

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

            public String getMeasureTime() {
                return measureTime;
            }

            public void setMeasureTime(String measureTime) {
                this.measureTime = measureTime;
            }

            public String getResult() {
                return result == null ? "" : result;
            }

            public BloodOxygenDataListBean setResult(String result) {
                this.result = result;
                return this;
            }
        }
    }

}
