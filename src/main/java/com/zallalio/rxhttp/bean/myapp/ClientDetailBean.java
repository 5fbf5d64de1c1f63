/*
 * Holds one client's profile as the payload of a YLModel response, with DataBean carrying the
 * fields. Each String getter turns a null field into "", so display code never receives null from
 * them, while the int getters return 0 for a field that was never set. Every setter returns the
 * same DataBean, so callers can chain updates such as setName(n).setPhone(p) on one instance.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLModel;

import java.io.Serializable;

/**
 * The type argument makes the payload of this YLModel a single DataBean, not a list.
 */
public class ClientDetailBean extends YLModel<ClientDetailBean.DataBean>
{

    /**
     * Implements Serializable so a whole profile can go through Java serialization; every field is
     * a String or an int, which need no extra handling for that.
     */
    public static class DataBean implements Serializable
    {

        /**
         * subsidized : 0 补贴   0：0   1：100  2：200  3：300  4：500
         */

        private int age;//年龄
        /**
         * The balance is kept as text, so a value like "0.00" keeps its two decimal places;
         * nothing in this class parses or rounds it.
         */
        private String balance;//账号余额
        private String createDate;//创建时间
        private int deptId;
        private String name;//姓名
        private String account;//客户账号
        private String phone;//手机号
        private String address;//地址
        private String tel;//固话
        private String password;//登录密码
        private String headImg;//头像
        private String idCard;//身份证号
        /**
         * The documented code 0 for unknown is also the default of an unset int, so a sex that was
         * never provided reads as unknown.
         */
        private int sex;//性别：0：未知   1：女    2：男
        private String birthday;//出生日期
        private String qrCode;//二维码
        private String pushId;
        /**
         * Stores the subsidy code, not the amount: with code 3, getSubsidized returns 3, and
         * nothing in this class turns it into 300 by the mapping above.
         */
        private int subsidized;//补贴
        private String klb;
        private int status;//状态
        private int id;//用户标识
        private int source;
        private String updateDate;


        /**
         * id is an int, so an unset id reads as 0 and cannot be told apart from a real id of 0.
         */
        public int getId() {
            return id;
        }

        public DataBean setId(int id) {
            this.id = id;
            return this;
        }

        public String getCreateDate() {
            // A null createDate yields "", so a caller can call length() or concatenate the result
            // without a NullPointerException.
            return createDate == null ? "" : createDate;
        }

        public DataBean setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public String getUpdateDate() {
            return updateDate == null ? "" : updateDate;
        }

        public DataBean setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
            return this;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public DataBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getAccount() {
            return account == null ? "" : account;
        }

        public DataBean setAccount(String account) {
            this.account = account;
            return this;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public DataBean setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getTel() {
            return tel == null ? "" : tel;
        }

        public DataBean setTel(String tel) {
            this.tel = tel;
            return this;
        }

        public String getPassword() {
            return password == null ? "" : password;
        }

        public DataBean setPassword(String password) {
            this.password = password;
            return this;
        }

        public String getHeadImg() {
            return headImg == null ? "" : headImg;
        }

        public DataBean setHeadImg(String headImg) {
            this.headImg = headImg;
            return this;
        }

        public String getIdCard() {
            return idCard == null ? "" : idCard;
        }

        public DataBean setIdCard(String idCard) {
            this.idCard = idCard;
            return this;
        }

        public int getSex() {
            return sex;
        }

        public DataBean setSex(int sex) {
            this.sex = sex;
            return this;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public DataBean setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getBirthday() {
            return birthday == null ? "" : birthday;
        }

        public DataBean setBirthday(String birthday) {
            this.birthday = birthday;
            return this;
        }

        /**
         * age is stored on its own and is not computed from birthday, so setting one leaves the
         * other unchanged.
         */
        public int getAge() {
            return age;
        }

        public DataBean setAge(int age) {
            this.age = age;
            return this;
        }

        public String getBalance() {
            return balance == null ? "" : balance;
        }

        public DataBean setBalance(String balance) {
            this.balance = balance;
            return this;
        }

        public int getSubsidized() {
            return subsidized;
        }

        public DataBean setSubsidized(int subsidized) {
            this.subsidized = subsidized;
            return this;
        }

        public int getStatus() {
            return status;
        }

        public DataBean setStatus(int status) {
            this.status = status;
            return this;
        }

        public String getQrCode() {
            return qrCode == null ? "" : qrCode;
        }

        public DataBean setQrCode(String qrCode) {
            this.qrCode = qrCode;
            return this;
        }

        public int getDeptId() {
            return deptId;
        }

        public DataBean setDeptId(int deptId) {
            this.deptId = deptId;
            return this;
        }

        public String getPushId() {
            return pushId == null ? "" : pushId;
        }

        public DataBean setPushId(String pushId) {
            this.pushId = pushId;
            return this;
        }

        public int getSource() {
            return source;
        }

        public DataBean setSource(int source) {
            this.source = source;
            return this;
        }

        public String getKlb() {
            return klb == null ? "" : klb;
        }

        public DataBean setKlb(String klb) {
            this.klb = klb;
            return this;
        }
    }
}
