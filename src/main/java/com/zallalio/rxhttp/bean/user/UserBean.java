/*
 * Holds the token sent back by automatic login, nested as data, then client, then token; Gson
 * fills the private fields by name.
 */
package com.zallalio.rxhttp.bean.user;

import com.zallalio.common.base.YLModel;

import java.io.Serializable;

/**
 * Reply of the automatic login: the client with its new token.
 */
public class UserBean extends YLModel<UserBean.DataBean> {

    public static class DataBean implements Serializable {
        private ClientBean client;

        public ClientBean getClient() {
            return client;
        }

        public static class ClientBean implements Serializable {
            private String token;

            public String getToken() {
                // Null becomes empty text, so this never returns null.
                return token == null ? "" : token;
            }
        }
    }
}
