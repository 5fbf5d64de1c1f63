/*
 * Describes one bed order in detail through a DataBean nested in a YLModel subclass. DataBean
 * keeps the order and bed numbers, costs, descriptions, two groups of personal fields and several
 * times as mutable fields. Its setters return the same DataBean so calls chain, and every String
 * getter maps a null field to an empty string. orderState is a primitive int that reads 0 when
 * unset. BedListBean reuses this DataBean as its list element, so a field added here also appears
 * in each entry of that list.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLModel;

import java.io.Serializable;

/**
 * The type argument ties YLModel to the nested DataBean, so the payload is one order, not a list.
 */
public class BedOrderDetailBean extends YLModel<BedOrderDetailBean.DataBean> {

    /**
     * Every field is a String or an int, both serializable, so the whole DataBean can pass through
     * Java serialization.
     */
    public static class DataBean implements Serializable{

        private String orderNo;
        private String bedNo;
        private String checkInTime;
        /**
         * Here orderState is an int, while BedOrderListBean.DataBean keeps it as a String. Code
         * that moves a state between the two classes must convert it.
         */
        private int orderState;
        /**
         * surplusDay and the four cost fields are text, and this class does no arithmetic or
         * numeric parsing on them. A value such as "12.50" comes back exactly as it was stored.
         */
        private String surplusDay;
        private String serveCost;
        private String bedCost;
        private String foodCost;
        private String hydropowerCost;
        /**
         * actualLeaveTime, like checkInTime, bookingTime and createTime, is a raw string, and an
         * unset time reads as "" through its getter.
         */
        private String actualLeaveTime;
        private String serveName;
        private String serveDescribe;
        private String bedDescribe;
        private String attentionItem;
        /**
         * The checkIn and reserve groups each hold a name, age, sex and phone as text. Only the
         * checkIn group has an ID card field.
         */
        private String checkInName;
        private String checkInAge;
        private String checkInSex;
        private String checkInPhone;
        private String checkInIdCard;
        private String reserveName;
        private String reserveAge;
        private String reserveSex;
        private String reservePhone;
        private String bookingTime;
        private String createTime;

        public String getOrderNo() {
            // Example: if orderNo was never set, or was set to null, this returns "". Test for a
            // missing number with getOrderNo().isEmpty(), not with a null check.
            return orderNo == null ? "" : orderNo;
        }

        /**
         * Stores the argument as is, null included, and returns this, e.g.
         * bean.setOrderNo("A1").setBedNo("3").
         */
        public DataBean setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public String getBedNo() {
            return bedNo == null ? "" : bedNo;
        }

        public DataBean setBedNo(String bedNo) {
            this.bedNo = bedNo;
            return this;
        }

        public String getCheckInTime() {
            return checkInTime == null ? "" : checkInTime;
        }

        public DataBean setCheckInTime(String checkInTime) {
            this.checkInTime = checkInTime;
            return this;
        }

        public int getOrderState() {
            // Returns 0 when orderState was never set, with no separate marker for unset.
            return orderState;
        }

        public DataBean setOrderState(int orderState) {
            this.orderState = orderState;
            return this;
        }

        public String getSurplusDay() {
            return surplusDay == null ? "" : surplusDay;
        }

        public DataBean setSurplusDay(String surplusDay) {
            this.surplusDay = surplusDay;
            return this;
        }

        public String getServeCost() {
            return serveCost == null ? "" : serveCost;
        }

        public DataBean setServeCost(String serveCost) {
            this.serveCost = serveCost;
            return this;
        }

        public String getBedCost() {
            return bedCost == null ? "" : bedCost;
        }

        public DataBean setBedCost(String bedCost) {
            this.bedCost = bedCost;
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

        public String getActualLeaveTime() {
            return actualLeaveTime == null ? "" : actualLeaveTime;
        }

        public DataBean setActualLeaveTime(String actualLeaveTime) {
            this.actualLeaveTime = actualLeaveTime;
            return this;
        }

        public String getServeName() {
            return serveName == null ? "" : serveName;
        }

        public DataBean setServeName(String serveName) {
            this.serveName = serveName;
            return this;
        }

        public String getServeDescribe() {
            return serveDescribe == null ? "" : serveDescribe;
        }

        public DataBean setServeDescribe(String serveDescribe) {
            this.serveDescribe = serveDescribe;
            return this;
        }

        public String getBedDescribe() {
            return bedDescribe == null ? "" : bedDescribe;
        }

        public DataBean setBedDescribe(String bedDescribe) {
            this.bedDescribe = bedDescribe;
            return this;
        }

        public String getAttentionItem() {
            return attentionItem == null ? "" : attentionItem;
        }

        public DataBean setAttentionItem(String attentionItem) {
            this.attentionItem = attentionItem;
            return this;
        }

        public String getCheckInName() {
            return checkInName == null ? "" : checkInName;
        }

        public DataBean setCheckInName(String checkInName) {
            this.checkInName = checkInName;
            return this;
        }

        public String getCheckInAge() {
            // The age is text, so a caller that needs a number must parse it and handle the ""
            // returned for an unset field.
            return checkInAge == null ? "" : checkInAge;
        }

        public DataBean setCheckInAge(String checkInAge) {
            this.checkInAge = checkInAge;
            return this;
        }

        public String getCheckInSex() {
            return checkInSex == null ? "" : checkInSex;
        }

        public DataBean setCheckInSex(String checkInSex) {
            this.checkInSex = checkInSex;
            return this;
        }

        public String getCheckInPhone() {
            return checkInPhone == null ? "" : checkInPhone;
        }

        public DataBean setCheckInPhone(String checkInPhone) {
            this.checkInPhone = checkInPhone;
            return this;
        }

        public String getCheckInIdCard() {
            return checkInIdCard == null ? "" : checkInIdCard;
        }

        public DataBean setCheckInIdCard(String checkInIdCard) {
            this.checkInIdCard = checkInIdCard;
            return this;
        }

        public String getReserveName() {
            return reserveName == null ? "" : reserveName;
        }

        public DataBean setReserveName(String reserveName) {
            this.reserveName = reserveName;
            return this;
        }

        public String getReserveAge() {
            return reserveAge == null ? "" : reserveAge;
        }

        public DataBean setReserveAge(String reserveAge) {
            this.reserveAge = reserveAge;
            return this;
        }

        public String getReserveSex() {
            return reserveSex == null ? "" : reserveSex;
        }

        public DataBean setReserveSex(String reserveSex) {
            this.reserveSex = reserveSex;
            return this;
        }

        public String getReservePhone() {
            return reservePhone == null ? "" : reservePhone;
        }

        public DataBean setReservePhone(String reservePhone) {
            this.reservePhone = reservePhone;
            return this;
        }

        public String getBookingTime() {
            return bookingTime == null ? "" : bookingTime;
        }

        public DataBean setBookingTime(String bookingTime) {
            this.bookingTime = bookingTime;
            return this;
        }

        public String getCreateTime() {
            // createTime is not parsed here, so its format is whatever was set.
            return createTime == null ? "" : createTime;
        }

        public DataBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }
    }
}
