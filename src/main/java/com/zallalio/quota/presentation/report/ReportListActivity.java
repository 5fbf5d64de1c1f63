/*
 * Loads paged reports through the analysis-list presenter, keyed by the num extra, and shows them
 * in its adapter. Pull-down and reload clicks refresh; pull-up loads more. setData takes the rows
 * out of a HeathReportList. Tapping a row's child view sends its HTML message to the web screen.
 */
package com.zallalio.quota.presentation.report;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zallalio.commonui.base.SmartListActivity;
import com.zallalio.quota.R;
import com.zallalio.quota.bean.report.HealthReportBean;
import com.zallalio.quota.bean.report.HeathReportList;
import com.zallalio.quota.presentation.analysisreport.AnalysisReportListAdapter;
import com.zallalio.quota.presentation.analysisreport.AnalysisReportListContract;
import com.zallalio.quota.presentation.analysisreport.AnalysisReportListPresenter;

import java.util.List;

/**
 * The reports of one paid report item (周报 and 月报 of blood pressure and blood sugar), newest
 * first; a row opens the report. Like the analysis list, without its questionnaire.
 */
@Route(path = "/healthrecond/health_report_list")
public class ReportListActivity extends SmartListActivity<AnalysisReportListPresenter, AnalysisReportListAdapter> implements AnalysisReportListContract.View {

    private String num;
    /**
     * The toolbar title, shown as passed.
     */
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_list;
    }

    @Override
    protected void initParam() {
        // The int extra is turned into text, so a missing extra gives "0".
        num = getIntent().getIntExtra("num", 0) + "";
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void initView() {
        // Created before super.initView(), which sets up the list with it.
        adapter = new AnalysisReportListAdapter();
        super.initView();
        setToolbarTitle(name);
        setTitleBarType(1);
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }
        // Reacts to child-view clicks, not whole-row clicks; the cast relies on every row being a
        // HealthReportBean.
        adapter.setOnItemChildClickListener((adapter, view, position) -> ARouter.getInstance().build("/healthrecond/health_presentation_web")
                .withString("html", ((HealthReportBean) adapter.getData().get(position)).getMessage())
                .navigation());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AnalysisReportListPresenter(this, num);
        mPresenter.refresh();
    }

    @Override
    public void setData(int status, Object data, boolean isRefresh) {
        HeathReportList bean = (HeathReportList) data;
        // A null response or missing data gives null rows, which are passed on with the status.
        List<HealthReportBean> rows = bean == null || bean.getData() == null ? null : bean.getData().getRows();
        setLoadDataResult(adapter, rows, status, isRefresh);
    }

    @Override
    protected void onReloadClick(View childView, int status) {
        mPresenter.refresh();
    }

    /**
     * Page results come through setData instead.
     */
    @Override
    public void SuccessBack(int tag, Object object) {

    }

    @Override
    public void FailBack(int tag, String msg) {

    }
}
