/*
 * Response model for the report service items: YLModel carries a DataBean holding a booking flag,
 * the paid report items and the unpaid offer. Every nested class is Serializable because Java
 * serialization of DataBean also serializes its list of PayResultBean and its UnPaidResult.
 * Serialization would fail on a field whose type was not Serializable.
 */
package com.zallalio.quota.bean.report;

import com.zallalio.common.base.YLModel;

import java.io.Serializable;
import java.util.List;

/**
 * 报告服务项
 */
public class ReportList extends YLModel<ReportList.DataBean> {
    public static class DataBean implements Serializable {

        /**
         * Booking flag kept as a raw int, so a missing value reads as 0.
         */
        private int isBookReport;
        private List<PayResultBean> payResult;
        private UnPaidResult unpaidResult;

        public int getIsBookReport() {
            return isBookReport;
        }

        public void setIsBookReport(int isBookReport) {
            this.isBookReport = isBookReport;
        }

        public List<PayResultBean> getPayResult() {
            return payResult;
        }

        public void setPayResult(List<PayResultBean> payResult) {
            this.payResult = payResult;
        }

        public UnPaidResult getUnpaidResult() {
            return unpaidResult;
        }

        /**
         * Returns this for chaining, unlike setPayResult and setIsBookReport, which return void.
         */
        public DataBean setUnpaidResult(UnPaidResult unpaidResult) {
            this.unpaidResult = unpaidResult;
            return this;
        }
    }

    public static class UnPaidResult implements Serializable {

        private String demoUrl;
        /**
         * Price held as text exactly as received; parse it before any arithmetic.
         */
        private String reportPrice;

        public String getDemoUrl() {
            return demoUrl;
        }

        public void setDemoUrl(String demoUrl) {
            this.demoUrl = demoUrl;
        }

        public String getReportPrice() {
            return reportPrice;
        }

        public void setReportPrice(String reportPrice) {
            this.reportPrice = reportPrice;
        }
    }

    public static class PayResultBean implements Serializable {

        private int id;
        private String name;
        private int num;
        private String tips;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getNum() {
            return num;
        }

        /**
         * Returns this so calls can chain, e.g. new PayResultBean().setNum(2).
         */
        public PayResultBean setNum(int num) {
            this.num = num;
            return this;
        }
    }


}
