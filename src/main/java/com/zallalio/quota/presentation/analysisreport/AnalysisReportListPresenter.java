/*
 * Loads pages of analysis reports, and a link for adding a report, using the token stored in the
 * JztUser preferences. refresh and loadMore let the parent run first, and loadMore requests a page
 * only when the parent reports more.
 */
package com.zallalio.quota.presentation.analysisreport;

import com.blankj.utilcode.util.SPUtils;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.quota.common.ApiHealthRecond;
import com.zallalio.rxhttp.http.ViseHttp;

public class AnalysisReportListPresenter extends BaseListPresenter<AnalysisReportListContract.View> implements AnalysisReportListContract.Presenter {

    /**
     * Sent as the first argument of the report list call; the screen passes its num extra here.
     */
    private String id;


    public AnalysisReportListPresenter(AnalysisReportListContract.View mView, String id) {
        this.mView = mView;
        this.id = id;
    }

    @Override
    public void refresh() {
        // The parent runs first, so any paging state it changes is in place when getReportList
        // reads currPage and mIsRefresh.
        super.refresh();
        getReportList();
    }

    @Override
    public boolean loadMore() {
        boolean hasMore = super.loadMore();
        if (hasMore) {
            getReportList();
        }
        return hasMore;
    }

    /**
     * 获取分析报告列表
     */
    public void getReportList() {
        new ListRequest<>(mView).setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(ApiHealthRecond.class)
                        .getReportList(id, currPage, size, SPUtils.getInstance("JztUser").getString("token")))
                .setTag(0)
                .setShowHTTPError(true)
                .httpList();
    }


    /**
     * 获取完善报告链接
     */
    public void getPerfectReportUrl() {
        // Sent as a single, non-paged request with tag 0, the same tag the list request uses.
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(ApiHealthRecond.class)
                        .getPerfectReportUrl(SPUtils.getInstance("JztUser").getString("token")))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

}
