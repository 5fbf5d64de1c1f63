package com.obrenia.jztuser.bean;

/**
 * One remembered account and its password, kept in the "user_pwd" list for switching accounts.
 */
public class LoginUserBean {

    private String account;
    private String password;
    private String id;
    private String phone;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
