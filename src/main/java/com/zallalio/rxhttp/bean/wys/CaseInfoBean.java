/*
 * Holds one case record as the payload typed by YLModel's generic argument, here the nested
 * DataBean. Every field is a String, including the start, end and inquiry dates, which are kept as
 * text with no parsing or format check. Each getter turns a null field into "", so a caller
 * reading an unset or null-assigned field gets an empty string rather than null. Setters store
 * whatever they receive, null included.
 */
package com.zallalio.rxhttp.bean.wys;

import com.zallalio.common.base.YLModel;

public class CaseInfoBean extends YLModel<CaseInfoBean.DataBean> {


    /**
     * Static nested, so it can be created without an outer CaseInfoBean instance. It is a separate
     * type from the identically shaped CaseListBean.DataBean, so a value of one cannot be passed
     * where the other is expected.
     */
    public static class DataBean {

        /**
         * Fields start as null. Only the getters below hide that, so code inside this class that
         * reads a field directly still sees null.
         */
        private String hospitalName;
        private String inquiryNo;
        private String caseId;
        private String startDate;
        private String doctorName;
        private String doctorDept;
        private String userId;

        /**
         * Dates stay as raw strings, so comparing inquiryDate, startDate or endDate with compareTo
         * orders them character by character, not by time.
         */
        private String inquiryDate;
        private String chiefComplaint;
        private String inspectionIndex;
        private String allergyHistory;
        private String diagnosis;
        private String medicalHistory;
        private String doctorSummary;
        private String doctorTitle;
        private String endDate;
        private String pastHistory;


        /**
         * Example: after setAllergyHistory(null) this returns "", the same as for a record that
         * never had the value, so an empty result cannot tell a missing history from a blank one.
         */
        public String getAllergyHistory() {
            return allergyHistory==null?"":allergyHistory;
        }

        /**
         * No trimming or validation is done; the value is kept exactly as given and null is
         * accepted.
         */
        public void setAllergyHistory(String allergyHistory) {
            this.allergyHistory = allergyHistory;
        }

        /**
         * An absent id comes back as "", so any comparison or lookup keyed on this getter sees an
         * empty string instead of failing on null.
         */
        public String getCaseId() {
            return caseId==null?"":caseId;
        }

        public void setCaseId(String caseId) {
            this.caseId = caseId;
        }

        public String getChiefComplaint() {
            return chiefComplaint==null?"":chiefComplaint;
        }

        public void setChiefComplaint(String chiefComplaint) {
            this.chiefComplaint = chiefComplaint;
        }

        public String getDiagnosis() {
            return diagnosis==null?"":diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public String getDoctorDept() {
            return doctorDept==null?"":doctorDept;
        }

        public void setDoctorDept(String doctorDept) {
            this.doctorDept = doctorDept;
        }

        public String getDoctorName() {
            return doctorName==null?"":doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDoctorSummary() {
            return doctorSummary==null?"":doctorSummary;
        }

        public void setDoctorSummary(String doctorSummary) {
            this.doctorSummary = doctorSummary;
        }

        public String getDoctorTitle() {
            return doctorTitle==null?"":doctorTitle;
        }

        public void setDoctorTitle(String doctorTitle) {
            this.doctorTitle = doctorTitle;
        }

        public String getEndDate() {
            return endDate==null?"":endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getHospitalName() {
            return hospitalName==null?"":hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getInquiryDate() {
            return inquiryDate==null?"":inquiryDate;
        }

        public void setInquiryDate(String inquiryDate) {
            this.inquiryDate = inquiryDate;
        }

        public String getInquiryNo() {
            return inquiryNo==null?"":inquiryNo;
        }

        public void setInquiryNo(String inquiryNo) {
            this.inquiryNo = inquiryNo;
        }

        public String getInspectionIndex() {
            return inspectionIndex==null?"":inspectionIndex;
        }

        public void setInspectionIndex(String inspectionIndex) {
            this.inspectionIndex = inspectionIndex;
        }

        public String getMedicalHistory() {
            return medicalHistory==null?"":medicalHistory;
        }

        public void setMedicalHistory(String medicalHistory) {
            this.medicalHistory = medicalHistory;
        }

        public String getPastHistory() {
            return pastHistory==null?"":pastHistory;
        }

        public void setPastHistory(String pastHistory) {
            this.pastHistory = pastHistory;
        }

        public String getStartDate() {
            return startDate==null?"":startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        /**
         * Same fallback as the other getters: a null userId reads as "".
         */
        public String getUserId() {
            return userId==null?"":userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
