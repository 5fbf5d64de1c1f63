/*
 * Shows a refreshable list of doctors. Pull-to-refresh and the reload action both go through
 * refresh(), which creates the presenter on first use and asks it to reload. Results come back
 * through setData, which hands the inquiry counts and the doctor list to the adapter.
 */
package com.zallalio.wys.doctor.doctorlist;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zallalio.commonui.base.SmartListActivity;
import com.zallalio.rxhttp.bean.wys.DoctorListBean;
import com.zallalio.wys.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/wys/wys_doctor_list")
public class DoctorListActivity extends SmartListActivity<DoctorListPresenter, DoctorListAdapter> implements DoctorListContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_list;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        // Assigned before super.initView() so the field is already set when the base setup runs.
        this.adapter = new DoctorListAdapter();
        super.initView();
        setToolbarTitle("问医生");
        // Load-more is switched off, so only refreshes fill the list.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    mPresenter.refresh();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    mPresenter.loadMore();
                }
            });

        }
    }

    @Override
    protected void initPresenter() {
        // Presenter creation and the first load both happen here, through refresh().
        refresh();
    }

    public void refresh() {
        // Created lazily, so initPresenter and the reload click share one presenter.
        if (mPresenter == null) {
            mPresenter = new DoctorListPresenter(this);
        }
        mPresenter.refresh();
    }

    @Override
    protected void onReloadClick(View view, int position) {
        refresh();
    }

    @Override
    public void setData(int page, Object o, boolean clear) {
        DoctorListBean bean = (DoctorListBean) o;
        // Counts are updated only when data is present; otherwise the adapter keeps its earlier
        // values.
        if (bean.getData() != null) {
            adapter.setInquiryNum(bean.getData().getInquiryNum()).setMaxinquiryNum(bean.getData().getMaxinquiryNum());
        }
        // A missing data block, a missing list or an empty list is passed on as null. For example,
        // a response whose doctorList has size 0 reaches setLoadDataResult as null, not as an
        // empty list.
        setLoadDataResult(adapter, bean.getData() == null || bean.getData().getDoctorList() == null || bean.getData().getDoctorList().size() == 0 ? null : bean.getData().getDoctorList(), page, clear);
    }

    @Override
    public void FailBack(int what, String error) {

    }

    @Override
    public void SuccessBack(int what, Object ob) {

    }
}
