/*
 * Stores the given view in the inherited mView field and defines no requests of its own, so it
 * only satisfies the screen's presenter type.
 */
package com.zallalio.quota.presentation.introduce;

import com.zallalio.commonui.base.BasePresenter;

public class PresentationIntroducePresenter  extends BasePresenter<PresentationIntroduceContract.View> implements PresentationIntroduceContract.Presenter{
    public PresentationIntroducePresenter(PresentationIntroduceContract.View mView) {
        this.mView = mView;
    }
}
