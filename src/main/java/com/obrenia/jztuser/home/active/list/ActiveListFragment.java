/*
 * Shows one page of activity records filtered by a state string, loaded through
 * ActiveListPresenter and bound with ActiveListAdapter in a pull-to-refresh list. Pull and
 * scroll-to-end gestures call the presenter's refresh and loadMore, and responses come back
 * through setData. Row taps open the detail or sign-up screens through ARouter. A "signin" bus
 * event of type 5 reloads the list after a sign-up succeeds.
 */
package com.obrenia.jztuser.home.active.list;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrenia.jztuser.R;
import com.zallalio.commonui.base.SmartListFragment;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;
import com.zallalio.commonui.eventbus.IEvent;
import com.zallalio.commonui.eventbus.Subscribe;
import com.zallalio.rxhttp.bean.myapp.ActiveDetailBean;
import com.zallalio.rxhttp.bean.myapp.ActiveListBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * The lint check is suppressed because the state arrives through a non-default constructor. It
 * also goes into the arguments, so a fragment that the system rebuilds through the no-argument
 * constructor reads it back in initParam.
 */
@SuppressLint("ValidFragment")
public class ActiveListFragment extends SmartListFragment<ActiveListPresenter, ActiveListAdapter> implements ActiveListContract.View {

    /**
     * Filter sent with every list request; ActiveTabActivity passes "", "1" or "2".
     */
    private String state;

    public ActiveListFragment() {
    }

    public ActiveListFragment(String state) {
        this.state = state;
        Bundle args = new Bundle();
        args.putString("state", state);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active_list;
    }

    @Override
    protected void initParam() {
        state = getArguments().getString("state");
    }


    @Override
    protected void initView(View view) {
        adapter = new ActiveListAdapter();
        super.initView(view);
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    mPresenter.refresh();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    mPresenter.loadMore();
                }
            });
        }
        if (adapter != null) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // The record behind the tapped row, looked up by adapter position.
                    ActiveDetailBean bean = (ActiveDetailBean) adapter.getData().get(position);

                    switch (view.getId()) {
                        case R.id.ll_main:
                        case R.id.tv_detail:
                            // Row and detail taps open the detail route with the record id and
                            // type 0, where SignInListActivity sends type 1 for the same route.
                            ARouter.getInstance().build("/active/detail").withString("id", bean.getId()).withInt("type", 0).navigation();
                            break;
                        case R.id.tv_sign_up:
                            // Only status 1 opens the sign-up form. The whole record goes along as
                            // a serializable extra that SignInDetailActivity reads back as
                            // "detailBean". Any other status shows an ended toast instead.
                            if (bean.getStatus() == 1) {
                                ARouter.getInstance().build("/active/sign_detail").withSerializable("detailBean", bean).navigation();
                            } else {
                                ToastUtils.showShort("活动已结束");
                            }
                            break;

                        default:
                            break;
                    }

                }
            });
        }
        // Paired with the unregister in onDestroyView, so each created view registers once.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    /**
     * Creates the presenter on first use with the current filter. initPresenter, the reload button
     * and the bus event therefore all share one instance and its paging state.
     */
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new ActiveListPresenter(this, state);
        }
        mPresenter.refresh();
    }

    @Override
    protected void onReloadClick(android.view.View v, int position) {
        refresh();
    }

    @Override
    public void SuccessBack(int code, Object response) {

    }

    @Override
    public void FailBack(int code, String msg) {

    }

    @Override
    public void setData(int code, Object response, boolean mIsRefresh) {
        // A null response, data block or row list leaves list null; setLoadDataResult still
        // receives it with the code and refresh flag.
        ActiveListBean bean = (ActiveListBean) response;
        List<ActiveDetailBean> list = null;
        if (bean != null) {
            if (bean.getData() != null && bean.getData().getRows() != null) {
                list = bean.getData().getRows();
            }
        }
        setLoadDataResult(adapter, list, code, mIsRefresh);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event == null) {
            return;
        }

        // Only ActivityEvents with router value "signin" and type 5 matter here, which is exactly
        // what SignInDetailActivity posts after a successful sign-up.
        if (event instanceof ActivityEvent) {
            ActivityEvent event1 = (ActivityEvent) event;
            String routerValue = event1.getRouterValue();
            if (routerValue.equals("signin")) {
                switch (event1.getType()) {
                    case 5:
                        refresh();
                        break;
                }
            }
        }
    }

}
