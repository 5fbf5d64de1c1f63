/*
 * Loads a person's paged measurement history for one measurement type and hands the results to the
 * list view. The type and id are fixed in the constructor, and the start and end times are set
 * through chained setters. refresh and loadMore first let the inherited paging logic run, then
 * send the request with the stored time range. Each request carries the type as its tag.
 */
package com.zallalio.quota.history;

import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.quota.bean.BloodOxygenBean;
import com.zallalio.quota.bean.BloodPressureBean;
import com.zallalio.quota.bean.BloodSugarBean;
import com.zallalio.quota.bean.HeartRateBean;
import com.zallalio.quota.bean.TemperatureBean;
import com.zallalio.quota.bean.WeightBean;
import com.zallalio.quota.common.ApiHealthRecond;
import com.zallalio.rxhttp.http.ViseHttp;

public class HealthHistoryPresenter extends BaseListPresenter<HealthHistoryContract.View> implements HealthHistoryContract.Presenter {


    /**
     * Type code 1 to 6 that picks which history endpoint is called.
     */
    private int type;
    /**
     * Stored time range used by refresh and loadMore; either bound may be null if its setter was
     * never called.
     */
    private String idCard, measureTime_E, measureTime_S;

    public HealthHistoryPresenter(HealthHistoryContract.View view, int type, String idCard) {
        this.mView = view;
        // Starts in refresh mode, so the first request replaces the list rather than appending to
        // it.
        this.mIsRefresh = true;
        this.type = type;
        this.idCard = idCard;
    }

    /**
     * 设置结束时间
     *
     * @param measureTime_E
     */
    public HealthHistoryPresenter setMeasureTime_E(String measureTime_E) {
        this.measureTime_E = measureTime_E;
        // Returns this so both bounds can be set in one chained expression before refresh.
        return this;
    }

    /**
     * 设置开始时间
     *
     * @param measureTime_S
     */
    public HealthHistoryPresenter setMeasureTime_S(String measureTime_S) {
        this.measureTime_S = measureTime_S;
        return this;
    }

    @Override
    public void refresh() {
        // The inherited refresh runs before the request, which then reads the inherited currPage
        // and mIsRefresh.
        super.refresh();
        getHistorylist(measureTime_S, measureTime_E);
    }

    @Override
    public boolean loadMore() {
        // A request is sent only when the inherited loadMore reports that another page may be
        // loaded; its result is returned unchanged.
        boolean successLoad = super.loadMore();
        if (successLoad) {
            getHistorylist(measureTime_S, measureTime_E);
        }
        return successLoad;
    }


    /***
     * 历史记录
     *
     * @param measureTime_S 开始时间
     * @param measureTime_E 结束时间
     */
    public void getHistorylist(String measureTime_S, String measureTime_E) {
        // Every case passes the current page and page size as strings, with the end time before
        // the start time, sets the tag to the type and asks for HTTP errors to be shown. A type
        // outside 1 to 6 sends nothing. The parameters shadow the stored range, so callers may
        // pass a different one.
        switch (type) {
            case 1:
                new ListRequest<>(mView).setmIsRefresh(mIsRefresh)
                        .setFlowable(ViseHttp.RETROFIT().create(ApiHealthRecond.class)
                                .getUserBloodPressureHistory(idCard, String.valueOf(currPage), String.valueOf(size), measureTime_E, measureTime_S))
                        .setTag(1).setShowHTTPError(true).httpList();
                break;
            case 2:
                new ListRequest<>(mView).setmIsRefresh(mIsRefresh)
                        .setFlowable(ViseHttp.RETROFIT().create(ApiHealthRecond.class)
                                .getUserBloodSugarHistory(idCard, String.valueOf(currPage), String.valueOf(size), measureTime_E, measureTime_S))
                        .setTag(2).setShowHTTPError(true).httpList();
                break;
            case 3:
                new ListRequest<>(mView).setmIsRefresh(mIsRefresh)
                        .setFlowable(ViseHttp.RETROFIT().create(ApiHealthRecond.class)
                                .getUserBloodOxygenHistory(idCard, String.valueOf(currPage), String.valueOf(size), measureTime_E, measureTime_S))
                        .setTag(3).setShowHTTPError(true).httpList();
                break;
            case 4:
                new ListRequest<>(mView).setmIsRefresh(mIsRefresh)
                        .setFlowable(ViseHttp.RETROFIT().create(ApiHealthRecond.class)
                                .getUserTemperatureHistory(idCard, String.valueOf(currPage), String.valueOf(size), measureTime_E, measureTime_S))
                        .setTag(4).setShowHTTPError(true).httpList();
                break;
            case 5:
                new ListRequest<>(mView).setmIsRefresh(mIsRefresh)
                        .setFlowable(ViseHttp.RETROFIT().create(ApiHealthRecond.class)
                                .getUserHeartRateHistory(idCard, String.valueOf(currPage), String.valueOf(size), measureTime_E, measureTime_S))
                        .setTag(5).setShowHTTPError(true).httpList();
                break;
            case 6:
                new ListRequest<>(mView).setmIsRefresh(mIsRefresh)
                        .setFlowable(ViseHttp.RETROFIT().create(ApiHealthRecond.class)
                                .getUserWeightHistory(idCard, String.valueOf(currPage), String.valueOf(size), measureTime_E, measureTime_S))
                        .setTag(6).setShowHTTPError(true).httpList();
                break;

        }
    }
}
