/*
 * Holds a doctor-list payload: YLModel's generic argument is DataBean, which wraps a List of
 * DoctorBean rows plus the two inquiry counters. Unlike the other beans in this package,
 * DataBean's getters return fields directly, so getDoctorList, getMaxinquiryNum and getInquiryNum
 * give null when unset. DoctorBean's getters map null to "", and all its fields, including money
 * and inquiry_time, are Strings.
 */
package com.zallalio.rxhttp.bean.wys;

import com.zallalio.common.base.YLModel;

import java.util.List;

public class DoctorListBean extends YLModel<DoctorListBean.DataBean> {


    public static class DataBean {

        private List<DoctorBean> doctorList;
        private String maxInquiryNum; /* 每日,最大可问诊人数 */
        private String inquiryNum; /* 当前剩余人数 */

        /**
         * Returns the stored reference, which is null if never set, so check before iterating.
         */
        public List<DoctorBean> getDoctorList() {
            return doctorList;
        }

        public void setDoctorList(List<DoctorBean> doctorList) {
            this.doctorList = doctorList;
        }

        /**
         * Accessor pair for the field maxInquiryNum. It returns null, not "", when unset.
         */
        public String getMaxinquiryNum() {
            return maxInquiryNum;
        }

        public void setMaxinquiryNum(String maxinquiryNum) {
            this.maxInquiryNum = maxinquiryNum;
        }

        /**
         * Also unguarded: an unset count comes back as null, and Integer.parseInt(null) throws
         * NumberFormatException.
         */
        public String getInquiryNum() {
            return inquiryNum;
        }

        public void setInquiryNum(String inquiryNum) {
            this.inquiryNum = inquiryNum;
        }

    }


    /**
     * Declared beside DataBean rather than inside it, so it is referenced as
     * DoctorListBean.DoctorBean. It is a different type from DoctorDetaiBean.DataBean, and its
     * status field is named im_status rather than imStatus.
     */
    public static class DoctorBean {
        private String id;
        private String name;
        private String avartor;
        private String netHospital_id;
        private String netHospital_name;
        private String netdept_child;
        private String netdept_name;
        private String tel;
        private String tag;
        private String im_status;

        /**
         * 擅长
         **/
        private String special_skill;
        /**
         * 介绍
         */
        private String summary;
        /**
         * 问诊时间
         */
        private String created_time;
        /**
         * 问诊时长
         */
        private String inquiry_time;
        /**
         * 职称
         */
        private String doctor_title;
        /**
         * 费用
         */
        private String money;

        public String getSummary() {
            return summary == null ? "" : summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        /**
         * created_time stays as text, with "" when unset; no date parsing happens here.
         */
        public String getCreated_time() {
            return created_time == null ? "" : created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getInquiry_time() {
            return inquiry_time == null ? "" : inquiry_time;
        }

        public void setInquiry_time(String inquiry_time) {
            this.inquiry_time = inquiry_time;
        }

        public String getDoctor_title() {
            return doctor_title == null ? "" : doctor_title;
        }

        public void setDoctor_title(String doctor_title) {
            this.doctor_title = doctor_title;
        }

        public String getNetdept_name() {
            return netdept_name == null ? "" : netdept_name;
        }

        public void setNetdept_name(String netdept_name) {
            this.netdept_name = netdept_name;
        }

        public String getNetHospital_id() {
            return netHospital_id == null ? "" : netHospital_id;
        }

        public void setNetHospital_id(String netHospital_id) {
            this.netHospital_id = netHospital_id;
        }

        /**
         * money is text here, unlike the int money in
         * DoctorDetaiBean.DoctorConsultationSettingBean, and reads as "" when unset, so arithmetic
         * needs parsing and an empty check first.
         */
        public String getMoney() {
            return money == null ? "" : money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAvartor() {
            return avartor == null ? "" : avartor;
        }

        public void setAvartor(String avartor) {
            this.avartor = avartor;
        }

        public String getNetdept_child() {
            return netdept_child == null ? "" : netdept_child;
        }

        public void setNetdept_child(String netdept_child) {
            this.netdept_child = netdept_child;
        }

        public String getSpecial_skill() {
            return special_skill == null ? "" : special_skill;
        }

        public void setSpecial_skill(String special_skill) {
            this.special_skill = special_skill;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNetHospital_name() {
            return netHospital_name == null ? "" : netHospital_name;
        }

        public void setNetHospital_name(String netHospital_name) {
            this.netHospital_name = netHospital_name;
        }

        public String getTel() {
            return tel == null ? "" : tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTag() {
            return tag == null ? "" : tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Returns "" for a null im_status, so a status check against a specific value simply fails
         * to match instead of throwing.
         */
        public String getIm_status() {
            return im_status == null ? "" : im_status;
        }

        public void setIm_status(String im_status) {
            this.im_status = im_status;
        }
    }
}
