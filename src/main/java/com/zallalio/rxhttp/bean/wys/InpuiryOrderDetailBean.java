/*
 * Holds one inquiry and its doctor as two nested plain records. They are read and written only
 * through getters and setters that store and return the exact references given, with no
 * validation, defaulting or copying. Nothing links the two halves: an instance can hold an inquiry
 * with no doctor, or the reverse, and the getter for the missing half returns null.
 * InquiryOrderListBean uses this class as the element type of its list model, so each element of
 * that list carries one such pair.
 */
package com.zallalio.rxhttp.bean.wys;

import java.io.Serializable;

/**
 * Pairs one inquiry record with its doctor record. This class and both nested classes implement Serializable.
 * It declares no serialVersionUID, so the JVM derives one from the class shape, and adding,
 * removing or renaming a field changes it.
 */
public class InpuiryOrderDetailBean implements Serializable{

    /**
     * Starts as null and stays null until setInquiryInfo is called. getInquiryInfo does not
     * substitute a default, unlike the DataBean getters in InquiryDetailBean, so callers must
     * null-check before reading nested fields.
     */
    private InquiryInfoBean inquiryInfo;
    private DoctorInfoBean doctorInfo;

    public InquiryInfoBean getInquiryInfo() {
        return inquiryInfo;
    }

    public void setInquiryInfo(InquiryInfoBean inquiryInfo) {
        this.inquiryInfo = inquiryInfo;
    }

    /**
     * Returns the held object itself, so any change made through the returned DoctorInfoBean is
     * seen by everything else holding this bean.
     */
    public DoctorInfoBean getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(DoctorInfoBean doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    /**
     * Each String field reads as null and each int field as 0 until set. So getIsFree or getIsCase
     * returning 0 cannot by itself tell an explicit 0 from a value that was never supplied.
     */
    public static class InquiryInfoBean implements Serializable {

        private String familyId;
        private String inquiryNo;
        private String inquiryType;
        /**
         * The numeric status and statusTxt are stored independently. Nothing here keeps the text
         * in step with the number, so setting one leaves the other unchanged.
         */
        private int inquiryStatus;
        private String statusTxt;
        private String orderId;
        private String inquiryId;
        private String describe;
        private int isAgain;
        private int isPrescrip;
        private int isFree;
        private String orderNo;
        /**
         * Money is kept as a String and never parsed here, so any arithmetic or comparison needs
         * the caller to convert it and handle a null or non-numeric value.
         */
        private String orderMoney;
        /**
         * The three time fields are plain Strings with no format check or parsing. Sorting them as
         * text only matches time order if every value shares one fixed-width layout.
         */
        private String inquiryCancelTime;
        private String orderCancelTime;
        private String inquiryTime;
        private int isCase;
        private String patientId;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getInquiryType() {
            return inquiryType;
        }

        public void setInquiryType(String inquiryType) {
            this.inquiryType = inquiryType;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getStatusTxt() {
            return statusTxt;
        }

        public void setStatusTxt(String statusTxt) {
            this.statusTxt = statusTxt;
        }

        public String getInquiryCancelTime() {
            return inquiryCancelTime;
        }

        public void setInquiryCancelTime(String inquiryCancelTime) {
            this.inquiryCancelTime = inquiryCancelTime;
        }

        public int getInquiryStatus() {
            return inquiryStatus;
        }

        public void setInquiryStatus(int inquiryStatus) {
            this.inquiryStatus = inquiryStatus;
        }

        public int getIsPrescrip() {
            return isPrescrip;
        }

        public void setIsPrescrip(int isPrescrip) {
            this.isPrescrip = isPrescrip;
        }

        public String getFamilyId() {
            return familyId;
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        public String getOrderCancelTime() {
            return orderCancelTime;
        }

        public void setOrderCancelTime(String orderCancelTime) {
            this.orderCancelTime = orderCancelTime;
        }

        public int getIsFree() {
            return isFree;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public String getInquiryId() {
            return inquiryId;
        }

        public void setInquiryId(String inquiryId) {
            this.inquiryId = inquiryId;
        }

        public String getInquiryTime() {
            return inquiryTime;
        }

        public void setInquiryTime(String inquiryTime) {
            this.inquiryTime = inquiryTime;
        }

        public int getIsAgain() {
            return isAgain;
        }

        public void setIsAgain(int isAgain) {
            this.isAgain = isAgain;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getIsCase() {
            return isCase;
        }

        public void setIsCase(int isCase) {
            this.isCase = isCase;
        }

        public String getInquiryNo() {
            return inquiryNo;
        }

        public void setInquiryNo(String inquiryNo) {
            this.inquiryNo = inquiryNo;
        }
    }

    /**
     * Has the same ten fields and accessors as
     * InquiryOrderInfoBean.DataBean.InquiryDetailBean.DoctorInfoBean, but the two are distinct
     * types. A value of one cannot be assigned to the other without copying field by field, and
     * only this one is Serializable.
     */
    public static class DoctorInfoBean implements Serializable {

        private String doctorId;
        private String avartor;
        private String nethospitalId;
        private String name;
        private String specialSkill;
        private String hospitalName;
        private String doctorTitle;
        private String deptName;
        private String summary;
        /**
         * Java serialization matches fields by name. Renaming this field means a stream written
         * with the old name no longer restores its value into the new one.
         */
        private String netdept_name;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDoctorTitle() {
            return doctorTitle;
        }

        public void setDoctorTitle(String doctorTitle) {
            this.doctorTitle = doctorTitle;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getAvartor() {
            return avartor;
        }

        public void setAvartor(String avartor) {
            this.avartor = avartor;
        }

        public String getNethospitalId() {
            return nethospitalId;
        }

        public void setNethospitalId(String nethospitalId) {
            this.nethospitalId = nethospitalId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpecialSkill() {
            return specialSkill;
        }

        public void setSpecialSkill(String specialSkill) {
            this.specialSkill = specialSkill;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getNetdept_name() {
            return netdept_name;
        }

        public void setNetdept_name(String netdept_name) {
            this.netdept_name = netdept_name;
        }
    }
}
