/*
 * Builds its adapter from type, then lets the presenter load pages. It refreshes on start, on
 * pull-down and on reload clicks, and loads more on pull-up. Each answer reaches setData. setData
 * unwraps the rows and gives them to the adapter for month grouping, then passes them to
 * setLoadDataResult with the status and the refresh flag.
 */
package com.zallalio.quota.history;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zallalio.common.base.BaseModel;
import com.zallalio.commonui.base.SmartListActivity;
import com.zallalio.quota.R;
import com.zallalio.quota.bean.BaseHealthInfo;

import java.util.List;

/**
 * 历史记录: every reading of one indicator ("type" 1 to 6), newest first, a page at a time, grouped
 * under their month.
 */
@Route(path = "/healthrecond/health_history")
public class HealthHistoryActivity extends SmartListActivity<HealthHistoryPresenter, HealthHistoryAdapter> implements HealthHistoryContract.View {

    private int type;
    private String idCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_history;
    }

    @Override
    protected void initParam() {
        type = getIntent().getIntExtra("type", 1);
        idCard = getIntent().getStringExtra("idCard");
    }

    @Override
    protected void initView() {
        // The adapter must exist before the base class sets up the list.
        adapter = new HealthHistoryAdapter(type);
        super.initView();
        setToolbarTitle(BaseHealthInfo.getName(type) + "历史记录");
        setTitleBarType(1);
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            // refreshLayout can be null, in which case no pull gestures are wired.
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }
    }

    @Override
    protected void initPresenter() {
        // The presenter gets type and idCard, and the first page is asked for at once.
        mPresenter = new HealthHistoryPresenter(this, type, idCard);
        mPresenter.refresh();
    }

    @Override
    public void setData(int status, Object data, boolean isRefresh) {
        // A null answer yields null rows, which still go to setLoadDataResult with the status.
        List<BaseHealthInfo> rows = data == null ? null : ((BaseModel<List<BaseHealthInfo>>) data).getData();
        // The month headers are worked out before the rows are bound.
        if (rows != null) {
            adapter.setRowHelpList(rows, isRefresh);
        }
        setLoadDataResult(adapter, rows, status, isRefresh);
    }

    @Override
    protected void onReloadClick(View childView, int status) {
        mPresenter.refresh();
    }

    /**
     * Page results arrive through setData, not through these callbacks.
     */
    @Override
    public void SuccessBack(int tag, Object object) {

    }

    @Override
    public void FailBack(int tag, String msg) {

    }
}
