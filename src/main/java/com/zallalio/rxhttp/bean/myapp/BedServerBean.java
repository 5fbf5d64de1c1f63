/*
 * Models a response whose payload is a list of service entries. Each entry is a DataBean holding
 * an id, name, price, description, state, department id, reserveAttr and create and update times,
 * all as text. Every getter maps a null field to "", and every setter stores its argument as is
 * and returns the same DataBean for chaining.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLModel;

import java.io.Serializable;
import java.util.List;

/**
 * The payload is a List of the nested DataBean, not a single entry.
 */
public class BedServerBean extends YLModel<List<BedServerBean.DataBean>>{

    public static class DataBean implements Serializable{
        private String createTime;
        private String deptId;
        private String id;
        private String name;
        /**
         * The price is text, so a "" from getPrice, meaning unset, must be handled before any
         * numeric parsing.
         */
        private String price;
        private String serveDescribe;
        /**
         * state is kept as text, and an unset state reads as "" rather than null, so equals
         * comparisons on it cannot throw.
         */
        private String state;
        private String updateTime;
        private String reserveAttr;

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public DataBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getDeptId() {
            return deptId == null ? "" : deptId;
        }

        public DataBean setDeptId(String deptId) {
            this.deptId = deptId;
            return this;
        }

        public String getId() {
            // Example: setId(null) followed by getId() yields "", so a check for a missing id
            // should use isEmpty rather than a null test.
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

        public String getPrice() {
            return price == null ? "" : price;
        }

        public DataBean setPrice(String price) {
            this.price = price;
            return this;
        }

        public String getServeDescribe() {
            return serveDescribe == null ? "" : serveDescribe;
        }

        public DataBean setServeDescribe(String serveDescribe) {
            this.serveDescribe = serveDescribe;
            return this;
        }

        public String getState() {
            return state == null ? "" : state;
        }

        public DataBean setState(String state) {
            this.state = state;
            return this;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public DataBean setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        public String getReserveAttr() {
            return reserveAttr == null ? "" : reserveAttr;
        }

        public DataBean setReserveAttr(String reserveAttr) {
            this.reserveAttr = reserveAttr;
            return this;
        }
    }
}
