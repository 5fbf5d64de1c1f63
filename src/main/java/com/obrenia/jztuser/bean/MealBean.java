/*
 * Read-only row of a meal order; all values are text, and typeStr is kept beside the raw type.
 */
package com.obrenia.jztuser.bean;

/**
 * A meal order as the meal order list shows it.
 */
public class MealBean {

    /**
     * id is public and has no getter, so callers read the field itself.
     */
    public String id;
    private String orderNo;
    private String type;
    /**
     * typeStr is stored as received; the bean does not derive it from type.
     */
    private String typeStr;
    private String cycle;
    private String img;
    private String createDate;
    private String status;

    public String getOrderNo() {
        return orderNo;
    }

    public String getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getCycle() {
        return cycle;
    }

    public String getImg() {
        return img;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStatus() {
        return status;
    }
}
