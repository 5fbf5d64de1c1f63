/*
 * Shows a paged list of service orders of a single type. The adapter is built with that type and
 * the presenter is created lazily on the first refresh. Pull-to-refresh and load-more go to the
 * presenter, which returns rows through setData. Tapping a row opens the detail or evaluate route
 * or a call dialog, and records selectIndex. Bus events with the router value "acorderlist" either
 * mark that row as evaluated or reload the list. Bus registration happens in initListener and is
 * undone in onDestroy.
 */
package com.obrenia.jztuser.manage.accompany.orderlist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrenia.helper.listener.OnClickListener;
import com.obrenia.helper.util.CallUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.utils.DialogUtils;
import com.zallalio.commonui.base.SmartListFragment;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;
import com.zallalio.commonui.eventbus.IEvent;
import com.zallalio.commonui.eventbus.Subscribe;
import com.zallalio.rxhttp.bean.myapp.ServiceOrderDetailBean;
import com.zallalio.rxhttp.bean.myapp.ServiceOrderListBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 陪护订单列表
 */
@SuppressLint("ValidFragment")
public class AccompanyOrderListFragment extends SmartListFragment<AccompanyOrderListPresenter, AccompanyOrderListAdapter>
        implements AccompanyOrderListContract.View {
    private int type;
    /**
     * Stays -1 until a row is tapped. The evaluation event uses this to tell whether a row of this
     * list was touched.
     */
    private int selectIndex = -1;
    private int cancleIndex;


    /**
     * Fragments need a public no-argument constructor so the system can rebuild them; type then
     * comes back from the arguments.
     */
    public AccompanyOrderListFragment() {
    }

    /**
     * The type is passed to the adapter and presenter and chooses which orders are listed. It is
     * kept in the arguments too, for a fragment that the system rebuilds.
     */
    public AccompanyOrderListFragment(int type){
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accompany_order_list;
    }

    @Override protected void initParam() {
        // Reads back the type that the typed constructor stored, so a rebuilt fragment gets it
        // too.
        type = getArguments().getInt("type");
    }

    @Override
    protected void initView(View view) {
        // The adapter needs type, so it is built here, before super.initView runs and before it is
        // bound to rvRecyclerView.
        adapter = new AccompanyOrderListAdapter(type);
        super.initView(view);
        adapter.bindToRecyclerView(rvRecyclerView);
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
                @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Adapter data holds ServiceOrderDetailBean rows, so the cast matches what the
                    // list was loaded with.
                    ServiceOrderDetailBean item = (ServiceOrderDetailBean) adapter.getData().get(position);
                    switch (view.getId()){
                        // A tap on the whole row falls through to the detail case, so both open
                        // the detail route with the order id and the list type.
                        case R.id.ll_main:
                        case R.id.tv_detail://详情
                            ARouter.getInstance().build("/accompany/order_detail")
                                    .withString("id", item.getId())
                                    .withInt("type",type)
                                    .navigation();
                            break;
                        // Despite its id, tv_cancel shows a call dialog and dials the fixed number
                        // once confirmed; no cancel request is sent from here.
                        case R.id.tv_cancel:// 拨打
                            DialogUtils.getInstance().callDlg(getContext(), 1, "4000000000", new OnClickListener() {
                                @Override public void click(android.view.View v, int index) {
                                    CallUtil.call(getActivity(),"4000000000");
                                }
                            });
                            break;
                        case R.id.tv_evaluate:// 评价
                            ARouter.getInstance().build("/accompany/evaluate")
                                    .withString("id", item.getId())
                                    .navigation();
                            break;
                    }
                    // Set after every child click, including the call button, so a later
                    // evaluation event updates whichever row was tapped last.
                    selectIndex = position;
                }
            });
        }

        // Registered here and unregistered in onDestroy, so events reach this fragment only while
        // it is alive.
        BusManager.getBus().register(this);
    }

    @Override protected void initPresenter() {
        // The first page is loaded when the base class asks for the presenter, and refresh creates
        // the presenter at that point.
        refresh();
    }

    /**
     * Creates the presenter with this list's type on first use, then reloads from the first page.
     * Used at start-up, on reload taps and on the type 3 bus event.
     */
    public void refresh() {
        if(mPresenter ==null){
            mPresenter = new AccompanyOrderListPresenter(this,type);
        }
        mPresenter.refresh();
    }

    @Override
    protected void onReloadClick(View view, int position) {
        refresh();
    }

    @Override
    public void setData(int requestCode, Object data, boolean isRefresh) {
        ServiceOrderListBean result = (ServiceOrderListBean) data;
        // If the result, its data or its rows are missing, null is passed, and setLoadDataResult
        // decides what to show for an empty load.
        setLoadDataResult(adapter, result != null && result.getData() != null && result.getData().getRows() != null ? result.getData().getRows() : null,
                requestCode, isRefresh);
    }

    @Override public void FailBack(int requestCode, String responseString) {

    }

    @Override
    public void SuccessBack(int requestCode, Object data) {
        // Paints a row as cancelled (status 7) in place rather than reloading the list.
        adapter.setState(7, ((TextView) adapter.getViewByPosition(cancleIndex, R.id.tv_state)), adapter.getViewByPosition(cancleIndex, R.id.tv_cancel),
                adapter.getViewByPosition(selectIndex, R.id.tv_detail),
                adapter.getViewByPosition(cancleIndex,R.id.tv_evaluate));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Balances the registration made in initListener.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe public void onBusEvent(IEvent event) {
        if (null != event && event instanceof ActivityEvent){
            ActivityEvent e = (ActivityEvent) event;
            // Events for other screens are ignored.
            if(e.getRouterValue().equals("acorderlist")){
                if(e.getType()==5){//评价
                    // The event is ignored if the host activity is finishing, the adapter is not
                    // yet built or no row of this list was tapped (another type's list was).
                    if(getActivity().isFinishing() || adapter == null || selectIndex < 0){
                        return;
                    }
                    // Status 6 shows "已评价" and hides the evaluate button on the tapped row,
                    // without asking the server again.
                    adapter.setState(6, ((TextView) adapter.getViewByPosition(selectIndex, R.id.tv_state)), adapter.getViewByPosition(selectIndex, R.id.tv_cancel),
                            adapter.getViewByPosition(selectIndex, R.id.tv_detail),adapter.getViewByPosition(selectIndex,R.id.tv_evaluate));
                }else if(e.getType()==3){
                    String orderCode = e.getId();
                    if(getActivity().isFinishing()){
                        return;
                    }
                    refresh();
                }
            }

        }

    }
}
