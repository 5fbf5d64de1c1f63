package com.obrenia.jztuser.bean;

import java.io.Serializable;

/**
 * One delivery of a meal order: its meal type, count, status and creation time.
 */
public class InnerBean implements Serializable {
    private String createTime;
    private String status;
    private String times;
    private String type;

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTimes() {
        return times;
    }

    public String getType() {
        return type;
    }
}
