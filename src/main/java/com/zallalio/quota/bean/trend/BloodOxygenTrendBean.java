/*
 * Trend response for blood oxygen: BaseModel's type parameter is DataBean, which pairs a text
 * reading of the data and an increment string with the list of BloodOxygenBean points for the
 * trend. DataBean has plain getters and setters with no defaults, so each getter returns null when
 * the response left that field out.
 */
package com.zallalio.quota.bean.trend;

import com.zallalio.common.base.BaseModel;
import com.zallalio.quota.bean.BloodOxygenBean;

import java.util.List;

/**
 * 血氧趋势
 **/
public class BloodOxygenTrendBean extends BaseModel<BloodOxygenTrendBean.DataBean> {


    public static class DataBean {

        private String dataUnscramble;
        private String bloodOxygenDataIncrement;
        private List<BloodOxygenBean> bloodOxygenList;

        public String getDataUnscramble() {
            return dataUnscramble;
        }

        public void setDataUnscramble(String dataUnscramble) {
            this.dataUnscramble = dataUnscramble;
        }

        public String getBloodOxygenDataIncrement() {
            return bloodOxygenDataIncrement;
        }

        public void setBloodOxygenDataIncrement(String bloodOxygenDataIncrement) {
            this.bloodOxygenDataIncrement = bloodOxygenDataIncrement;
        }

        public List<BloodOxygenBean> getBloodOxygenList() {
            return bloodOxygenList;
        }

        public void setBloodOxygenList(List<BloodOxygenBean> bloodOxygenList) {
            this.bloodOxygenList = bloodOxygenList;
        }


    }
}
