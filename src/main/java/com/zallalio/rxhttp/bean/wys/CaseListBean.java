/*
 * Holds a list of case records: YLModel's generic argument is List<DataBean>, so each element is
 * one case with seventeen String fields, the same set as CaseInfoBean.DataBean. Getters map null
 * to "" and setters store values as given. Only the element fields are null-guarded here; the list
 * carried by the generic argument gets no such fallback in this file.
 */
package com.zallalio.rxhttp.bean.wys;

import com.zallalio.common.base.YLModel;

import java.util.List;

public class CaseListBean extends YLModel<List<CaseListBean.DataBean>> {


    /**
     * A separate nested class even though it mirrors CaseInfoBean.DataBean field for field.
     * Turning one into the other means copying each field, and adding a field to one does not add
     * it to the other.
     */
    public static class DataBean {

        /**
         * All fields default to null until set. An element with only caseId set returns "" from
         * every other getter.
         */
        private String hospitalName;
        private String inquiryNo;
        private String caseId;
        private String startDate;
        private String doctorName;
        private String doctorDept;
        private String userId;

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
         * Example: an element whose allergyHistory is null displays as an empty string,
         * indistinguishable from one explicitly set to "".
         */
        public String getAllergyHistory() {
            return allergyHistory==null?"":allergyHistory;
        }

        /**
         * Stores the value unchanged, null included; the getter supplies the "" fallback.
         */
        public void setAllergyHistory(String allergyHistory) {
            this.allergyHistory = allergyHistory;
        }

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

        /**
         * A record never given an end date and one whose end date was set to null both read as ""
         * here.
         */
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
         * Last of the null-to-"" getters; no field in this class can surface as null through a
         * getter.
         */
        public String getUserId() {
            return userId==null?"":userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
