/*
 * Describes one service: its name, summary, full content, cover and background images, price,
 * duration, assigned staff member, dictionary type and delete key. Every field is a String and
 * every getter returns "" in place of null, so no getter here ever yields null. Setters return
 * this for chaining, and ServiceListBean uses this class as its element type.
 */
package com.zallalio.rxhttp.bean.myapp;

import java.io.Serializable;

/**
 * Implements Serializable directly instead of extending YLModel, so it serves as a list element
 * rather than a response wrapper.
 */
public class ServiceDetailBean implements Serializable {

    /**
     * id : 本条数据id
     * createDate : 创建时间
     * updateDate : 修改时间
     * name : 服务名称
     * summary : 一句话简介
     * content : 详细的服务内容
     * coverImg : 图片
     * backgroundImg : 背景图
     * price : 价格
     * minute : 时长
     * operaId : 老人服务时的陪护或者是服务人员ID
     * type : 类型（见字典表）
     * deleteKey: 删除凭证
     */
    private String minute;//时间
    private String operaId;
    private String price;//价格
    /**
     * type keeps the raw dictionary code; this class does no lookup to turn it into a name.
     */
    private String type;// 类型数据字典
    /**
     * deleteKey stays a String, so the codes in the note are compared as text, e.g. "2".
     */
    private String deleteKey;// 删除匹配的凭证 1-服务失败2-老人已取消

    /**
     * id is a String here, unlike the int ids of MealOrderDetailBean and MyAccountBean.
     */
    private String id;//ID
    private String createDate;//订单日期
    private String updateDate;
    private String name;//名称
    private String summary;//简介
    private String content;
    private String coverImg;//照片
    private String backgroundImg;


    public String getId() {
        return id == null ? "" : id;
    }

    public ServiceDetailBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public ServiceDetailBean setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public String getUpdateDate() {
        return updateDate == null ? "" : updateDate;
    }

    public ServiceDetailBean setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public ServiceDetailBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public ServiceDetailBean setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public ServiceDetailBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getCoverImg() {
        return coverImg == null ? "" : coverImg;
    }

    public ServiceDetailBean setCoverImg(String coverImg) {
        this.coverImg = coverImg;
        return this;
    }

    public String getBackgroundImg() {
        return backgroundImg == null ? "" : backgroundImg;
    }

    public ServiceDetailBean setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
        return this;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public ServiceDetailBean setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMinute() {
        return minute == null ? "" : minute;
    }

    public ServiceDetailBean setMinute(String minute) {
        this.minute = minute;
        return this;
    }

    public String getOperaId() {
        return operaId == null ? "" : operaId;
    }

    public ServiceDetailBean setOperaId(String operaId) {
        this.operaId = operaId;
        return this;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public ServiceDetailBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getDeleteKey() {
        return deleteKey == null ? "" : deleteKey;
    }

    public ServiceDetailBean setDeleteKey(String deleteKey) {
        this.deleteKey = deleteKey;
        return this;
    }
}
