/*
 * Lists the health report types the user has paid for. The data comes from a serialized list extra
 * or, when the caller passes none, from a report request made through the presenter. Both paths
 * assign the list field and then call setData, which passes that field to the base class loader,
 * so the field must be set first. A tap on a row opens the analysis list screen for the fifth
 * report type constant and the report list screen for any other type, passing id, name and num.
 * Pull to refresh and load more are switched off, and the screen stays registered for bus events
 * until it is destroyed.
 */
package com.zallalio.quota.presentation.list;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalio.commonui.base.SmartListActivity;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;
import com.zallalio.commonui.eventbus.IEvent;
import com.zallalio.commonui.eventbus.Subscribe;
import com.zallalio.quota.R;
import com.zallalio.quota.bean.report.ReportList;
import com.zallalio.quota.common.Constants;

import java.util.List;

@Route(path = "/healthrecond/health_presentation_list")
public class PreSentationListActivity extends SmartListActivity<PreSentationListPresenter, PreSentationListAdapter> implements PreSentationListContract.View {


    private List<ReportList.PayResultBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_sentation_list;
    }

    @Override
    protected void initParam() {
        // This cast is unchecked, and the field is null when no list extra is present, which makes
        // initPresenter fetch the list from the network.
        list = (List<ReportList.PayResultBean>)getIntent().getSerializableExtra("list");
    }

    @Override
    protected void initView() {
        adapter = new PreSentationListAdapter();
        super.initView();
        setToolbarTitle("健康报告");
        setTitleBarType(1);
        if (list != null) {
            // Tag 1 with isRefresh true loads the list as a fresh set of rows. The list argument
            // itself is ignored, because setData reads the field.
            setData(1, list, true);
        }
        // Both gestures are disabled here, so the listeners wired in initListener get no pulls
        // from the user.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        if(refreshLayout != null){
            refreshLayout.setOnRefreshListener(refreshlayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshlayout -> mPresenter.loadMore());
        }
        if(adapter != null) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ReportList.PayResultBean p = (ReportList.PayResultBean)adapter.getData().get(position);
                    // The type number is compared with the fifth entry of REPORT_TYPE_IDS; that
                    // type goes to the analysis list, and every other type goes to the report
                    // list.
                    if(p.getNum() == (Constants.REPORT_TYPE_IDS[4])) {
                        ARouter.getInstance().build("/healthrecond/health_analysis_list").withInt("id",p.getId()).withString("name",p.getName())
                                .withInt("num",p.getNum()).navigation();
                    }else{
                        ARouter.getInstance().build("/healthrecond/health_report_list").withInt("id",p.getId()).withString("name",p.getName())
                                .withInt("num",p.getNum()).navigation();
                    }
                }
            });
        }
        // This registration is paired with the unregister call in onDestroy.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        // refresh() only creates the presenter when it is absent and does not reload any data.
        refresh();
        // The network request is made only when no list came with the intent; SuccessBack then
        // fills the list from the reply.
        if(list == null){
            if (mPresenter == null) {
                mPresenter = new PreSentationListPresenter(this);
            }
            mPresenter.getReport();
        }
    }
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new PreSentationListPresenter(this);
        }
    }
    @Override
    public void setData(int tag, Object mPmMode, boolean isRefresh) {
        // mPmMode is ignored. The ternary yields the same value as list, so the base loader
        // receives the field as it is, or null when it is unset.
        setLoadDataResult(adapter,list == null ? null : list,tag,isRefresh);
    }

    @Override
    public void FailBack(int tag, String errmsg) {

    }

    @Override
    public void SuccessBack(int tag, Object object) {
        ReportList mReportList = (ReportList) object;
        // The object is cast as the report reply of the tag 0 request. A reply without data leaves
        // the list and the adapter unchanged.
        if(mReportList.getData() != null){
            list = mReportList.getData().getPayResult();
            setData(1,list,true);
        }
    }

    @Override
    protected void onReloadClick(View view, int status) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        // Only ActivityEvent instances are examined, and any other event is ignored.
        if (event != null && event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            String action = activityEvent.getRouterValue();
            if (action.equals("report")) {

            }
        }
    }
}
