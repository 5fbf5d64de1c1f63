/*
 * Trend response for blood pressure, with DataBean as BaseModel's type parameter: two int
 * increments, one for systolic and one for diastolic pressure, plus a text reading and the list of
 * BloodPressureBean points. Because they are int, an increment that is absent reads as 0, the same
 * as a real change of zero.
 */
package com.zallalio.quota.bean.trend;

import com.zallalio.common.base.BaseModel;
import com.zallalio.quota.bean.BloodPressureBean;

import java.util.List;

/**
 * 血压趋势model
 **/
public class BloodPressureTrendBean extends BaseModel<BloodPressureTrendBean.DataBean> {

    public static class DataBean {
        private int DiastolicPressureIncrement;
        private String dataUnscramble;
        private int SystolicPressureIncrement;
        private List<BloodPressureBean> BloodPressureList;

        public int getSystolicPressureIncrement() {
            return SystolicPressureIncrement;
        }

        /**
         * The field name starts with a capital, so the unqualified assignment targets the field;
         * renaming the field to match the parameter would assign the parameter to itself.
         */
        public void setSystolicPressureIncrement(int systolicPressureIncrement) {
            SystolicPressureIncrement = systolicPressureIncrement;
        }

        public String getDataUnscramble() {
            return dataUnscramble;
        }

        public void setDataUnscramble(String dataUnscramble) {
            this.dataUnscramble = dataUnscramble;
        }

        public int getDiastolicPressureIncrement() {
            return DiastolicPressureIncrement;
        }

        public void setDiastolicPressureIncrement(int diastolicPressureIncrement) {
            DiastolicPressureIncrement = diastolicPressureIncrement;
        }

        public List<BloodPressureBean> getBloodPressureList() {
            return BloodPressureList;
        }

        public void setBloodPressureList(List<BloodPressureBean> bloodPressureList) {
            BloodPressureList = bloodPressureList;
        }
    }
}
