/*
 * Wraps a single inquiry-detail record as the type argument of YLModel, so the payload YLModel
 * carries is a DataBean. DataBean stores each value exactly as set, null included, but every one
 * of its twenty getters turns null into an empty String on the way out. Readers therefore never
 * get null from it, and the setters return nothing and do no validation.
 */
package com.zallalio.rxhttp.bean.wys;

import com.zallalio.common.base.YLModel;

public class InquiryDetailBean extends YLModel<InquiryDetailBean.DataBean> {


    /**
     * Holds every value as a String, including ones that look numeric or boolean such as userAge
     * and isPrescribing. It does not implement Serializable, unlike the nested classes of
     * InpuiryOrderDetailBean.
     */
    public static class DataBean {

        private String inquiryNo;
        private String doctorName;
        private String doctorTitle;
        private String doctorDept;
        /**
         * Kept as text rather than a boolean, and its getter gives "" when unset. A check on this
         * flag must compare the String value and cannot read "" as either true or false.
         */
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
        private String hospitalName;
        private String userId;
        private String userAccount;
        private String userAge;
        private String userName;





        /**
         * Example: with inquiryNo never set, the field is null and this returns "", so callers
         * test isEmpty() to detect absence. An explicitly stored "" reads the same way, so the two
         * cases cannot be told apart through this getter.
         */
        public String getInquiryNo() {
            return inquiryNo==null?"":inquiryNo;
        }

        /**
         * Stores the argument as is, null included. The null-to-empty mapping happens only in the
         * getter, so the field itself may still hold null.
         */
        public void setInquiryNo(String inquiryNo) {
            this.inquiryNo = inquiryNo;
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

        public String getIsPrescribing() {
            return isPrescribing==null?"":isPrescribing;
        }

        public void setIsPrescribing(String isPrescribing) {
            this.isPrescribing = isPrescribing;
        }

        public String getCaseNo() {
            return caseNo==null?"":caseNo;
        }

        public void setCaseNo(String caseNo) {
            this.caseNo = caseNo;
        }

        public String getUserId() {
            return userId==null?"":userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserAccount() {
            return userAccount==null?"":userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        /**
         * Age comes back as a String like every other field, so an unset age reads as "". That
         * value has to be handled before any numeric parse, since Integer.parseInt throws on an
         * empty String.
         */
        public String getUserAge() {
            return userAge==null?"":userAge;
        }

        public void setUserAge(String userAge) {
            this.userAge = userAge;
        }

        public String getUserName() {
            return userName==null?"":userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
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

        public String getDoctorDept() {
            return doctorDept==null?"":doctorDept;
        }

        public void setDoctorDept(String doctorDept) {
            this.doctorDept = doctorDept;
        }

        public String getHospitalName() {
            return hospitalName==null?"":hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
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

        public String getMedicalHistory() {
            return medicalHistory==null?"":medicalHistory;
        }

        public void setMedicalHistory(String medicalHistory) {
            this.medicalHistory = medicalHistory;
        }

        public String getAllergyHistory() {
            return allergyHistory==null?"":allergyHistory;
        }

        public void setAllergyHistory(String allergyHistory) {
            this.allergyHistory = allergyHistory;
        }

        public String getPastHistory() {
            return pastHistory==null?"":pastHistory;
        }

        public void setPastHistory(String pastHistory) {
            this.pastHistory = pastHistory;
        }

        public String getInspectionIndex() {
            return inspectionIndex==null?"":inspectionIndex;
        }

        public void setInspectionIndex(String inspectionIndex) {
            this.inspectionIndex = inspectionIndex;
        }

        public String getDoctorSummary() {
            return doctorSummary==null?"":doctorSummary;
        }

        public void setDoctorSummary(String doctorSummary) {
            this.doctorSummary = doctorSummary;
        }

    }

}
