package com.obrenia.jztuser.bean;

import com.zallalio.common.base.YLModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of login/newLogin: state "2" means several accounts share the phone that was typed, and
 * userList holds them for the picker; otherwise userList holds the one account logged in.
 */
public class LoginBean extends YLModel<LoginBean.DataBean> {

    public static class DataBean implements Serializable {

        private String state;
        private List<ClientBean> userList;

        public String getState() {
            return state;
        }

        public List<ClientBean> getUserList() {
            return userList;
        }
    }
}
