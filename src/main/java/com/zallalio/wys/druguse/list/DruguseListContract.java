/*
 * Pairs the list screen's presenter and view types under the shared list contract.
 */
package com.zallalio.wys.druguse.list;

import com.zallalio.commonui.base.BaseListContract;

public interface DruguseListContract {

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }

    interface View extends BaseListContract.BaseListView {

    }
}
