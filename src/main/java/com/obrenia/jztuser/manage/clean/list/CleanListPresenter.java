/*
 * Keeps the view it is given and passes refresh and loadMore straight to the base list presenter,
 * without sending any request of its own.
 */
package com.obrenia.jztuser.manage.clean.list;

import com.zallalio.commonui.base.BaseListPresenter;

public class CleanListPresenter extends BaseListPresenter<CleanListContract.View> implements CleanListContract.Presenter {

    public CleanListPresenter(CleanListContract.View tView) {
        mView = tView;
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
