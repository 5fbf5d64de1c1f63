/*
 * Shows the current user's health records as a single refreshable list. refresh reads the stored
 * id card, gives it to the adapter and asks the presenter for data, and setData turns the response
 * into rows. The first load runs from initPresenter; later loads come from pull-to-refresh, the
 * reload click and a matching bus event.
 */
package com.zallalio.quota.list;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.zallalio.commonui.base.SmartListFragment;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;
import com.zallalio.commonui.eventbus.IEvent;
import com.zallalio.commonui.eventbus.Subscribe;
import com.zallalio.quota.R;
import com.zallalio.quota.bean.BaseHealthInfo;
import com.zallalio.quota.bean.LookListBean;
import com.zallalio.quota.bean.trend.HeartRateTrendBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class LookListFragment extends SmartListFragment<LookListPresenter, LookListAdapter> implements LookListContract.View {

      @Override
    protected int getLayoutId() {
        return R.layout.fragment_look_list;
    }

    @Override
    protected void initView(View view) {
        // The adapter is created before super.initView so it already exists when the base setup
        // runs. Load-more is turned off because one request returns the whole list.
        adapter = new LookListAdapter();
        super.initView(view);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initParam() {


    }

    @Override
    protected void initListener() {
        if(refreshLayout!=null){
            refreshLayout.setOnRefreshListener((new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    refresh();
                }
            }));
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                }
            });
        }
        // Registered here and unregistered in onDestroy, so bus events reach this fragment only
        // between those two calls.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    private String idCard;

    public void refresh(){
        // Read again on every refresh so a changed user is picked up. It is handed to the adapter
        // before the request, so the adapter's navigation uses the same id.
        idCard = SPUtils.getInstance("JztUser").getString("idCard");
        adapter.setIdCard(idCard);
        // Created on first use, so refresh works no matter which caller runs it first.
        if(mPresenter==null){
            mPresenter = new LookListPresenter(this);
        }

        mPresenter.getUserHealthyDetail(idCard,"");
    }

    @Override
    protected void onReloadClick(View v, int pos) {
        refresh();
    }

    @Override
    public void setData(int currentPage, Object data, boolean isLoadmore) {
        // The presenter turns the LookListBean response into the list of rows.
        List<BaseHealthInfo> lookListBeans = ((LookListPresenter)mPresenter).getDataList((LookListBean)data);
        setLoadDataResult(adapter,lookListBeans,currentPage,isLoadmore);
    }

    @Override
    public void SuccessBack(int successCode, Object successData) {
        HeartRateTrendBean data = (HeartRateTrendBean)successData;
    }

    @Override
    public void FailBack(int failCode, String msg) {
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        BusManager.getBus().unregister(this);

    }

    @Subscribe
    public void onBusEvent(IEvent iEvent) {
        if (iEvent != null) {
            if (iEvent instanceof ActivityEvent) {
                ActivityEvent noticeEvent = (ActivityEvent) iEvent;
                // Only an ActivityEvent whose router value is "look" and whose type is 5 triggers
                // a reload; every other event is ignored.
                if (noticeEvent.getRouterValue().equals("look")&&noticeEvent.getType() == 5) {
                   refresh();
                }
            }
        }
    }

}
