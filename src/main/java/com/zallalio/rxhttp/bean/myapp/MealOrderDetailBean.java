/*
 * Holds one meal order: who placed it, its time slots, its day count, its prices, its status and
 * the elder and family ratings. Unlike the YLModel payloads beside it, this class is a plain
 * Serializable bean, and MealOrderListBean uses it as the element type of an order list. Most
 * getters turn a null String into "", but getStatus returns the raw field, so an order without a
 * status yields null. Setters return this, so several fields can be filled in one chained
 * expression.
 */
package com.zallalio.rxhttp.bean.myapp;

import java.io.Serializable;

public class MealOrderDetailBean implements Serializable {

    /**
     * allowanceMoney : 0
     * clientId : 1
     * comment :
     * commentDate : null
     * cycle : 1
     * deptId : 1
     * id : 1
     * method : 3
     * price : 10.00 任务金额（一天的）
     * score : 4 老人的评分
     * score1 :5 家属的评分
     * selfMoney : 10.00
     * status : 1 待服务
     * statusStr": "待确认" "待服务" "服务中" "待评论" "待收货" "已完成" "已取消"
     * type : C : 组合套餐  P：单品
     * img :
     */

    private String address;
    /**
     * The money fields allowanceMoney, price and selfMoney are all kept as strings such as
     * "10.00"; this class does not add them up or check them against each other.
     */
    private String allowanceMoney;//补贴
    private String clientId;//老人Id
    private String comment;
    private String commentDate;
    private String createDate;//下单时间
    /**
     * cycle is a String day count, so any total built from price and cycle, such as 10.00 × 3 =
     * 30.00, needs both parsed to numbers first; this class does no such calculation.
     */
    private String cycle;//服务天数
    private String deptId;//所属机构
    /**
     * id is the only numeric identifier; clientId and deptId are Strings, so comparing ids across
     * these types needs a conversion.
     */
    private int id;
    /**
     * The slot combination is stored exactly as received, e.g. "X+Z", and is not split into parts
     * here.
     */
    private String method;//服务时间（新）X:上午 Y:下午 Z:晚上'',  X+Y:全天'',  Y+Z:下午&晚上'', X+Z:上午&晚上'', X+Y+Z:全天
    private String name;//名称
    private String orderNo;//订单编号
    private String phone;//老人手机号
    /**
     * type holds the raw code (C or P in the note above) while typeStr holds separate text; the
     * two are set independently and neither is derived from the other here.
     */
    private String type;//类型
    private String price;
    private String selfMoney;//自付多少
    private String status;//状态 1 待服务
    private String updateDate;
    private String img;
    private String typeStr;//类型
    private String packageId;
    /**
     * An absent rating comes back as "", not "0", so a caller that parses it must handle empty
     * text first.
     */
    private String score;//老人评分
    private String score1;//家属评分

    public int getId() {
        return id;
    }

    public MealOrderDetailBean setId(int id) {
        this.id = id;
        return this;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public MealOrderDetailBean setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public String getUpdateDate() {
        return updateDate == null ? "" : updateDate;
    }

    public MealOrderDetailBean setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public MealOrderDetailBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public MealOrderDetailBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public MealOrderDetailBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getCycle() {
        return cycle == null ? "" : cycle;
    }

    public MealOrderDetailBean setCycle(String cycle) {
        this.cycle = cycle;
        return this;
    }

    public String getMethod() {
        return method == null ? "" : method;
    }

    public MealOrderDetailBean setMethod(String method) {
        this.method = method;
        return this;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public MealOrderDetailBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public MealOrderDetailBean setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getSelfMoney() {
        return selfMoney == null ? "" : selfMoney;
    }

    public MealOrderDetailBean setSelfMoney(String selfMoney) {
        this.selfMoney = selfMoney;
        return this;
    }

    public String getAllowanceMoney() {
        return allowanceMoney == null ? "" : allowanceMoney;
    }

    public MealOrderDetailBean setAllowanceMoney(String allowanceMoney) {
        this.allowanceMoney = allowanceMoney;
        return this;
    }

    /**
     * Returns status unchanged, so the caller receives null instead of "" when the field is unset;
     * a check written as "1".equals(getStatus()) works in both cases.
     */
    public String getStatus() {
        return status ;
    }

    public MealOrderDetailBean setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public MealOrderDetailBean setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getClientId() {
        return clientId == null ? "" : clientId;
    }

    public MealOrderDetailBean setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public String getDeptId() {
        return deptId == null ? "" : deptId;
    }

    public MealOrderDetailBean setDeptId(String deptId) {
        this.deptId = deptId;
        return this;
    }

    public String getPackageId() {
        return packageId == null ? "" : packageId;
    }

    public MealOrderDetailBean setPackageId(String packageId) {
        this.packageId = packageId;
        return this;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public MealOrderDetailBean setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public MealOrderDetailBean setScore(String score) {
        this.score = score;
        return this;
    }

    public String getCommentDate() {
        return commentDate == null ? "" : commentDate;
    }

    public MealOrderDetailBean setCommentDate(String commentDate) {
        this.commentDate = commentDate;
        return this;
    }

    public String getScore1() {
        return score1 == null ? "" : score1;
    }

    public MealOrderDetailBean setScore1(String score1) {
        this.score1 = score1;
        return this;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public MealOrderDetailBean setImg(String img) {
        this.img = img;
        return this;
    }

    public String getTypeStr() {
        return typeStr == null ? "" : typeStr;
    }

    public MealOrderDetailBean setTypeStr(String typeStr) {
        this.typeStr = typeStr;
        return this;
    }
}
