/*
 * Shows the user's case records in a pull-to-refresh list: the presenter fetches them, hands the
 * result back through setData, and each row links to the case detail.
 */
package com.zallalio.wys.mycase.list;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zallalio.commonui.base.BaseListContract;
import com.zallalio.commonui.base.SmartListActivity;
import com.zallalio.rxhttp.bean.wys.CaseListBean;
import com.zallalio.wys.R;

/**
 * 电子病历列表，点击查看病历详情
 */
@Route(path = "/wys/wys_case_list")
public class CaseListMainActivity extends SmartListActivity<CaseListPresenter, CaseListAdapter> implements BaseListContract.BaseListView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_list;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        // The adapter field is set before the inherited initView runs, so that set-up already sees
        // this adapter.
        adapter = new CaseListAdapter();
        super.initView();
        setToolbarTitle("电子病历");
        // The presenter fetches the whole list in one request with no page arguments, so only
        // pull-to-refresh is offered.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    public void refresh() {
        // The presenter is created on first use and reused afterwards, so the first load and the
        // reload button share one instance.
        if (mPresenter == null) mPresenter = new CaseListPresenter(this);
        mPresenter.refresh();
    }

    @Override
    protected void onReloadClick(View view, int status) {
        refresh();
    }

    @Override
    public void setData(int status, Object bean, boolean isRefresh) {
        // A null result is passed on as null; otherwise the bean must be a CaseListBean, and its
        // record list goes on with the status and refresh flag.
        setLoadDataResult(adapter, bean != null ? ((CaseListBean) bean).getData() : null, status, isRefresh);
    }

    @Override
    public void SuccessBack(int tag, Object object) {

    }

    @Override
    public void FailBack(int tag, String msg) {

    }
}
