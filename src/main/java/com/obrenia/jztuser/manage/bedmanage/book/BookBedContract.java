/*
 * Pairs the booking list view and presenter interfaces, adding nothing to the base list contract.
 */
package com.obrenia.jztuser.manage.bedmanage.book;

import com.zallalio.commonui.base.BaseListContract;

public interface BookBedContract {

    interface View extends BaseListContract.BaseListView {
    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {
    }
}
