/*
 * Carries one order for the detail screens. Apart from the public id, fields have only getters, so
 * the object is read-only to other classes once filled. Every value is text, the money fields and
 * times included, so any arithmetic or date handling happens outside this class. Being
 * Serializable, the whole order can be handed between screens as an intent extra rather than only
 * its id.
 */
package com.obrenia.jztuser.bean;

import java.io.Serializable;

/**
 * A service or meal order as its detail screens show it.
 */
public class ServiceBean implements Serializable {
    /**
     * id is public with no getter; readers use the field itself.
     */
    public String id;
    private String address;
    private String addressDetail;
    /**
     * allowanceMoney, bugdetMoney, factMoney, selfMoney, price and servicePrice are all strings;
     * totals must parse them before adding.
     */
    private String allowanceMoney;
    private String area;
    private String attention;
    private String bugdetMoney;
    private String createDate;
    private String cycle;
    private String endImg;
    private String endTime;
    private String factMoney;
    private String finshContent;
    private String img;
    /**
     * isCode is text, not a boolean, and its values are not fixed here.
     */
    private String isCode;
    private String orderNo;
    private String phone;
    private String price;
    private String selfMoney;
    private String serviceCoverImg;
    /**
     * serviceDuration and serviceMinute are separate fields; neither is computed from the other or
     * from startTime and endTime.
     */
    private String serviceDuration;
    private String serviceMinute;
    private String serviceName;
    private String servicePrice;
    private String serviceTime;
    private String startAddress;
    private String startImg;
    private String startTime;
    private String status;
    /**
     * type is the raw value and typeStr its text beside it; the bean does not map one to the
     * other.
     */
    private String type;
    private String typeStr;

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAllowanceMoney() {
        return allowanceMoney;
    }

    public String getArea() {
        return area;
    }

    public String getAttention() {
        return attention;
    }

    public String getBugdetMoney() {
        return bugdetMoney;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCycle() {
        return cycle;
    }

    public String getEndImg() {
        return endImg;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFactMoney() {
        return factMoney;
    }

    public String getFinshContent() {
        return finshContent;
    }

    public String getImg() {
        return img;
    }

    public String getIsCode() {
        return isCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrice() {
        return price;
    }

    public String getSelfMoney() {
        return selfMoney;
    }

    public String getServiceCoverImg() {
        return serviceCoverImg;
    }

    public String getServiceDuration() {
        return serviceDuration;
    }

    public String getServiceMinute() {
        return serviceMinute;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartImg() {
        return startImg;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }
}
