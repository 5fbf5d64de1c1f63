/*
 * Keeps the inherited refresh and load more behavior and adds a single request that fetches the
 * user's paid reports. getReport reads the saved token from a named shared preferences file and
 * calls the report endpoint of the Retrofit API interface with it. The request is sent with tag 0,
 * and its outcome reaches the view's SuccessBack or FailBack callback.
 */
package com.zallalio.quota.presentation.list;

import com.blankj.utilcode.util.SPUtils;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.quota.common.ApiHealthRecond;
import com.zallalio.rxhttp.http.ViseHttp;

public class PreSentationListPresenter extends BaseListPresenter<PreSentationListContract.View> implements PreSentationListContract.Presenter {
	
	public PreSentationListPresenter(PreSentationListContract.View mView) {
		this.mView = mView;
	}

	/**
	 * Both overrides only delegate to the base list presenter.
	 */
	@Override
	public void refresh() {
		super.refresh();
	}

	@Override
	public boolean loadMore() {
		return super.loadMore();
	}

	public void getReport(){
		// Tag 0 is the value the view's callbacks receive for this request, and setShowHTTPError
		// asks the base request to report HTTP errors.
		new BasePresenter.Request<>(mView)
				.setFlowable(ViseHttp.RETROFIT().create(ApiHealthRecond.class).getReport(SPUtils.getInstance("JztUser").getString("token")))
				.setTag(0)
				.setShowHTTPError(true)
				.http();
	}
}
