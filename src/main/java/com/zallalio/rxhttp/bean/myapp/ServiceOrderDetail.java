/*
 * Holds the detail of one service order as plain data: an outer class typed over DataBean, which
 * pairs a single DetailInfo record with a list of WaiterBean entries. DetailInfo keeps almost
 * every value, money amounts and times included, as a String, and its getters return "" in place
 * of null so callers can show fields without null checks. The exceptions are the int status, which
 * reads 0 when never set, and DataBean.getOrder, which has no null guard. All setters return the
 * receiver, so writes can be chained in one expression.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Passes DataBean to YLModel as its type argument; the class adds no fields or methods of its own,
 * only the two nested types.
 */
public class ServiceOrderDetail extends YLModel<ServiceOrderDetail.DataBean>
{


    /**
     * Implements Serializable, which for Java serialization also needs DetailInfo and the
     * WaiterBean elements to be Serializable, as they are, and the stored List implementation to
     * be serializable too. No serialVersionUID is declared, so the JVM derives one from the class
     * shape and changing fields breaks reading copies serialized before the change.
     */
    public static class DataBean implements Serializable
    {
        /**
         * May be null when nothing has set it; getOrder passes that null through.
         */
        private DetailInfo order;
        /**
         * Stored as given and may be null; the getter hides that from callers.
         */
        private List<WaiterBean> waiterList;

        /**
         * Unlike every other getter in this file, returns the field as is, so a DataBean without
         * an order yields null and callers must check it before calling DetailInfo getters.
         */
        public DetailInfo getOrder()
        {
            return order;
        }

        /**
         * Returns this so calls such as new DataBean().setOrder(o).setWaiterList(list) chain in
         * one expression.
         */
        public DataBean setOrder(DetailInfo order)
        {
            this.order = order;
            return this;
        }

        /**
         * When the field is null, each call returns a fresh empty ArrayList that is not stored, so
         * items added to it are lost; to change the list, build one and pass it to setWaiterList.
         */
        public List<WaiterBean> getWaiterList()
        {
            return waiterList == null ? new ArrayList<>() : waiterList;
        }

        /**
         * Keeps the caller's list reference, not a copy, so later changes to that list show
         * through getWaiterList; null is accepted and reads back as an empty list.
         */
        public DataBean setWaiterList(List<WaiterBean> waiterList)
        {
            this.waiterList = waiterList;
            return this;
        }
    }

    /**
     * Flat record of one order's fields; each String getter maps null to "", so an unset field and
     * an empty string read the same and cannot be told apart through the getters.
     */
    public static class DetailInfo implements Serializable
    {
        private String id;
        private String createDate;
        private String updateDate;
        private String serviceId;
        private String phone;
        private String name;
        private String startTime;
        private String startAddress;
        private String startImg;
        private String endTime;
        private String endImg;
        private String serviceTime;
        private String score;
        private String serviceDuration;
        private String type;
        private String clientId;
        private String area;
        /**
         * Money amounts are held as Strings, stored without conversion or any format check.
         */
        private String bugdetMoney;
        private String factMoney;
        private String selfMoney;
        private String allowanceMoney;
        /**
         * The only primitive field here: it cannot be null, and an order whose status was never
         * set reads 0.
         */
        private int status;
        private String finshContent;
        private String address;
        private String isCode;
        private String comment;
        private String orderNo;
        private String attention;
        private String addressDetail;
        private String deptId;
        private String commentTime;
        private String payStatus;
        private String task;
        private String deleteKey;
        private String serviceName;
        private String serviceCoverImg;
        private String servicePrice;
        private String serviceMinute;

        /**
         * Reads the summary field declared below; field position in a Java class does not affect
         * access, so the accessors may come first.
         */
        public String getSummary()
        {
            return summary == null ? "" : summary;
        }

        public DetailInfo setSummary(String summary)
        {
            this.summary = summary;
            return this;
        }

        private String summary;

        /**
         * Same null-to-"" rule as the other String getters here; for a record whose id was never
         * set, getId() returns "" and getId().isEmpty() is true.
         */
        public String getId()
        {
            return id == null ? "" : id;
        }

