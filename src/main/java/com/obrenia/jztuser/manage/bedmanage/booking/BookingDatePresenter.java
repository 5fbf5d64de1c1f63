/*
 * Presenter for the date picker that only hands refresh and loadMore to the base list presenter,
 * with no requests of its own.
 */
package com.obrenia.jztuser.manage.bedmanage.booking;

import com.zallalio.commonui.base.BaseListPresenter;

public class BookingDatePresenter extends BaseListPresenter<BookingDateContract.View> implements BookingDateContract.Presenter {

    public BookingDatePresenter(BookingDateContract.View view) {
        mView = view;
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public boolean loadMore() {
        return super.loadMore();
    }
}
