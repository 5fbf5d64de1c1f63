/*
 * Shows a paged list of analysis reports and lets the user open one or start a new one in a web
 * page. The integer extra num is read from the intent as a string and handed to the presenter. The
 * presenter fills the adapter through setData and supplies the add-report link through
 * SuccessBack. Tapping a row opens its message as HTML, and the add button opens the stored link.
 * The screen joins the event bus in initListener, leaves it in onDestroy, and closes itself on a
 * report event of type 4.
 */
package com.zallalio.quota.presentation.analysisreport;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalio.common.base.YLModel;
import com.zallalio.commonui.base.SmartListActivity;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;
import com.zallalio.commonui.eventbus.IEvent;
import com.zallalio.commonui.eventbus.Subscribe;
import com.zallalio.quota.R;
import com.zallalio.quota.R2;
import com.zallalio.quota.bean.report.HealthReportBean;
import com.zallalio.quota.bean.report.HeathReportList;

import java.util.List;

@Route(path = "/healthrecond/health_analysis_list")
public class AnalysisReportListActivity extends SmartListActivity<AnalysisReportListPresenter, AnalysisReportListAdapter> implements AnalysisReportListContract.View {

    @BindView(R2.id.tv_add)
    TextView tvAdd;
    private String id;
    private String num;
    /**
     * Link for adding a report, built in SuccessBack; it stays null until that response arrives,
     * and the add button sends whatever it holds at the time.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_analysis_report_list;
    }

    @Override
    protected void initParam() {
        // A missing extra yields 0, so neither string is ever null; the number becomes its decimal
        // text, so 12 becomes "12".
        id = getIntent().getIntExtra("id", 0) + "";
        num = getIntent().getIntExtra("num", 0) + "";
    }

    @Override
    protected void initView() {
        adapter = new AnalysisReportListAdapter();
        super.initView();
        setToolbarTitle("健康分析记录");
        setTitleBarType(1);
        smartLoadLayout.setEmptyImage(R.mipmap.healthyreport_icon_noreport);
        smartLoadLayout.setEmptyText("暂无分析报告，请新增分析报告");
    }

    @Override
    protected void initListener() {
        if (null != refreshLayout) {
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }
        if (null != adapter) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The report's message is sent to the web page as its html argument.
                    HealthReportBean reportBean = (HealthReportBean) adapter.getData().get(position);
                    ARouter.getInstance().build("/healthrecond/health_presentation_web")
                            .withString("html", reportBean.getMessage().toString())
                            .navigation();

                }
            });
        }
        // Pairs with the unregister in onDestroy; onBusEvent is only called while this
        // registration is active.
        BusManager.getBus().register(this);

    }


    @Override
    protected void initPresenter() {
        refresh();
    }

    /**
     * Creates the presenter once, passing num, then reloads the first page and asks again for the
     * add-report link.
     */
    public void refresh() {
        if (null == mPresenter) {
            mPresenter = new AnalysisReportListPresenter(this, num);
        }
        mPresenter.refresh();
        mPresenter.getPerfectReportUrl();
    }

    @Override
    public void FailBack(int error_code, String error_message) {

    }


    @Override
    public void SuccessBack(int tag, Object
            object) {
        if (null != object) {
            YLModel bean = (YLModel) object;
            if (null != bean && null != bean.getData()) {
                // Appends the callback parameter to the returned link, so data "X" becomes
                // "X&callbackUrl=jzt_over".
                url = bean.getData().toString() + "&callbackUrl=jzt_over";
            }
        }
    }

    @Override
    public void setData(int tag, Object
            object, boolean isMore) {
        // If the bean, its data or its rows are null, a null list is passed on and
        // setLoadDataResult handles the empty case.
        HeathReportList bean = (HeathReportList) object;
        List<HealthReportBean> beans = null;
        if (null != bean && null != bean.getData() && null != bean.getData().getRows()) {
            beans = bean.getData().getRows();
        }
        setLoadDataResult(adapter, beans, tag, isMore);
    }


    @Override
    protected void onReloadClick(View view, int
            tag) {

    }

    @OnClick({R2.id.tv_add})
    @Override
    public void onViewClicked(View view) {
        ARouter.getInstance().build("/healthrecond/health_presentation_web")
                .withString("url", url)
                .navigation();
        super.onViewClicked(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent
                                   event) {
        if (null != event && event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            // Only an ActivityEvent whose router value is "report" and whose type is 4 closes this
            // screen; every other event is ignored.
            if (activityEvent.getRouterValue().equals("report") && activityEvent.getType() == 4) {
                finish();
            }
        }
    }

}