        public DetailInfo setId(String id)
        {
            this.id = id;
            return this;
        }

        public String getCreateDate()
        {
            return createDate == null ? "" : createDate;
        }

        public DetailInfo setCreateDate(String createDate)
        {
            this.createDate = createDate;
            return this;
        }

        public String getUpdateDate()
        {
            return updateDate == null ? "" : updateDate;
        }

        public DetailInfo setUpdateDate(String updateDate)
        {
            this.updateDate = updateDate;
            return this;
        }

        public String getServiceId()
        {
            return serviceId == null ? "" : serviceId;
        }

        public DetailInfo setServiceId(String serviceId)
        {
            this.serviceId = serviceId;
            return this;
        }

        public String getPhone()
        {
            return phone == null ? "" : phone;
        }

        public DetailInfo setPhone(String phone)
        {
            this.phone = phone;
            return this;
        }

        public String getName()
        {
            return name == null ? "" : name;
        }

        public DetailInfo setName(String name)
        {
            this.name = name;
            return this;
        }

        public String getStartTime()
        {
            return startTime == null ? "" : startTime;
        }

        public DetailInfo setStartTime(String startTime)
        {
            this.startTime = startTime;
            return this;
        }

        public String getStartAddress()
        {
            return startAddress == null ? "" : startAddress;
        }

        public DetailInfo setStartAddress(String startAddress)
        {
            this.startAddress = startAddress;
            return this;
        }

        public String getStartImg()
        {
            return startImg == null ? "" : startImg;
        }

        public DetailInfo setStartImg(String startImg)
        {
            this.startImg = startImg;
            return this;
        }

        public String getEndTime()
        {
            return endTime == null ? "" : endTime;
        }

        public DetailInfo setEndTime(String endTime)
        {
            this.endTime = endTime;
            return this;
        }

        public String getEndImg()
        {
            return endImg == null ? "" : endImg;
        }

        public DetailInfo setEndImg(String endImg)
        {
            this.endImg = endImg;
            return this;
        }

        public String getServiceTime()
        {
            return serviceTime == null ? "" : serviceTime;
        }

        public DetailInfo setServiceTime(String serviceTime)
        {
            this.serviceTime = serviceTime;
            return this;
        }

        public String getScore()
        {
            return score == null ? "" : score;
        }

        public DetailInfo setScore(String score)
        {
            this.score = score;
            return this;
        }

        public String getServiceDuration()
        {
            return serviceDuration == null ? "" : serviceDuration;
        }

        public DetailInfo setServiceDuration(String serviceDuration)
        {
            this.serviceDuration = serviceDuration;
            return this;
        }

        public String getType()
        {
            return type == null ? "" : type;
        }

        public DetailInfo setType(String type)
        {
            this.type = type;
            return this;
        }

        public String getClientId()
        {
            return clientId == null ? "" : clientId;
        }

        public DetailInfo setClientId(String clientId)
        {
            this.clientId = clientId;
            return this;
        }

        public String getArea()
        {
            return area == null ? "" : area;
        }

        public DetailInfo setArea(String area)
        {
            this.area = area;
            return this;
        }

        public String getBugdetMoney()
        {
            return bugdetMoney == null ? "" : bugdetMoney;
        }

        public DetailInfo setBugdetMoney(String bugdetMoney)
        {
            this.bugdetMoney = bugdetMoney;
            return this;
        }

        /**
         * Arithmetic needs parsing: with factMoney set to "12.5",
         * Double.parseDouble(getFactMoney()) gives 12.5, but with it unset the getter gives "" and
         * the parse throws NumberFormatException rather than yielding 0.
         */
        public String getFactMoney()
        {
            return factMoney == null ? "" : factMoney;
        }

        public DetailInfo setFactMoney(String factMoney)
        {
            this.factMoney = factMoney;
            return this;
        }

        public String getSelfMoney()
        {
            return selfMoney == null ? "" : selfMoney;
        }

        public DetailInfo setSelfMoney(String selfMoney)
        {
            this.selfMoney = selfMoney;
            return this;
        }

