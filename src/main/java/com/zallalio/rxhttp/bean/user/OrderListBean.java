package com.zallalio.rxhttp.bean.user;

import com.zallalio.common.base.YLListModel;

/**
 * The user's e-pharmacy orders; each row has the order's fields.
 */
public class OrderListBean extends YLListModel<OrderDetailBean.DataBean> {
}
