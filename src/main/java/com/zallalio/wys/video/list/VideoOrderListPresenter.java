/*
 * Loads pages of the inquiry list for VideoOrderListActivity. refresh and loadMore update the base
 * paging state first, then call getCaseList, which requests the next page with the stored user
 * token.
 */
package com.zallalio.wys.video.list;

import com.blankj.utilcode.util.SPUtils;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.wys.common.ApiWys;

public class VideoOrderListPresenter extends BaseListPresenter<VideoOrderListContract.View> implements VideoOrderListContract.Presenter {

    public VideoOrderListPresenter(VideoOrderListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        // The base method runs first so that the page counter and refresh flag read by getCaseList
        // are already updated.
        super.refresh();
        getCaseList();
    }

    @Override
    public boolean loadMore() {
        boolean isLoadMore = super.loadMore();
        // A request is sent only when the base class allows another page; its result is returned
        // so the caller can tell.
        if (isLoadMore) {
            getCaseList();
        }
        return isLoadMore;
    }

    private void getCaseList() {
        new ListRequest<>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(ApiWys.class)
                        .getInternetInquiryList(currPage + 1, SPUtils.getInstance("JztUser").getString("token")))
                .setShowHTTPError(true)
                .httpList();
    }
}
