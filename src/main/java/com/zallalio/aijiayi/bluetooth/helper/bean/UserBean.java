/*
 * Holds user profile fields and inherits Serializable from BaseBean. Each getter returns "" in
 * place of null, so callers never receive null from them. Each setter returns this, so calls
 * chain, e.g. new UserBean().setUserName(a).setDoctor(b).
 */
package com.zallalio.aijiayi.bluetooth.helper.bean;

public class UserBean extends BaseBean {
    private String userName;
    private String idCard;
    private String phoneNumber;
    private String doctor;
    private String easureState;

    public UserBean() {
    }

    public String getUserName() {
        // The field itself still holds null after setUserName(null); only this getter substitutes
        // "".
        return userName == null ? "" : userName;
    }

    /**
     * Returns this rather than void, which allows chaining but departs from the usual void-setter
     * form.
     */
    public UserBean setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public UserBean setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public String getPhoneNumber() {
        return phoneNumber == null ? "" : phoneNumber;
    }

    public UserBean setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public String getDoctor() {
        return doctor == null ? "" : doctor;
    }

    public UserBean setDoctor(String doctor) {
        this.doctor = doctor;
        return this;
    }

    public String getEasureState() {
        return easureState == null ? "" : easureState;
    }

    public UserBean setEasureState(String easureState) {
        this.easureState = easureState;
        return this;
    }
}
