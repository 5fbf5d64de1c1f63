/*
 * Describes one inquiry order response. YLModel's payload is a DataBean holding a case number, two
 * integer states and a nested InquiryDetailBean that groups family, inquiry, order and doctor
 * records plus an untyped illness list. Only getCaseNo turns null into "". Every other getter in
 * the tree returns null for an unset object or String and 0 for an unset int, so reading a nested
 * value means walking getInquiryDetail, then for example getOrderInfo, null-checking each step.
 * None of the classes here implements Serializable.
 */
package com.zallalio.rxhttp.bean.wys;

import com.zallalio.common.base.YLModel;

import java.util.List;

public class InquiryOrderInfoBean extends YLModel<InquiryOrderInfoBean.DataBean> {


    public static class DataBean {

        private String caseNo;
        /**
         * The simple name InquiryDetailBean here resolves to the nested class declared below,
         * which shadows the top-level class of the same name in this package. Code in this file
         * that needs the top-level class must use its fully qualified name.
         */
        private InquiryDetailBean inquiryDetail;
        /**
         * Both states are ints that read as 0 until set. Nothing here limits them to a range or
         * ties them to the nested inquiry flags.
         */
        private int caseState;
        private int prescriptionState;

        public String getCaseNo() {
            return caseNo==null?"":caseNo;
        }

        /**
         * Returns this so calls can chain, for example new
         * DataBean().setCaseNo("A1").setCaseState(2). The chain has to end there because every
         * other setter returns void.
         */
        public DataBean setCaseNo(String caseNo) {
            this.caseNo = caseNo;
            return this;
        }

        public InquiryDetailBean getInquiryDetail() {
            return inquiryDetail;
        }

        public void setInquiryDetail(InquiryDetailBean inquiryDetail) {
            this.inquiryDetail = inquiryDetail;
        }

        public int getCaseState() {
            return caseState;
        }

        public void setCaseState(int caseState) {
            this.caseState = caseState;
        }

        public int getPrescriptionState() {
            return prescriptionState;
        }

        public void setPrescriptionState(int prescriptionState) {
            this.prescriptionState = prescriptionState;
        }

        /**
         * Shares its simple name with the top-level InquiryDetailBean but has a different shape:
         * nested records instead of flat Strings, and no null-to-empty getters.
         */
        public static class InquiryDetailBean {

            /**
             * Each of these five references is null until set. The setters accept null, and the
             * getters do not replace it.
             */
            private FamilyInfoBean familyInfo;
            private InquiryInfoBean inquiryInfo;
            private OrderInfoBean orderInfo;
            private DoctorInfoBean doctorInfo;
            /**
             * Declared as List<?>, so elements can only be read as Object, and nothing but null
             * can be added through this reference. Callers must cast each element to whatever type
             * they expect.
             */
            private List<?> illInfo;

            public FamilyInfoBean getFamilyInfo() {
                return familyInfo;
            }

            public void setFamilyInfo(FamilyInfoBean familyInfo) {
                this.familyInfo = familyInfo;
            }

            public InquiryInfoBean getInquiryInfo() {
                return inquiryInfo;
            }

            public void setInquiryInfo(InquiryInfoBean inquiryInfo) {
                this.inquiryInfo = inquiryInfo;
            }

            public OrderInfoBean getOrderInfo() {
                return orderInfo;
            }

            public void setOrderInfo(OrderInfoBean orderInfo) {
                this.orderInfo = orderInfo;
            }

            public DoctorInfoBean getDoctorInfo() {
                return doctorInfo;
            }

            public void setDoctorInfo(DoctorInfoBean doctorInfo) {
                this.doctorInfo = doctorInfo;
            }

            public List<?> getIllInfo() {
                return illInfo;
            }

            public void setIllInfo(List<?> illInfo) {
                this.illInfo = illInfo;
            }

            public static class FamilyInfoBean {

                private String familyId;
                private String familySex;
                private String familyName;
                /**
                 * Age is an int here, so an unset age reads as 0, unlike the String userAge of the
                 * inquiry beans, which reads as "".
                 */
                private int familyAge;
                public String getFamilyId() {
                    return familyId;
                }

                public void setFamilyId(String familyId) {
                    this.familyId = familyId;
                }

                public String getFamilySex() {
                    return familySex;
                }

                public void setFamilySex(String familySex) {
                    this.familySex = familySex;
                }

                public String getFamilyName() {
                    return familyName;
                }

                public void setFamilyName(String familyName) {
                    this.familyName = familyName;
                }

                public int getFamilyAge() {
                    return familyAge;
                }

                public void setFamilyAge(int familyAge) {
                    this.familyAge = familyAge;
                }
            }

            /**
             * Matches InpuiryOrderDetailBean.InquiryInfoBean only in part. The description is
             * named inquiryDescribe rather than describe, the order and family ids are absent, and
             * an image list is added.
             */
            public static class InquiryInfoBean {

                private int inquiryStatus;
                private String statusTxt;
                private String inquiryDescribe;
                private int isAgain;
                private int isPrescrip;
                private int isCase;
                private String inquiryNo;
                /**
                 * Like illInfo, this is an unbounded wildcard list, so images come back as Object
                 * and must be cast by the caller.
                 */
                private List<?> inquiryImages;

                public String getInquiryDescribe() {
                    return inquiryDescribe;
                }

                public void setInquiryDescribe(String inquiryDescribe) {
                    this.inquiryDescribe = inquiryDescribe;
                }

                public String getStatusTxt() {
                    return statusTxt;
                }

                public void setStatusTxt(String statusTxt) {
                    this.statusTxt = statusTxt;
                }

                public int getIsAgain() {
                    return isAgain;
                }

                public void setIsAgain(int isAgain) {
                    this.isAgain = isAgain;
                }

                public int getInquiryStatus() {
                    return inquiryStatus;
                }

                public void setInquiryStatus(int inquiryStatus) {
                    this.inquiryStatus = inquiryStatus;
                }

                public int getIsCase() {
                    return isCase;
                }

                public void setIsCase(int isCase) {
                    this.isCase = isCase;
                }

                public int getIsPrescrip() {
                    return isPrescrip;
                }

                public void setIsPrescrip(int isPrescrip) {
                    this.isPrescrip = isPrescrip;
                }

                public String getInquiryNo() {
                    return inquiryNo;
                }

                public void setInquiryNo(String inquiryNo) {
                    this.inquiryNo = inquiryNo;
                }

                public List<?> getInquiryImages() {
                    return inquiryImages;
                }

                public void setInquiryImages(List<?> inquiryImages) {
                    this.inquiryImages = inquiryImages;
                }
            }

            /**
             * Keeps orderMoney and payMoney as two separate Strings. Nothing here derives one from
             * the other or checks that they agree.
             */
            public static class OrderInfoBean {

                private String orderId;
                private String orderMoney;
                private String orderTime;
                private String orderNo;
                private String payMoney;

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public String getOrderTime() {
                    return orderTime;
                }

                public void setOrderTime(String orderTime) {
                    this.orderTime = orderTime;
                }

                public String getPayMoney() {
                    return payMoney;
                }

                public void setPayMoney(String payMoney) {
                    this.payMoney = payMoney;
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
            }

            /**
             * Has the same ten fields as InpuiryOrderDetailBean.DoctorInfoBean but is a separate,
             * non-Serializable type, so converting between the two needs a field-by-field copy.
             */
            public static class DoctorInfoBean {

                private String doctorId;
                private String avartor;
                private String nethospitalId;
                private String name;
                private String specialSkill;
                private String hospitalName;
                private String doctorTitle;
                private String deptName;
                private String summary;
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
    }
}
