package com.obrenia.jztuser.bean;

import java.io.Serializable;

/**
 * A cleaning or bathing service as the service list and its detail show it.
 */
public class HelpCleanBean implements Serializable {

    public String id;
    private String name;
    private String summary;
    private String coverImg;
    private String minute;
    private String price;

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getMinute() {
        return minute;
    }

    public String getPrice() {
        return price;
    }
}
