/*
 * Lists activity sign-ups in a pull-to-refresh list, loading pages through SignInListPresenter and
 * binding them with SignInListAdapter. Pull and scroll-to-end call the presenter's refresh and
 * loadMore, and responses arrive in setData. Row or detail taps open the activity detail route.
 * The list reloads on a "signin" bus event of type 5, which SignInDetailActivity posts after a
 * successful sign-up.
 */
package com.obrenia.jztuser.home.active.signin;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrenia.jztuser.R;
import com.zallalio.commonui.base.SmartListActivity;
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

@Route(path = "/active/sign_in")
public class SignInListActivity extends SmartListActivity<SignInListPresenter, SignInListAdapter> implements SignInListContract.View {
    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        adapter = new SignInListAdapter();
        super.initView();
        setToolbarTitle("我的活动报名");
        setTitleBarType(1);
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

                    // Rows are cast to ActiveDetailBean, so the adapter's data must hold those
                    // records.
                    ActiveDetailBean bean = (ActiveDetailBean) adapter.getData().get(position);

                    switch (view.getId()) {
                        case R.id.ll_main:
                        case R.id.tv_detail:
                            // Type 1 is sent where ActiveListFragment sends 0 for the same route;
                            // other child ids do nothing.
                            ARouter.getInstance().build("/active/detail").withString("id", bean.getId()).withInt("type", 1).navigation();
                            break;

                        default:
                            break;
                    }

                }
            });
        }
        // Paired with the unregister in onDestroy.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    /**
     * Builds the presenter on first use, so initPresenter, the reload button and the bus event
     * share one instance and its paging state.
     */
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new SignInListPresenter(this);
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
        // A null response, data block or row list leaves list null, which setLoadDataResult still
        // receives with the code and refresh flag.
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
    protected int getLayoutId() {
        return R.layout.activity_sign_in_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event == null) {
            return;
        }

        // Only "signin" events of type 5 trigger a reload; every other event is ignored.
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
