/*
 * Paging presenter. refresh and loadMore only move a zero-based page counter and the refresh flag.
 * A ListRequest built from this presenter passes each response to setData along with a status
 * code. A successful response recomputes the page count from its total, and a failed load-more
 * steps the counter back so the same page can be retried.
 */
package com.zallalio.commonui.base;

import android.annotation.SuppressLint;

import com.zallalio.common.base.BaseModel;
import com.zallalio.common.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

public abstract class BaseListPresenter<T extends BaseListContract.BaseListView> extends BasePresenter<T>
        implements BaseListContract.BaseListPresenter<T> {

    protected int currPage = 0;
    /**
     * The large starting value lets loadMore advance before the first response sets the real page
     * count.
     */
    protected int totalPage = 10000;

    protected boolean mIsRefresh = true;
    protected int size = 20;


    @Override
    public void refresh() {
        // Only resets state; the subclass issues the request for page 0.
        mIsRefresh = true;
        currPage = 0;
    }

    /**
     * 默认true
     *
     * @return 加载更多前 检测 没有更多的时候引导外层代码不再走请求
     */
    @Override
    public boolean loadMore() {
        mIsRefresh = false;
        // With totalPage 3 (45 items, 20 per page), the counter goes 0, 1, 2. At 2 the check fails
        // and loadMoreEnd is sent, which needs an attached view.
        if (currPage < totalPage - 1) {
            currPage++;
            return true;
        } else {
            mView.loadMoreEnd();
            return false;
        }
    }


    /**
     * An inner class, so its callbacks read and write the enclosing presenter's paging fields.
     */
    public class ListRequest<T extends BaseModel, V extends BaseListContract.BaseListView> extends Request<T, V> {

        public ListRequest(V mView) {
            super(mView);
        }


        @SuppressLint("CheckResult")
        @Override
        public ListRequest httpList() {
            if (flowable != null) {
                flowable.compose(RxSchedulers.applySchedulers())
                        .compose(mView.bindToLife())
                        .subscribe(
                                new Consumer<T>() {
                                    @Override
                                    public void accept(T model) throws Exception {
                                        if (mView != null) {
                                            if (model.isSuccess()) {
                                                // Float division before ceil: a total of 45 with
                                                // size 20 gives 2.25, rounded up to 3. A total of 0
                                                // gives 0 pages, so the next loadMore ends at once.
                                                totalPage = (int) Math.ceil(model.getTotal() * 1f / size);
                                            }
                                            mView.setData(getDataType(model), model, mIsRefresh);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Undoes the failed page advance without going below 0.
                                        // Refreshes keep the counter at 0.
                                        if (!mIsRefresh) {
                                            currPage--;
                                            if (currPage < 0) {
                                                currPage = 0;
                                            }
                                        }
                                        if (mView != null) {
                                            // The status comes from getDataTypeByHTTPError: 3 when
                                            // the network is up, 2 when it is down.
                                            mView.setData(getDataTypeByHTTPError(throwable), null, mIsRefresh);
                                        }


                                    }
                                });
            }
            return this;
        }

        public BasePresenter.Request setmIsRefresh(boolean mIsRefresh) {
            BaseListPresenter.this.mIsRefresh = mIsRefresh;
            return this;
        }
    }

}
