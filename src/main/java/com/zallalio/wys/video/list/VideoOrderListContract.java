/*
 * Groups the order list's view and presenter interfaces; neither adds anything to the base list
 * contracts.
 */
package com.zallalio.wys.video.list;

import com.zallalio.commonui.base.BaseListContract;

public interface VideoOrderListContract {

    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
