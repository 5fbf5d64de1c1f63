/*
 * Lists the user's prescriptions with drug-use advice as one unpaged list. initView installs
 * DruguseListAdapter and turns off load-more, and initPresenter calls refresh(), which creates
 * DruguseListPresenter on first use and fetches the list. The presenter hands results back through
 * setData, which passes them to the shared setLoadDataResult helper. Tapping a row opens the
 * detail screen through the adapter's click handler.
 */
package com.zallalio.wys.druguse.list;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zallalio.common.helper.LocationHelper;
import com.zallalio.commonui.base.SmartListActivity;
import com.zallalio.rxhttp.bean.wys.PrescriptionListBean;
import com.zallalio.wys.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/wys/wys_drug_use_list")
public class DruguseListActivity extends SmartListActivity<DruguseListPresenter, DruguseListAdapter> implements DruguseListContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_druguse_list;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        // Assigned before super.initView() so any base setup that uses adapter sees this instance.
        adapter = new DruguseListAdapter();
        super.initView();
        setToolbarTitle("用药建议");
        setTitleBarType(1);
        // Only starts a location lookup; nothing on this screen reads the result.
        LocationHelper.getInstance().getLonLatInfo();// 获取定位
        //不需要分页功能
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
                    // With load-more disabled this is not triggered by the gesture; the presenter
                    // would request again only if its base reports more pages.
                    mPresenter.loadMore();
                }
            });
        }
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    public void refresh() {
        // Lazily creates one presenter that is reused by pull-to-refresh and the reload action.
        if (mPresenter == null) mPresenter = new DruguseListPresenter(this);
        mPresenter.refresh();
    }

    @Override
    protected void onReloadClick(View view, int tag) {
        refresh();
    }

    @Override
    public void setData(int tag, Object bean, boolean isRefresh) {
        // A null bean or a bean whose getData() is null both pass null, so an empty reply and a
        // missing list go down the same path in setLoadDataResult.
        setLoadDataResult(adapter, (bean != null && ((PrescriptionListBean) bean).getData() != null) ? ((PrescriptionListBean) bean).getData() : null, tag, isRefresh);
    }

    @Override
    public void FailBack(int tag, String reason) {

    }

    @Override
    public void SuccessBack(int tag, Object json) {

    }


}
