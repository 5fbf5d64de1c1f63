/*
 * Models a response whose payload is a list of bed order summaries. Each summary is a DataBean
 * with order, bed, cost, description, personal and time fields. Every field, orderState included,
 * is a String whose getter returns "" for null, and every setter stores the value as is and
 * returns the same DataBean for chaining. This DataBean is separate from
 * BedOrderDetailBean.DataBean: it has no bookingTime or createTime, and its orderState is text
 * rather than an int.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLModel;

import java.io.Serializable;
import java.util.List;

/**
 * The type argument makes the payload a List of the nested DataBean rather than a single object.
 * Nothing in this class guards against that list being null or empty.
 */
public class BedOrderListBean extends YLModel<List<BedOrderListBean.DataBean>> {


    /**
     * Getters and setters appear in alphabetical order of property, not in field order, so look
     * members up by name.
     */
    public static class DataBean implements Serializable {

        private String orderNo;
        private String bedNo;
        /**
         * The cost fields hold text exactly as it was set. Summing them needs parsing, and an
         * unset cost comes back as "", which fails a plain numeric parse.
         */
        private String bedCost;
        private String serveCost;
        private String foodCost;
        private String hydropowerCost;
        private String serveName;
        private String serveDescribe;
        private String bedDescribe;
        private String attentionItem;
        private String checkInName;
        private String checkInAge;
        private String checkInSex;
        private String checkInPhone;
        private String checkInIdCard;
        private String reserveName;
        private String reserveAge;
        private String reserveSex;
        private String reservePhone;
        /**
         * orderState is a String here, so an int state from BedOrderDetailBean must be converted
         * before comparing, e.g. String.valueOf(2).equals(getOrderState()).
         */
        private String orderState;
        /**
         * checkInTime, surplusDay and actualLeaveTime are plain strings, and an unset value reads
         * as "" through its getter.
         */
        private String checkInTime;
        private String surplusDay;
        private String actualLeaveTime;

        public String getActualLeaveTime() {
            // Example: with actualLeaveTime unset, this returns "". The same null-to-empty rule
            // applies to every getter in this class.
            return actualLeaveTime == null ? "" : actualLeaveTime;
        }

        /**
         * Accepts null and returns this, so calls chain. The null is only hidden when the value is
         * read back.
         */
        public DataBean setActualLeaveTime(String actualLeaveTime) {
            this.actualLeaveTime = actualLeaveTime;
            return this;
        }

        public String getAttentionItem() {
            return attentionItem == null ? "" : attentionItem;
        }

        public DataBean setAttentionItem(String attentionItem) {
            this.attentionItem = attentionItem;
            return this;
        }

        public String getBedCost() {
            return bedCost == null ? "" : bedCost;
        }

        public DataBean setBedCost(String bedCost) {
            this.bedCost = bedCost;
            return this;
        }

        public String getBedDescribe() {
            return bedDescribe == null ? "" : bedDescribe;
        }

        public DataBean setBedDescribe(String bedDescribe) {
            this.bedDescribe = bedDescribe;
            return this;
        }

        public String getBedNo() {
            return bedNo == null ? "" : bedNo;
        }

        public DataBean setBedNo(String bedNo) {
            this.bedNo = bedNo;
            return this;
        }

        public String getCheckInAge() {
            return checkInAge == null ? "" : checkInAge;
        }

        public DataBean setCheckInAge(String checkInAge) {
            this.checkInAge = checkInAge;
            return this;
        }

        public String getCheckInIdCard() {
            return checkInIdCard == null ? "" : checkInIdCard;
        }

        public DataBean setCheckInIdCard(String checkInIdCard) {
            this.checkInIdCard = checkInIdCard;
            return this;
        }

        public String getCheckInName() {
            return checkInName == null ? "" : checkInName;
        }

        public DataBean setCheckInName(String checkInName) {
            this.checkInName = checkInName;
            return this;
        }

        public String getCheckInPhone() {
            return checkInPhone == null ? "" : checkInPhone;
        }

        public DataBean setCheckInPhone(String checkInPhone) {
            this.checkInPhone = checkInPhone;
            return this;
        }

        public String getCheckInSex() {
            return checkInSex == null ? "" : checkInSex;
        }

        public DataBean setCheckInSex(String checkInSex) {
            this.checkInSex = checkInSex;
            return this;
        }

        public String getCheckInTime() {
            return checkInTime == null ? "" : checkInTime;
        }

        public DataBean setCheckInTime(String checkInTime) {
            this.checkInTime = checkInTime;
            return this;
        }

        public String getFoodCost() {
            return foodCost == null ? "" : foodCost;
        }

        public DataBean setFoodCost(String foodCost) {
            this.foodCost = foodCost;
            return this;
        }

        public String getHydropowerCost() {
            return hydropowerCost == null ? "" : hydropowerCost;
        }

        public DataBean setHydropowerCost(String hydropowerCost) {
            this.hydropowerCost = hydropowerCost;
            return this;
        }

        public String getOrderNo() {
            return orderNo == null ? "" : orderNo;
        }

        public DataBean setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public String getOrderState() {
            // Returns "" when unset, so checking for a given state with
            // getOrderState().equals(...) cannot throw a NullPointerException.
            return orderState == null ? "" : orderState;
        }

        public DataBean setOrderState(String orderState) {
            this.orderState = orderState;
            return this;
        }

        public String getReserveAge() {
            return reserveAge == null ? "" : reserveAge;
        }

        public DataBean setReserveAge(String reserveAge) {
            this.reserveAge = reserveAge;
            return this;
        }

        public String getReserveName() {
            return reserveName == null ? "" : reserveName;
        }

        public DataBean setReserveName(String reserveName) {
            this.reserveName = reserveName;
            return this;
        }

        public String getReservePhone() {
            return reservePhone == null ? "" : reservePhone;
        }

        public DataBean setReservePhone(String reservePhone) {
            this.reservePhone = reservePhone;
            return this;
        }

        public String getReserveSex() {
            return reserveSex == null ? "" : reserveSex;
        }

        public DataBean setReserveSex(String reserveSex) {
            this.reserveSex = reserveSex;
            return this;
        }

        public String getServeCost() {
            return serveCost == null ? "" : serveCost;
        }

        public DataBean setServeCost(String serveCost) {
            this.serveCost = serveCost;
            return this;
        }

        public String getServeDescribe() {
            return serveDescribe == null ? "" : serveDescribe;
        }

        public DataBean setServeDescribe(String serveDescribe) {
            this.serveDescribe = serveDescribe;
            return this;
        }

        public String getServeName() {
            return serveName == null ? "" : serveName;
        }

        public DataBean setServeName(String serveName) {
            this.serveName = serveName;
            return this;
        }

        public String getSurplusDay() {
            // surplusDay comes back as text, and "" means it was never set, not zero days.
            return surplusDay == null ? "" : surplusDay;
        }

        public DataBean setSurplusDay(String surplusDay) {
            this.surplusDay = surplusDay;
            return this;
        }
    }
}
