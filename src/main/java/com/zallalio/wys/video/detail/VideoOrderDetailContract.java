/*
 * Declares the MVP contract for the order detail screen; neither View nor Presenter adds members
 * to its base type.
 */
package com.zallalio.wys.video.detail;

import com.zallalio.commonui.base.BaseContract;

/**
 * Desc  : 视频问诊订单详情
 */
public interface VideoOrderDetailContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
