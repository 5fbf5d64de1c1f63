/*
 * Declares the MVP contract: presenters attach and detach a view, and views get tagged success and
 * failure callbacks plus a lifecycle transformer for Rx streams.
 */
package com.zallalio.commonui.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseContract {
    interface BasePresenter<T extends BaseView> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {
        void showLoading();

        void hideLoading();

       void SuccessBack(int tag, Object object);

        void FailBack(int tag, String msg);

        <T> LifecycleTransformer<T> bindToLife();
    }

}
