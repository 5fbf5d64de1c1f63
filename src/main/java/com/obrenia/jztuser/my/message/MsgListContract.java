/*
 * Ties the message list's view and presenter to the shared base list contracts, adding nothing of
 * their own.
 */
package com.obrenia.jztuser.my.message;

import com.zallalio.commonui.base.BaseListContract;

public interface MsgListContract {

    interface View extends BaseListContract.BaseListView {
    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {
    }

}
