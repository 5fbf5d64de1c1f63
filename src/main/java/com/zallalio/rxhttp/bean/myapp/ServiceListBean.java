/*
 * Binds YLListModel to ServiceDetailBean as the element type of a service list.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLListModel;

public class ServiceListBean extends YLListModel<ServiceDetailBean> {



}
