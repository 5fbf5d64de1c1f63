package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLModel;

import java.io.Serializable;
import java.util.List;

/**
 * Dates a bed can be booked on: per month ("yyyy-MM") the free days ("dd").
 */
public class BedBookDateBean extends YLModel<List<BedBookDateBean.DataBean>> {

    public static class DataBean implements Serializable {
        private String month;
        private List<String> days;

        public String getMonth() {
            return month == null ? "" : month;
        }

        public List<String> getDays() {
            return days;
        }
    }
}
