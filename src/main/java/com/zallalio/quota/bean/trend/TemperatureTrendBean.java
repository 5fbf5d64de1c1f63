/*
 * Trend response for body temperature, with DataBean as BaseModel's type parameter: an increment
 * string, a text reading and the list of TemperatureBean points. The getters return the stored
 * fields unchanged, so a field missing from the response comes back as null and callers must check
 * before use.
 */
package com.zallalio.quota.bean.trend;

import com.zallalio.common.base.BaseModel;
import com.zallalio.quota.bean.TemperatureBean;

import java.util.List;

public class TemperatureTrendBean extends BaseModel<TemperatureTrendBean.DataBean> {



    public static class DataBean {

        private String temperatureIncrement;
        private String dataUnscramble;
        private List<TemperatureBean> temperatureList;

        public String getTemperatureIncrement() {
            return temperatureIncrement;
        }

        public void setTemperatureIncrement(String temperatureIncrement) {
            this.temperatureIncrement = temperatureIncrement;
        }

        public String getDataUnscramble() {
            return dataUnscramble;
        }

        public void setDataUnscramble(String dataUnscramble) {
            this.dataUnscramble = dataUnscramble;
        }

        public List<TemperatureBean> getTemperatureList() {
            return temperatureList;
        }

        public void setTemperatureList(List<TemperatureBean> temperatureList) {
            this.temperatureList = temperatureList;
        }


    }
}
