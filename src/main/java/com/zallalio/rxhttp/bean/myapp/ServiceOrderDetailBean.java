/*
 * Carries a short record of one service order, with its number, id, service name, cover image,
 * date, price, minute count and status, as serializable data. Each String getter returns "" in
 * place of null and every setter returns the same instance so writes chain; status is an int, so
 * it reads 0 when never set.
 */
package com.zallalio.rxhttp.bean.myapp;

import java.io.Serializable;

public class ServiceOrderDetailBean implements Serializable
{

    private String orderNo;
    private String id;
    private String serviceName;
    private String serviceCoverImg;
    private String createDate;
    /**
     * price and minute are Strings; getPrice() on an unset price gives "", which parsing as a
     * number rejects.
     */
    private String price;
    private String minute;
    private int status;

    public String getOrderNo()
    {
        return orderNo == null ? "" : orderNo;
    }

    public ServiceOrderDetailBean setOrderNo(String orderNo)
    {
        this.orderNo = orderNo;
        return this;
    }

    public String getId()
    {
        return id == null ? "" : id;
    }

    public ServiceOrderDetailBean setId(String id)
    {
        this.id = id;
        return this;
    }

    public String getServiceName()
    {
        return serviceName == null ? "" : serviceName;
    }

    public ServiceOrderDetailBean setServiceName(String serviceName)
    {
        this.serviceName = serviceName;
        return this;
    }

    public String getServiceCoverImg()
    {
        return serviceCoverImg == null ? "" : serviceCoverImg;
    }

    public ServiceOrderDetailBean setServiceCoverImg(String serviceCoverImg)
    {
        this.serviceCoverImg = serviceCoverImg;
        return this;
    }

    public String getCreateDate()
    {
        return createDate == null ? "" : createDate;
    }

    public ServiceOrderDetailBean setCreateDate(String createDate)
    {
        this.createDate = createDate;
        return this;
    }

    public String getPrice()
    {
        return price == null ? "" : price;
    }

    public ServiceOrderDetailBean setPrice(String price)
    {
        this.price = price;
        return this;
    }

    public String getMinute()
    {
        return minute == null ? "" : minute;
    }

    public ServiceOrderDetailBean setMinute(String minute)
    {
        this.minute = minute;
        return this;
    }

    public int getStatus()
    {
        return status;
    }

    /**
     * No range check: any int is stored, negatives included.
     */
    public ServiceOrderDetailBean setStatus(int status)
    {
        this.status = status;
        return this;
    }
}
