/*
 * Names the list view and list presenter types the account screens use, and adds no members to the
 * list bases.
 */
package com.obrenia.jztuser.my.account;

import com.zallalio.commonui.base.BaseListContract;

public interface MyAccountContract {

    interface View extends BaseListContract.BaseListView {
    }

    interface Presenter extends BaseListContract.BaseListPresenter<MyAccountContract.View> {

    }

}
