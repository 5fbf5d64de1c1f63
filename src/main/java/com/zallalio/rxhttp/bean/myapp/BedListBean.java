/*
 * Reuses BedOrderDetailBean.DataBean as YLListModel's element type and adds nothing.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLListModel;

public class BedListBean extends YLListModel<BedOrderDetailBean.DataBean> {
}
