/*
 * Read-only holder of one order row; every field is text, price, minute and status included, and
 * only id can be written from outside.
 */
package com.obrenia.jztuser.bean;

/**
 * A cleaning or bathing order as the order lists show it.
 */
public class CleanBean {

    /**
     * id is public and has no getter, so callers read the field itself.
     */
    public String id;
    private String orderNo;
    private String serviceName;
    private String serviceCoverImg;
    private String createDate;
    private String minute;
    private String price;
    private String status;

    public String getOrderNo() {
        return orderNo;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceCoverImg() {
        return serviceCoverImg;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getMinute() {
        return minute;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }
}
