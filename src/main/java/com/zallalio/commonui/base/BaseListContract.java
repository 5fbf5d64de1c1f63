/*
 * Adds paging to the MVP contract: the presenter resets or advances the page, and the view gets
 * each page with a status code.
 */
package com.zallalio.commonui.base;

public interface BaseListContract {

    interface BaseListPresenter<T extends BaseListView> extends BaseContract.BasePresenter<T> {

        void refresh();

        boolean loadMore();

    }

    interface BaseListView extends BaseContract.BaseView {
        public void loadMoreEnd();

        public void setData(int showStyle, Object o, boolean isRefresh);
    }


}
