/*
 * Read-only text holder for one pharmacy row: its title, content, address, phone and cover
 * picture.
 */
package com.obrenia.jztuser.bean;

/**
 * A pharmacy as the pharmacy list shows it; juli is its distance.
 */
public class MedicineBean {
    private String title;
    private String content;
    private String address;
    private String phone;
    private String coverImg;
    /**
     * juli is kept as text, as received; no unit or number format is fixed here.
     */
    private String juli;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getJuli() {
        return juli;
    }
}
