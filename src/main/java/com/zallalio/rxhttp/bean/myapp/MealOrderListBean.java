/*
 * Binds YLListModel to MealOrderDetailBean as the element type of an order list.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLListModel;

public class MealOrderListBean extends YLListModel<MealOrderDetailBean> {



}
