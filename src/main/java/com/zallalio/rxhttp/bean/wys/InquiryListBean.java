/*
 * Carries a list of inquiry records as the type argument of YLModel, so the payload is a List of
 * DataBean. Each DataBean has the same twenty String fields as InquiryDetailBean.DataBean. It
 * follows the same rule: getters return "" in place of null while setters store what they get. The
 * two DataBean classes are still unrelated types, so moving a record from this list into a detail
 * model means copying each field.
 */
package com.zallalio.rxhttp.bean.wys;

import com.zallalio.common.base.YLModel;

import java.util.List;

/**
 * The empty-string rule applies only to each element's fields and says nothing about the list
 * object itself, which this class neither creates nor checks.
 */
public class InquiryListBean extends YLModel<List<InquiryListBean.DataBean>> {


    /**
     * Not Serializable, and holds every value as a String. Numeric-looking fields such as userAge
     * and flag-like fields such as isPrescribing therefore arrive as text and read as "" when
     * unset.
     */
    public static class DataBean {


        private String userId;
        private String userAccount;
        private String userName;

        private String inquiryNo;
        private String doctorName;
        private String doctorTitle;
        private String doctorDept;
        private String isPrescribing;
        private String inquiryDate;
        private String inquiryDuration;
        private String chiefComplaint;
        private String diagnosis ;
        private String pastHistory;
        private String allergyHistory;
        private String medicalHistory;
        private String inspectionIndex;
        private String caseNo;
        private String doctorSummary;
        private String userAge;
        private String hospitalName;



        /**
         * Example: for an element whose userId was never set, this returns "", the same as for one
         * set to "". Callers detecting a missing id must test isEmpty() rather than null.
         */
        public String getUserId() {
            return userId==null?"":userId;
        }

        /**
         * Stores null as given, so the field can hold null even though no getter of this class
         * ever returns it.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName==null?"":userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAge() {
            return userAge==null?"":userAge;
        }

        public void setUserAge(String userAge) {
            this.userAge = userAge;
        }

        public String getUserAccount() {
            return userAccount==null?"":userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getCaseNo() {
            return caseNo==null?"":caseNo;
        }

        public void setCaseNo(String caseNo) {
            this.caseNo = caseNo;
        }

        public String getDoctorSummary() {
            return doctorSummary==null?"":doctorSummary;
        }

        public void setDoctorSummary(String doctorSummary) {
            this.doctorSummary = doctorSummary;
        }

        public String getDoctorDept() {
            return doctorDept==null?"":doctorDept;
        }

        public void setDoctorDept(String doctorDept) {
            this.doctorDept = doctorDept;
        }

        public String getMedicalHistory() {
            return medicalHistory==null?"":medicalHistory;
        }

        public void setMedicalHistory(String medicalHistory) {
            this.medicalHistory = medicalHistory;
        }

        public String getInquiryNo() {
            return inquiryNo==null?"":inquiryNo;
        }

        public void setInquiryNo(String inquiryNo) {
            this.inquiryNo = inquiryNo;
        }

        public String getHospitalName() {
            return hospitalName==null?"":hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getDoctorName() {
            return doctorName==null?"":doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDoctorTitle() {
            return doctorTitle==null?"":doctorTitle;
        }

        public void setDoctorTitle(String doctorTitle) {
            this.doctorTitle = doctorTitle;
        }

        /**
         * Returns the flag as text, and "" covers both an unset field and an explicitly empty one.
         * The caller must choose how to treat "", since it matches no set value.
         */
        public String getIsPrescribing() {
            return isPrescribing==null?"":isPrescribing;
        }

        public void setIsPrescribing(String isPrescribing) {
            this.isPrescribing = isPrescribing;
        }

        public String getInquiryDate() {
            return inquiryDate==null?"":inquiryDate;
        }

        public void setInquiryDate(String inquiryDate) {
            this.inquiryDate = inquiryDate;
        }

        public String getInquiryDuration() {
            return inquiryDuration==null?"":inquiryDuration;
        }

        public void setInquiryDuration(String inquiryDuration) {
            this.inquiryDuration = inquiryDuration;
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

        public String getPastHistory() {
            return pastHistory==null?"":pastHistory;
        }

        public void setPastHistory(String pastHistory) {
            this.pastHistory = pastHistory;
        }

        public String getAllergyHistory() {
            return allergyHistory==null?"":allergyHistory;
        }

        public void setAllergyHistory(String allergyHistory) {
            this.allergyHistory = allergyHistory;
        }

        public String getInspectionIndex() {
            return inspectionIndex==null?"":inspectionIndex;
        }

        public void setInspectionIndex(String inspectionIndex) {
            this.inspectionIndex = inspectionIndex;
        }
    }


}
