/*
 * Trend response for blood sugar, with DataBean as BaseModel's type parameter: an increment and a
 * text reading, both kept as strings, plus the list of BloodSugarBean points. The getters apply no
 * defaults, so absent fields come back as null and callers must check before use.
 */
package com.zallalio.quota.bean.trend;

import com.zallalio.common.base.BaseModel;
import com.zallalio.quota.bean.BloodSugarBean;

import java.util.List;

public class BloodSugarTrendBean extends BaseModel<BloodSugarTrendBean.DataBean> {

    public static class DataBean {
        private String dataUnscramble;
        private String bloodSugarIncrement;
        private List<BloodSugarBean> bloodSugarList;

        public String getBloodSugarIncrement() {
            return bloodSugarIncrement;
        }

        public void setBloodSugarIncrement(String bloodSugarIncrement) {
            this.bloodSugarIncrement = bloodSugarIncrement;
        }

        public String getDataUnscramble() {
            return dataUnscramble;
        }

        public void setDataUnscramble(String dataUnscramble) {
            this.dataUnscramble = dataUnscramble;
        }

        public List<BloodSugarBean> getBloodSugarList() {
            return bloodSugarList;
        }

        public void setBloodSugarList(List<BloodSugarBean> bloodSugarList) {
            this.bloodSugarList = bloodSugarList;
        }
    }
}