        public String getAllowanceMoney()
        {
            return allowanceMoney == null ? "" : allowanceMoney;
        }

        public DetailInfo setAllowanceMoney(String allowanceMoney)
        {
            this.allowanceMoney = allowanceMoney;
            return this;
        }

        /**
         * Returns 0 when status was never set, so that case cannot be told apart from an explicit
         * status of 0.
         */
        public int getStatus()
        {
            return status;
        }

        public DetailInfo setStatus(int status)
        {
            this.status = status;
            return this;
        }

        public String getFinshContent()
        {
            return finshContent == null ? "" : finshContent;
        }

        public DetailInfo setFinshContent(String finshContent)
        {
            this.finshContent = finshContent;
            return this;
        }

        public String getAddress()
        {
            return address == null ? "" : address;
        }

        public DetailInfo setAddress(String address)
        {
            this.address = address;
            return this;
        }

        public String getIsCode()
        {
            return isCode == null ? "" : isCode;
        }

        public DetailInfo setIsCode(String isCode)
        {
            this.isCode = isCode;
            return this;
        }

        public String getComment()
        {
            return comment == null ? "" : comment;
        }

        public DetailInfo setComment(String comment)
        {
            this.comment = comment;
            return this;
        }

        public String getOrderNo()
        {
            return orderNo == null ? "" : orderNo;
        }

        public DetailInfo setOrderNo(String orderNo)
        {
            this.orderNo = orderNo;
            return this;
        }

        public String getAttention()
        {
            return attention == null ? "" : attention;
        }

        public DetailInfo setAttention(String attention)
        {
            this.attention = attention;
            return this;
        }

        public String getAddressDetail()
        {
            return addressDetail == null ? "" : addressDetail;
        }

        public DetailInfo setAddressDetail(String addressDetail)
        {
            this.addressDetail = addressDetail;
            return this;
        }

        public String getDeptId()
        {
            return deptId == null ? "" : deptId;
        }

        public DetailInfo setDeptId(String deptId)
        {
            this.deptId = deptId;
            return this;
        }

        public String getCommentTime()
        {
            return commentTime == null ? "" : commentTime;
        }

        public DetailInfo setCommentTime(String commentTime)
        {
            this.commentTime = commentTime;
            return this;
        }

        /**
         * payStatus is a String, unlike the int status, so compare it with equals rather than ==;
         * a null field reads "" here.
         */
        public String getPayStatus()
        {
            return payStatus == null ? "" : payStatus;
        }

        public DetailInfo setPayStatus(String payStatus)
        {
            this.payStatus = payStatus;
            return this;
        }

        public String getTask()
        {
            return task == null ? "" : task;
        }

        public DetailInfo setTask(String task)
        {
            this.task = task;
            return this;
        }

        public String getDeleteKey()
        {
            return deleteKey == null ? "" : deleteKey;
        }

        public DetailInfo setDeleteKey(String deleteKey)
        {
            this.deleteKey = deleteKey;
            return this;
        }

        public String getServiceName()
        {
            return serviceName == null ? "" : serviceName;
        }

        public DetailInfo setServiceName(String serviceName)
        {
            this.serviceName = serviceName;
            return this;
        }

        public String getServiceCoverImg()
        {
            return serviceCoverImg == null ? "" : serviceCoverImg;
        }

        public DetailInfo setServiceCoverImg(String serviceCoverImg)
        {
            this.serviceCoverImg = serviceCoverImg;
            return this;
        }

        /**
         * servicePrice and serviceMinute are text as well; a missing value reads "", so any
         * numeric formatting must handle the empty case.
         */
        public String getServicePrice()
        {
            return servicePrice == null ? "" : servicePrice;
        }

        public DetailInfo setServicePrice(String servicePrice)
        {
            this.servicePrice = servicePrice;
            return this;
        }

        public String getServiceMinute()
        {
            return serviceMinute == null ? "" : serviceMinute;
        }

        /**
         * Stores the value unchanged, null included, which getServiceMinute then reads back as "".
         */
        public DetailInfo setServiceMinute(String serviceMinute)
        {
            this.serviceMinute = serviceMinute;
            return this;
        }
    }
}
