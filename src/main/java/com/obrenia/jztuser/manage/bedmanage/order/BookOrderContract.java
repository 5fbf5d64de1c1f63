/*
 * Pairs the booking screen's view and presenter roles and adds nothing to the base list contracts.
 */
package com.obrenia.jztuser.manage.bedmanage.order;

import com.zallalio.commonui.base.BaseListContract;

public interface BookOrderContract {

    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<BookOrderContract.View> {

    }
}
