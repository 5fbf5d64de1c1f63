/*
 * Trend response for weight, with DataBean as BaseModel's type parameter. Unlike the other trend
 * DataBeans, its getters never return null. A missing increment or reading yields an empty string
 * and a missing list yields an empty ArrayList. The setters return this for chaining.
 */
package com.zallalio.quota.bean.trend;

import com.zallalio.common.base.BaseModel;
import com.zallalio.quota.bean.WeightBean;

import java.util.ArrayList;
import java.util.List;

public class WeightTrendBean extends BaseModel<WeightTrendBean.DataBean> {

    public static class DataBean {

        private String weightIncrement;
        private List<WeightBean> weightList;
        private String dataUnscramble;

        public String getWeightIncrement() {
            return weightIncrement == null ? "" : weightIncrement;
        }

        public DataBean setWeightIncrement(String weightIncrement) {
            this.weightIncrement = weightIncrement;
            return this;
        }

        public String getDataUnscramble() {
            return dataUnscramble == null ? "" : dataUnscramble;
        }

        public DataBean setDataUnscramble(String dataUnscramble) {
            this.dataUnscramble = dataUnscramble;
            return this;
        }

        public List<WeightBean> getWeightList() {
            // The empty list is new on each call and is not stored, so items added to it are lost.
            return null == weightList ? new ArrayList<>() : weightList;
        }

        public DataBean setWeightList(List<WeightBean> weightList) {
            this.weightList = weightList;
            return this;
        }


    }
}
