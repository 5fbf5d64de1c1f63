/*
 * Binds the meal order list view and presenter to the shared base list contracts and adds no
 * methods.
 */
package com.obrenia.jztuser.manage.meals.orderlist;

import com.zallalio.commonui.base.BaseListContract;

public interface OrderMealsContract {
    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
