/*
 * Declares the view and presenter types for the report list screen; neither adds anything to the
 * base list contract types it extends.
 */
package com.zallalio.quota.presentation.list;

import com.zallalio.commonui.base.BaseListContract;

public interface PreSentationListContract {
	interface View extends BaseListContract.BaseListView {
	}
	
	interface Presenter extends BaseListContract.BaseListPresenter<View> {
	}
}
