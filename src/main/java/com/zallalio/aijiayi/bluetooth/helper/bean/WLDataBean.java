/*
 * Holds an int type and two parallel-named string arrays. The arrays are stored and returned by
 * reference, so changes made through a returned array show in the bean.
 */
package com.zallalio.aijiayi.bluetooth.helper.bean;

public class WLDataBean {

    private int type;
    private String[] zb;
    private String[] zbValue;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String[] getZb() {
        return zb;
    }

    public void setZb(String[] zb) {
        this.zb = zb;
    }

    public String[] getZbValue() {
        return zbValue;
    }

    public void setZbValue(String[] zbValue) {
        this.zbValue = zbValue;
    }
}
