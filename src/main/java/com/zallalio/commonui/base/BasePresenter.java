/*
 * Holds a presenter's view reference and provides Request, a chained builder for network calls.
 * Request runs a Flowable of BaseModel responses on the schedulers from RxSchedulers, binds it to
 * the view's lifecycle and sends the result to the view's tagged callbacks. Failures reach
 * FailBack and, unless turned off, a toast. getDataType and getDataTypeByHTTPError turn a response
 * or an error into the numeric status codes used by list screens.
 */
package com.zallalio.commonui.base;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zallalio.common.base.BaseModel;
import com.zallalio.common.utils.RxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/**
 * @Description: Presenter
 */
public class BasePresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    protected T mView;

    @Override
    public void attachView(T view) {
        // After detachView, mView is null, so code that uses it checks for that first.
        mView = view;
    }

    @Override
    public void detachView() {
        if (mView != null) mView = null;
    }


    /**
     * 网络请求封装，失败时回调并提示错误
     */
    public static class Request<T extends BaseModel, V extends BaseContract.BaseView> {
        /**
         * Request is static, so it holds no presenter reference; the view is passed in explicitly.
         */
        protected V mView;
        /**
         * Passed back in SuccessBack and FailBack, so one view can tell its concurrent requests
         * apart.
         */
        protected int tag;
        protected boolean showHTTPError = true;  //显示网络异常信息
        protected Flowable<T> flowable;


        public Request(V mView) {
            this.mView = mView;
        }

        @SuppressLint("CheckResult")
        public void http() {
            // With no flowable set, http() does nothing. mView must be non-null here, because
            // bindToLife is called on it while composing.
            if (flowable != null) {
                flowable.compose(RxSchedulers.applySchedulers())
                        .compose(mView.bindToLife())
                        .subscribe(
                                new Consumer<T>() {
                                    @Override
                                    public void accept(T model) throws Exception {
                                        if (mView != null) {
                                            // A response counts as success when isSuccess() is
                                            // true or the code is 0. Any other response goes to
                                            // failBack with the server message.
                                            if (model.isSuccess() || model.getCode() == 0) {
                                                mView.SuccessBack(tag, model);
                                            } else {
                                                failBack(model.getMsg());
                                            }
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        if (mView != null) {
                                            failBack(throwable.getMessage());
                                        }
                                    }
                                });
            }
        }

        public Request setmView(V mView) {
            this.mView = mView;
            return this;
        }

        /**
         * Returns 1 for a success with data, 4 for a success with null data, and 0 for a null or
         * failed response. Success here means code 200 or isSuccess(), unlike http(), which
         * accepts code 0.
         */
        public int getDataType(BaseModel baseModel) {
            if (baseModel == null) {
                return 0;//未知异常
            } else if (200 == baseModel.getCode() || baseModel.isSuccess()) {
                if (baseModel.getData() == null) {
                    return 4;//空异常
                } else {
                    return 1;//正常
                }
            } else {
                return 0;//未知异常
            }
        }

        public int getDataTypeByHTTPError(Throwable throwable) {
            if (throwable != null && showHTTPError) {
                ToastUtils.showLong(throwable.getMessage());
            }
            // A connected device yields 3 and a disconnected one yields 2, whatever the throwable
            // was.
            if (NetworkUtils.isConnected()) {
                return 3;//网络异常
            } else {
                return 2;//网络断开异常
            }
        }

        /**
         * The view callback always fires; the short toast appears only when errors are shown and
         * the message is non-empty.
         */
        private void failBack(String msg) {
            mView.FailBack(tag, msg);
            if (showHTTPError && !StringUtils.isEmpty(msg))
                ToastUtils.showShort(msg);
        }

        public Request setTag(int tag) {
            this.tag = tag;
            return this;
        }

        public Request setFlowable(Flowable<? extends T> flowable) {
            // Unchecked cast; the stream is only read, so elements of a subtype of T fit.
            this.flowable = (Flowable<T>) flowable;
            return this;
        }

        public Request setShowHTTPError(boolean showHTTPError) {
            this.showHTTPError = showHTTPError;
            return this;
        }

        /**
         * Does nothing here; ListRequest overrides it to send pages to setData.
         */
        public Request httpList() {
            return this;
        }

    }
}
