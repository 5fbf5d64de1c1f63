/*
 * Typed list model whose elements are InpuiryOrderDetailBean inquiry and doctor pairs.
 */
package com.zallalio.rxhttp.bean.wys;

import com.zallalio.common.base.YLListModel;

public class InquiryOrderListBean extends YLListModel<InpuiryOrderDetailBean> {
}
