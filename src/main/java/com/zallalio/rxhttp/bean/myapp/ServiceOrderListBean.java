/*
 * Binds the list model to ServiceOrderDetailBean items and adds no members.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLListModel;

public class ServiceOrderListBean extends YLListModel<ServiceOrderDetailBean>
{
}
