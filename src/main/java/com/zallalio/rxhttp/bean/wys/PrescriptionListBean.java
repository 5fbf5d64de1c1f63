/*
 * Maps the prescription list reply, whose data is a JSON array of summaries; each prescriptionNo
 * is the key that the detail request takes.
 */
package com.zallalio.rxhttp.bean.wys;

import com.zallalio.common.base.YLModel;

import java.io.Serializable;
import java.util.List;

/**
 * Prescriptions of the user's video inquiries.
 */
public class PrescriptionListBean extends YLModel<List<PrescriptionListBean.DataBean>> {

    /**
     * One row per prescription, with the doctor, hospital and date for display.
     */
    public static class DataBean implements Serializable {
        private String prescriptionNo;
        private String doctorName;
        private String doctorTitle;
        private String doctorDept;
        private String hospitalName;
        private String inquiryDate;
        /**
         * Kept as the raw text the server sends; no mapping to labels happens here.
         */
        private String state;

        public String getPrescriptionNo() {
            // Empty text when missing, so a detail request made from such a row would send an
            // empty prescriptionNo.
            return prescriptionNo == null ? "" : prescriptionNo;
        }

        public String getDoctorName() {
            return doctorName == null ? "" : doctorName;
        }

        public String getDoctorTitle() {
            return doctorTitle == null ? "" : doctorTitle;
        }

        public String getDoctorDept() {
            return doctorDept == null ? "" : doctorDept;
        }

        public String getHospitalName() {
            return hospitalName == null ? "" : hospitalName;
        }

        public String getInquiryDate() {
            return inquiryDate == null ? "" : inquiryDate;
        }

        public String getState() {
            return state == null ? "" : state;
        }
    }
}
