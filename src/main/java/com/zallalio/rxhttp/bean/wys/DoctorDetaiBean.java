/*
 * Holds one doctor's detail payload as YLModel's generic argument DataBean. It carries String
 * profile fields, two inquiry counters, and three lists of nested rows: consultation settings and
 * two schedule lists that share a day/time/type shape. String getters turn null into "" and list
 * getters turn null into a new empty ArrayList, so callers can read and iterate without null
 * checks. The nested row classes hold ints, which read as 0 when never set. Only setImStatus
 * returns the DataBean for chaining; every other setter returns void.
 */
package com.zallalio.rxhttp.bean.wys;

import com.zallalio.common.base.YLModel;

import java.util.ArrayList;
import java.util.List;

public class DoctorDetaiBean extends YLModel<DoctorDetaiBean.DataBean> {


    /**
     * Every field starts as null. The getters are the only place the empty-string and empty-list
     * fallbacks are applied.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String avartor;
        private String netHospital_name;
        private String netdept_child;
        private String netdept_name;
        private String cert_file;
        private String doctor_title;
        private String summary;
        private String special_skill;
        private String id_card;
        private String tel;
        private String cert_no;
        private String imStatus;
        /**
         * The three lists are held as given by their setters; nothing copies or wraps them.
         */
        private List<DoctorConsultationSettingBean> doctor_consultation_setting;
        private List<DoctorWorkOnlineBean> doctor_work_On_line;
        private List<DoctorWorkUnderlineBean> doctor_work_Under_line;

        /**
         * Both counts are Strings, and their getters return "" when unset. Integer.parseInt("")
         * throws NumberFormatException, so numeric use must check for the empty case first.
         */
        private String maxInquiryNum; /* 每日,最大可问诊人数 */
        private String inquiryNum; /* 当前剩余人数 */

        public String getImStatus() {
            return imStatus==null?"":imStatus;
        }

        /**
         * Returns this so calls can be chained, for example bean.setImStatus(s).getImStatus(). The
         * other setters here return void and cannot be chained.
         */
        public DataBean setImStatus(String imStatus) {
            this.imStatus = imStatus;
            return this;
        }

        public String getId() {
            return id==null?"":id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name==null?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvartor() {
            return avartor==null?"":avartor;
        }

        public void setAvartor(String avartor) {
            this.avartor = avartor;
        }

        public String getNetHospital_name() {
            return netHospital_name==null?"":netHospital_name;
        }

        public void setNetHospital_name(String netHospital_name) {
            this.netHospital_name = netHospital_name;
        }

        public String getNetdept_child() {
            return netdept_child==null?"":netdept_child;
        }

        public void setNetdept_child(String netdept_child) {
            this.netdept_child = netdept_child;
        }

        public String getNetdept_name() {
            return netdept_name==null?"":netdept_name;
        }

        public void setNetdept_name(String netdept_name) {
            this.netdept_name = netdept_name;
        }

        public String getCert_file() {
            return cert_file==null?"":cert_file;
        }

        public void setCert_file(String cert_file) {
            this.cert_file = cert_file;
        }

        public String getDoctor_title() {
            return doctor_title==null?"":doctor_title;
        }

        public void setDoctor_title(String doctor_title) {
            this.doctor_title = doctor_title;
        }

        public String getSummary() {
            return summary==null?"":summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSpecial_skill() {
            return special_skill==null?"":special_skill;
        }

        public void setSpecial_skill(String special_skill) {
            this.special_skill = special_skill;
        }

        public String getId_card() {
            return id_card==null?"":id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getTel() {
            return tel==null?"":tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getCert_no() {
            return cert_no==null?"":cert_no;
        }

        public void setCert_no(String cert_no) {
            this.cert_no = cert_no;
        }

        /**
         * When the field is null, a new ArrayList is built on every call, so items added to that
         * returned list are not kept: add to it, call again, and the list is empty. Once the field
         * holds a list, that same object is returned and changes to it are shared.
         */
        public List<DoctorConsultationSettingBean> getDoctor_consultation_setting() {
            return doctor_consultation_setting==null?new ArrayList<>():doctor_consultation_setting;
        }

        public void setDoctor_consultation_setting(List<DoctorConsultationSettingBean> doctor_consultation_setting) {
            this.doctor_consultation_setting = doctor_consultation_setting;
        }

        /**
         * Same rule as the consultation list: a null field yields a fresh, unsaved empty list on
         * each call.
         */
        public List<DoctorWorkOnlineBean> getDoctor_work_On_line() {
            return doctor_work_On_line==null?new ArrayList<>():doctor_work_On_line;
        }

        public void setDoctor_work_On_line(List<DoctorWorkOnlineBean> doctor_work_On_line) {
            this.doctor_work_On_line = doctor_work_On_line;
        }

        /**
         * Same fresh-empty-list fallback when the field is null; set a list first if additions
         * must persist.
         */
        public List<DoctorWorkUnderlineBean> getDoctor_work_Under_line() {
            return doctor_work_Under_line==null?new ArrayList<>():doctor_work_Under_line;
        }

        public void setDoctor_work_Under_line(List<DoctorWorkUnderlineBean> doctor_work_Under_line) {
            this.doctor_work_Under_line = doctor_work_Under_line;
        }

        /**
         * Returns "" rather than "0" when unset, so a display shows blank, not zero.
         */
        public String getMaxInquiryNum() {
            return maxInquiryNum==null?"":maxInquiryNum;
        }

        public void setMaxInquiryNum(String maxInquiryNum) {
            this.maxInquiryNum = maxInquiryNum;
        }

        public String getInquiryNum() {
            return inquiryNum==null?"":inquiryNum;
        }

        public void setInquiryNum(String inquiryNum) {
            this.inquiryNum = inquiryNum;
        }


        /**
         * One consultation option. Its three numbers are ints, so a value absent from the data
         * reads as 0 and cannot be told apart from an explicit 0, such as a money of 0.
         */
        public static class DoctorConsultationSettingBean {

            private int inquiry_time;
            private int money;
            private int status;
            private String tag;

            /**
             * Only tag needs the null fallback here; the int getters can never return null.
             */
            public String getTag() {
                return tag==null?"":tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public int getInquiry_time() {
                return inquiry_time;
            }

            public void setInquiry_time(int inquiry_time) {
                this.inquiry_time = inquiry_time;
            }
        }

        /**
         * A schedule row with a day number, a time string and a type code. DoctorWorkUnderlineBean
         * has identical fields but is a separate type, so the two lists cannot be swapped or
         * merged without copying.
         */
        public static class DoctorWorkOnlineBean {

            private int dayno;
            private String timestr;
            private int type;

            public int getDayno() {
                return dayno;
            }

            public void setDayno(int dayno) {
                this.dayno = dayno;
            }

            /**
             * timestr is kept as text and returned as "" when unset; nothing here splits or parses
             * it.
             */
            public String getTimestr() {
                return timestr==null?"":timestr;
            }

            public void setTimestr(String timestr) {
                this.timestr = timestr;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Same shape as DoctorWorkOnlineBean; a change to one class is not mirrored in the other.
         */
        public static class DoctorWorkUnderlineBean {

            private int dayno;
            private String timestr;
            private int type;

            public int getDayno() {
                return dayno;
            }

            public void setDayno(int dayno) {
                this.dayno = dayno;
            }

            public String getTimestr() {
                return timestr==null?"":timestr;
            }

            public void setTimestr(String timestr) {
                this.timestr = timestr;
            }

            /**
             * type defaults to 0 when never set, like dayno.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
