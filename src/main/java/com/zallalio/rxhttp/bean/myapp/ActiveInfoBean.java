/*
 * Wraps a single ActiveDetailBean in a DataBean used as YLModel's type argument. getActivity
 * returns null, not an empty bean, when nothing was set.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLModel;

import java.io.Serializable;

public class ActiveInfoBean extends YLModel<ActiveInfoBean.DataBean> {

    public static class DataBean implements Serializable {
        private ActiveDetailBean activity;

        public ActiveDetailBean getActivity() {
            return activity;
        }

        public DataBean setActivity(ActiveDetailBean activity) {
            this.activity = activity;
            return this;
        }
    }
}
