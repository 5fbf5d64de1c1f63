/*
 * Loads the case list for the user whose id is stored under "id" in the JztUser store, in one
 * unpaged request whose result goes back to the view.
 */
package com.zallalio.wys.mycase.list;

import com.blankj.utilcode.util.SPUtils;
import com.zallalio.commonui.base.BaseListContract;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.wys.common.ApiWys;

/**
 * 电子病历列表，不分页
 */
public class CaseListPresenter extends BaseListPresenter<BaseListContract.BaseListView> {

    public CaseListPresenter(BaseListContract.BaseListView mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        // The inherited refresh runs first, and the request then carries mIsRefresh as it stands
        // after that call.
        super.refresh();
        new ListRequest<>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(ApiWys.class)
                        .getCaseList(SPUtils.getInstance("JztUser").getString("id")))
                .setShowHTTPError(true)
                .httpList();
    }
}
