/*
 * Holds a user's id, name, id card number, phone and inquiry id, with setters that return the same
 * object so they can be chained; the static factory fills every field from the "JztUser"
 * preference store.
 */
package com.netease.nim.avchatkit.bean;

import com.blankj.utilcode.util.SPUtils;

import java.io.Serializable;

public class IMUserBean implements Serializable {
    private String id;
    private String name;
    private String idcard;
    private String phone;
    private String inquiryId;

    public String getId() {
        return id;
    }

    /**
     * Each setter returns this, which lets getIMUserBean build the whole bean in one chained
     * expression.
     */
    public IMUserBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public IMUserBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getIdcard() {
        return idcard;
    }

    public IMUserBean setIdcard(String idcard) {
        this.idcard = idcard;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public IMUserBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public IMUserBean setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
        return this;
    }

    /**
     * Builds a new bean on each call from five stored keys; note that the key "hospitalUid" feeds
     * id and "idCard" feeds idcard, so stored key names differ from field names.
     */
    public static IMUserBean getIMUserBean() {
        return new IMUserBean().setName(SPUtils.getInstance("JztUser").getString("name"))
                .setIdcard(SPUtils.getInstance("JztUser").getString("idCard"))
                .setPhone(SPUtils.getInstance("JztUser").getString("phone"))
                .setId(SPUtils.getInstance("JztUser").getString("hospitalUid"))
                .setInquiryId(SPUtils.getInstance("JztUser").getString("inquiryId"));
    }
}
