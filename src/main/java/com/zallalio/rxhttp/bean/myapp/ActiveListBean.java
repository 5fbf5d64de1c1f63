/*
 * Binds YLListModel's type argument to ActiveDetailBean and adds no members.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLListModel;

public class ActiveListBean extends YLListModel<ActiveDetailBean> {

}
