/*
 * Presenter for the web screen that only stores its view in the inherited mView field and adds no
 * behaviour of its own.
 */
package com.zallalio.quota.presentation.web;

import com.zallalio.commonui.base.BasePresenter;

public class PresentationWebPresenter extends BasePresenter<PresentationWebContract.View> implements PresentationWebContract.Presenter {
    public PresentationWebPresenter(PresentationWebContract.View view) {
        mView = view;
    }
}
