/*
 * Pairs the cleaning list view and presenter with the shared base list contracts and adds no
 * methods of its own.
 */
package com.obrenia.jztuser.manage.clean.list;

import com.zallalio.commonui.base.BaseListContract;

public interface CleanListContract {
    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
