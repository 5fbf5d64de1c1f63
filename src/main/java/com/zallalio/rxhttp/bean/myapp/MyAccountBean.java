/*
 * Holds one account ledger entry, either a consumption or a recharge, with its amount, the
 * resulting balance, the order and its client, and the extra fields a package recharge fills in.
 * Most fields are Strings whose getters return "" for null, so a missing remarks, number or
 * commodityName reads as empty text. id and imgType are ints and read 0 when unset. Setters return
 * this for chaining, and MyAccountListBean wraps a list of these entries.
 */
package com.zallalio.rxhttp.bean.myapp;

import java.io.Serializable;

public class MyAccountBean implements Serializable
{


    /**
     * balance : 0.00
     * clientId : 1
     * content : 系统充值
     * id : 82
     * money : 0.01
     * remarks:""//充值套餐（该字段不为空为精准套餐充值，带有这个字段会陪护卡充值比例）
     * number:""//充值时长（只有精准卡充值才有这个数字）
     * commodityName:""//充值商品名称（同上）
     * rechargeReason:""//服务类型（0-长护险 1-康复开机 2-陪护卡充值（同上） 3-长租充值）
     * type: //充值类型，-1-0为消费，1-5为充值（新增精准卡充值）
     * imgType ：//1精准套餐，2长护险，3 长租
     */

    private String balance;//自己余额
    private String clientId;//个人Id
    private String content;//备注
    private String createDate;//时间
    private int id;
    /**
     * money and balance stay as text such as "0.01" and "0.00"; nothing here adds money to balance
     * or checks that the two agree.
     */
    private String money;//金额
    private String orderNo;
    /**
     * type is a String even though the note above gives numeric ranges, so classifying an entry
     * means parsing it first: "-1" or "0" falls in the consumption range, and "3" in the recharge
     * range.
     */
    private String type;//类型
    private String updateDate;
    private String serviceType;
    private String userId;//订单的clientID
    private String userName;//订单的客户名
    /**
     * By the note above, an empty remarks marks an ordinary entry; since getRemarks returns "" for
     * both null and empty, getRemarks().isEmpty() covers both cases.
     */
    private String remarks;//充值套餐（该字段不为空为精准套餐充值，带有这个字段会陪护卡充值比例）
    private String number;//充值时长（只有精准卡充值才有这个数字）
    private String commodityName;//充值商品名称（同上）
    /**
     * rechargeReason is stored as text, so a code such as 2 is held as the string "2".
     */
    private String rechargeReason;//充值原因
    /**
     * createTime and createDate are separate fields filled independently; neither getter falls
     * back to the other.
     */
    private String createTime;//修改时间
    /**
     * An unset imgType reads 0, which is none of the values 1 to 3 listed above, so 0 means no
     * value was provided.
     */
    private int imgType;//显示什么图片

    public int getId() {
        return id;
    }

    public MyAccountBean setId(int id) {
        this.id = id;
        return this;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public MyAccountBean setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public String getUpdateDate() {
        return updateDate == null ? "" : updateDate;
    }

    public MyAccountBean setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public MyAccountBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public MyAccountBean setMoney(String money) {
        this.money = money;
        return this;
    }

    public String getClientId() {
        return clientId == null ? "" : clientId;
    }

    public MyAccountBean setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public MyAccountBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getServiceType() {
        return serviceType == null ? "" : serviceType;
    }

    public MyAccountBean setServiceType(String serviceType) {
        this.serviceType = serviceType;
        return this;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public MyAccountBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public MyAccountBean setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getBalance() {
        return balance == null ? "" : balance;
    }

    public MyAccountBean setBalance(String balance) {
        this.balance = balance;
        return this;
    }

    public int getImgType() {
        return imgType;
    }

    public MyAccountBean setImgType(int imgType) {
        this.imgType = imgType;
        return this;
    }

    public String getNumber() {
        return number == null ? "" : number;
    }

    public MyAccountBean setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public MyAccountBean setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public MyAccountBean setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    public String getCommodityName() {
        return commodityName == null ? "" : commodityName;
    }

    public MyAccountBean setCommodityName(String commodityName) {
        this.commodityName = commodityName;
        return this;
    }

    public String getRechargeReason() {
        return rechargeReason == null ? "" : rechargeReason;
    }

    public MyAccountBean setRechargeReason(String rechargeReason) {
        this.rechargeReason = rechargeReason;
        return this;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public MyAccountBean setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }
}
