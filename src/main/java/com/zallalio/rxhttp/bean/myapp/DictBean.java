/*
 * Describes dictionary entries delivered as a list inside a YLModel, each entry holding a code, an
 * id, a display name, a number and a parent id. The String getters return "" for null, so an
 * absent tips or version, shown as null in the sample above, comes back as empty text. num is an
 * int and reads 0 when unset. Setters return the same entry for chaining.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLModel;

import java.io.Serializable;
import java.util.List;

/**
 * The payload is a List of DataBean, so one response carries many entries rather than one.
 */
public class DictBean extends YLModel<List<DictBean.DataBean>>
{


    public static class DataBean implements Serializable
    {
        /**
         * code : mechanism_type
         * id : 111e7541-7bc9-11ed-bb5e-00163e0ef960
         * name : 养老院
         * num : 1
         * pid : -1
         * tips : null
         * version : null
         */

        private String code;
        private String id;
        private String name;
        private int num;
        /**
         * pid is text, so the sample value "-1" is compared as a string, not as a number.
         */
        private String pid;
        private String tips;
        private String version;

        public String getCode() {
            return code == null ? "" : code;
        }

        public DataBean setCode(String code) {
            this.code = code;
            return this;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public DataBean setName(String name) {
            this.name = name;
            return this;
        }

        public int getNum() {
            return num;
        }

        public DataBean setNum(int num) {
            this.num = num;
            return this;
        }

        public String getPid() {
            return pid == null ? "" : pid;
        }

        public DataBean setPid(String pid) {
            this.pid = pid;
            return this;
        }

        public String getTips() {
            return tips == null ? "" : tips;
        }

        public DataBean setTips(String tips) {
            this.tips = tips;
            return this;
        }

        public String getVersion() {
            return version == null ? "" : version;
        }

        public DataBean setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
