/*
 * Holds one activity record as mutable fields with setters that return the same bean, so calls can
 * be chained. Every String getter turns a null field into an empty string, so callers can
 * concatenate or compare the text without a null check. getStatus returns the raw int, which is 0
 * when it was never set. ActiveInfoBean.DataBean carries one of these beans, and ActiveListBean
 * uses it as its element type.
 */
package com.zallalio.rxhttp.bean.myapp;

import java.io.Serializable;

public class ActiveDetailBean implements Serializable {

    /**
     * Unlike the String fields, status has no null state: an unset value reads as 0, so an unset
     * status looks the same as a status of 0.
     */
    private int status;
    private String id;
    private String img;
    private String name;
    private String address;
    private String deptId;
    private String content;

    private String type;
    private String url;
    /**
     * isFinsh is kept as text, like the other fields, and is never interpreted inside this class,
     * so callers compare its content themselves.
     */
    private String isFinsh;
    /**
     * The four time fields hold text as given, with no parsing and no check that a start comes
     * before its end.
     */
    private String activiceStartTime;
    private String activiceEndTime;
    private String gameStartTime;
    private String gameEndTime;


    public String getId() {
        // Example: with no setId call, or after setId(null), getId() returns "" rather than null.
        // The same rule holds for every String getter in this class.
        return id == null ? "" : id;
    }

    /**
     * Stores the argument as is, null included, and returns this, e.g. new
     * ActiveDetailBean().setId("1").setName("a"). A null only becomes "" when it is read back.
     */
    public ActiveDetailBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public ActiveDetailBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public ActiveDetailBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public ActiveDetailBean setImg(String img) {
        this.img = img;
        return this;
    }

    public int getStatus() {
        // Returns 0 for a bean whose status was never set, with no separate marker for unset.
        return status;
    }

    public ActiveDetailBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public ActiveDetailBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getDeptId() {
        return deptId == null ? "" : deptId;
    }

    public ActiveDetailBean setDeptId(String deptId) {
        this.deptId = deptId;
        return this;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public ActiveDetailBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public ActiveDetailBean setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getIsFinsh() {
        return isFinsh == null ? "" : isFinsh;
    }

    public ActiveDetailBean setIsFinsh(String isFinsh) {
        this.isFinsh = isFinsh;
        return this;
    }

    public String getActiviceStartTime() {
        return activiceStartTime == null ? "" : activiceStartTime;
    }

    public ActiveDetailBean setActiviceStartTime(String activiceStartTime) {
        this.activiceStartTime = activiceStartTime;
        return this;
    }

    public String getActiviceEndTime() {
        return activiceEndTime == null ? "" : activiceEndTime;
    }

    public ActiveDetailBean setActiviceEndTime(String activiceEndTime) {
        this.activiceEndTime = activiceEndTime;
        return this;
    }

    public String getGameStartTime() {
        return gameStartTime == null ? "" : gameStartTime;
    }

    public ActiveDetailBean setGameStartTime(String gameStartTime) {
        this.gameStartTime = gameStartTime;
        return this;
    }

    public String getGameEndTime() {
        return gameEndTime == null ? "" : gameEndTime;
    }

    public ActiveDetailBean setGameEndTime(String gameEndTime) {
        this.gameEndTime = gameEndTime;
        return this;
    }
}
