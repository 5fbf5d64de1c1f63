/*
 * Maps one prescription reply: the data object carries the inquiry, patient, doctor and diagnosis
 * as text, plus a list of drug rows. Every text getter turns a missing value into an empty string,
 * so a screen can join or show them without null checks. The drug list is the only value handed
 * back as received.
 */
package com.zallalio.rxhttp.bean.wys;

import com.zallalio.common.base.YLModel;

import java.io.Serializable;
import java.util.List;

/**
 * One prescription: inquiry, patient, doctor, diagnosis and the drugs prescribed.
 */
public class PrescriptionDetailBean extends YLModel<PrescriptionDetailBean.DataBean> {

    public static class DataBean implements Serializable {
        private String prescriptionNo;
        private String inquiryNo;
        private String inquiryDate;
        private String hospitalName;
        private String userName;
        private String userSex;
        private String userAge;
        private String doctorName;
        private String doctorDept;
        private String diagnosis;
        /**
         * Gson matches JSON keys to field names. Renaming this field, or any other here, leaves it
         * unfilled, and its getter then returns empty text.
         */
        private List<PPrescripDrugListBean> pPrescripDrugList;

        public String getPrescriptionNo() {
            return prescriptionNo == null ? "" : prescriptionNo;
        }

        public String getInquiryNo() {
            return inquiryNo == null ? "" : inquiryNo;
        }

        public String getInquiryDate() {
            return inquiryDate == null ? "" : inquiryDate;
        }

        public String getHospitalName() {
            return hospitalName == null ? "" : hospitalName;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public String getUserSex() {
            return userSex == null ? "" : userSex;
        }

        public String getUserAge() {
            return userAge == null ? "" : userAge;
        }

        public String getDoctorName() {
            return doctorName == null ? "" : doctorName;
        }

        public String getDoctorDept() {
            return doctorDept == null ? "" : doctorDept;
        }

        public String getDiagnosis() {
            return diagnosis == null ? "" : diagnosis;
        }

        /**
         * Unlike the text getters, this returns null when the reply has no drug list, so callers
         * must check before iterating.
         */
        public List<PPrescripDrugListBean> getpPrescripDrugList() {
            return pPrescripDrugList;
        }

        /**
         * One prescribed drug: its name, its spec and how to take it, each as empty text when
         * missing.
         */
        public static class PPrescripDrugListBean implements Serializable {
            private String name;
            private String spec;
            private String instructions;

            public String getName() {
                return name == null ? "" : name;
            }

            public String getSpec() {
                return spec == null ? "" : spec;
            }

            public String getInstructions() {
                return instructions == null ? "" : instructions;
            }
        }
    }
}
