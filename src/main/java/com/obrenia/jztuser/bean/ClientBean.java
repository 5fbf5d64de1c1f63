/*
 * Holds the resident's account and profile; every field but id is private, and only name, sex,
 * birthday, address and headImg can be changed once the object is filled, so any later profile
 * change goes through these five setters.
 */
package com.obrenia.jztuser.bean;

/**
 * A client (resident) account as login returns it and as it is stored under "client". sex is "1"
 * for male, "2" for female; token is the session token that later requests send.
 */
public class ClientBean {

    /**
     * id is public with no getter; callers read the field itself.
     */
    public String id;
    private String account;
    /**
     * The password is a plain field of the bean, so it is part of every stored copy, such as the
     * one kept under "client".
     */
    private String password;
    private String name;
    private String phone;
    private String sex;
    /**
     * age has no setter, so setBirthday leaves age as it was.
     */
    private String age;
    private String birthday;
    private String address;
    private String headImg;
    private String idCard;
    private String qrCode;
    /**
     * The department and hospital fields, like idCard and qrCode, are read-only here and keep
     * whatever values the bean was filled with.
     */
    private String deptId;
    private String deptName;
    private String hidden;
    private String hospitalUid;
    private String hospitalImToken;
    private String token;

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getHidden() {
        return hidden;
    }

    public String getHospitalUid() {
        return hospitalUid;
    }

    public String getHospitalImToken() {
        return hospitalImToken;
    }

    public String getToken() {
        return token;
    }
}
