/*
 * Carries a staff member's name and phone, together with the name and address of their
 * organization, as one YLModel payload. All four fields are Strings whose getters return "" in
 * place of null, and each setter returns the same DataBean so calls can chain.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLModel;

import java.io.Serializable;

public class DeptInfoBean extends YLModel<DeptInfoBean.DataBean> {


    /**
     * Has only String fields, so an instance with nothing set returns "" from every getter.
     */
    public static class DataBean implements Serializable {


        private String userName;//员工姓名
        private String userPhone;//员工手机号
        private String deptName;//机构名称
        private String deptAddress;//机构地址

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public DataBean setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public String getUserPhone() {
            return userPhone == null ? "" : userPhone;
        }

        public DataBean setUserPhone(String userPhone) {
            this.userPhone = userPhone;
            return this;
        }

        public String getDeptName() {
            return deptName == null ? "" : deptName;
        }

        public DataBean setDeptName(String deptName) {
            this.deptName = deptName;
            return this;
        }

        public String getDeptAddress() {
            return deptAddress == null ? "" : deptAddress;
        }

        public DataBean setDeptAddress(String deptAddress) {
            this.deptAddress = deptAddress;
            return this;
        }
    }
}
