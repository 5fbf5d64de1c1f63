/*
 * Shows a paged list of services for one type, taken from the intent's "type" extra, using
 * SmartListActivity's refresh and load-more support. Pull-to-refresh and load-more are forwarded
 * to the presenter, which returns each page through setData. Tapping a row's main area opens
 * /accompany/detail with the type and the tapped bean. The screen registers on the event bus in
 * initListener, unregisters in onDestroy, and closes itself on a "success_close" event with type
 * 4.
 */
package com.obrenia.jztuser.manage.accompany.list;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.utils.AppHelper;
import com.zallalio.commonui.base.SmartListActivity;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;
import com.zallalio.commonui.eventbus.IEvent;
import com.zallalio.commonui.eventbus.Subscribe;
import com.zallalio.rxhttp.bean.myapp.ServiceDetailBean;
import com.zallalio.rxhttp.bean.myapp.ServiceListBean;

import java.util.List;

/**
 * 描述：结伴同行列表
 */
@Route(path = "/accompany/list")
public class AccompanyListActivity extends SmartListActivity<AccompanyListPresenter, AccompanyListAdapter>
        implements AccompanyListContract.View {

    /**
     * Defaults to 0 with no extra. It picks the adapter's unit label, the toolbar title, the
     * presenter's query and the detail screen's mode.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accompany_list;
    }

    @Override
    protected void initParam() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        // Assigned before super.initView() is called, so any base setup done there already sees
        // this adapter.
        adapter = new AccompanyListAdapter(type);
        super.initView();
        setToolbarTitle(AppHelper.getStateTitle(type));
        setTitleBarType(1);
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            // The lambda parameter shadows the field and is unused, and each callback goes
            // straight to the presenter.
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }
        if (adapter != null) {
            // Child clicks fire because AccompanyListAdapter registers ll_main as a clickable
            // child in each row.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter parameter is raw, so the row is cast back to ServiceDetailBean
                    // from the current data at the tapped position.
                    ARouter.getInstance().build("/accompany/detail")
                            .withInt("type", type)
                            .withSerializable("detailBean", (ServiceDetailBean) adapter.getData().get(position))
                            .navigation();
                }
            });
        }
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        // Loads the first page, and refresh creates the presenter on first use.
        refresh();
    }

    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new AccompanyListPresenter(this);
        }
        // setType must come before refresh, because the presenter's refresh reads the stored type.
        mPresenter.setType(type).refresh();
    }

    @Override
    protected void onReloadClick(View view, int tag) {
        // Re-runs the first-page load when the reload view is tapped.
        refresh();
    }

    @Override
    public void FailBack(int tag, String msg) {

    }

    @Override
    public void SuccessBack(int tag, Object data) {

    }

    @Override
    public void setData(int tag, Object data, boolean mIsRefresh) {
        ServiceListBean info = (ServiceListBean) data;
        // Any null along info, getData or getRows gives a null list, which is passed on unchanged
        // to setLoadDataResult.
        List<ServiceDetailBean> mList = info != null && info.getData() != null
                && info.getData().getRows() != null ? info.getData().getRows() : null;
        setLoadDataResult(adapter, mList, tag, mIsRefresh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (!(event instanceof ActivityEvent)) {
            return;
        }
        ActivityEvent routerEvent = (ActivityEvent) event;
        // Reacts only when both the router value and the type match, and ignores every other
        // ActivityEvent.
        if (routerEvent.getRouterValue().equals("success_close") && routerEvent.getType() == 4) {
            finish();
        }
    }
}
