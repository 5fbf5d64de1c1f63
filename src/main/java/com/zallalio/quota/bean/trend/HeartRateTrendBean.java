/*
 * Trend response for heart rate, with DataBean as BaseModel's type parameter: a text reading, a
 * heartrateFile string and the list of HeartRateBean points. Unlike the other trend beans it
 * carries no increment value. The getters apply no defaults, so absent fields come back as null.
 */
package com.zallalio.quota.bean.trend;

import com.zallalio.common.base.BaseModel;
import com.zallalio.quota.bean.HeartRateBean;

import java.util.List;

public class HeartRateTrendBean extends BaseModel<HeartRateTrendBean.DataBean> {



    public static class DataBean {

        private String dataUnscramble;
        private String heartrateFile;
        private List<HeartRateBean> heartRateList;

        public String getHeartrateFile() {
            return heartrateFile;
        }

        public void setHeartrateFile(String heartrateFile) {
            this.heartrateFile = heartrateFile;
        }

        public String getDataUnscramble() {
            return dataUnscramble;
        }

        public void setDataUnscramble(String dataUnscramble) {
            this.dataUnscramble = dataUnscramble;
        }

        public List<HeartRateBean> getHeartRateList() {
            return heartRateList;
        }

        public void setHeartRateList(List<HeartRateBean> heartRateList) {
            this.heartRateList = heartRateList;
        }


    }
}
