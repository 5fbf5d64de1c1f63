/*
 * Shows the user's bed orders in a paged list with pull-to-refresh and load-more, both passed to
 * BedOrderListPresenter. Results arrive in setData and are handed to setLoadDataResult. Tapping a
 * row or its detail button opens the detail route with the order number. The cancel button asks
 * for confirmation, sends cancelBed and records the row position in selectIndex. SuccessBack later
 * marks that row as cancelled and redraws it.
 */
package com.obrenia.jztuser.manage.order.bed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrenia.helper.listener.OnClickListener;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.utils.DialogUtils;
import com.zallalio.commonui.base.SmartListFragment;
import com.zallalio.rxhttp.bean.myapp.BedListBean;
import com.zallalio.rxhttp.bean.myapp.BedOrderDetailBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BedOrderListFragment extends SmartListFragment<BedOrderListPresenter, BedOrderListAdapter> implements BedOrderListContract.View{

    /**
     * Position of the row whose cancel was last confirmed. SuccessBack reads it to know which row
     * to update.
     */
    private int selectIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bed_order_list;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView(android.view.View view) {
        // The adapter must exist before super.initView runs, and it is bound to rvRecyclerView
        // only afterwards, once the base setup has run.
        adapter = new BedOrderListAdapter();
        super.initView(view);
        adapter.bindToRecyclerView(rvRecyclerView);
    }

    @Override
    protected void initListener() {

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    mPresenter.refresh();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    mPresenter.loadMore();
                }
            });
        }
        if (adapter != null) {

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                    // The item is looked up by the reported position before the switch, so every
                    // branch acts on that row's order.
                    BedOrderDetailBean.DataBean bean = (BedOrderDetailBean.DataBean) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.tv_cancel: // 取消
                            // 0：待入住，1：已入住，2：已取消，3：已完成
                            DialogUtils.getInstance().showHintDlg(getContext(), "您确认要取消本次照护床位预订吗?", new OnClickListener() {
                                @Override
                                public void click(android.view.View v, int which) {
                                    // The position is stored only after the user confirms.
                                    // Dismissing the dialog leaves both the order and selectIndex
                                    // unchanged.
                                    mPresenter.cancelBed(bean.getOrderNo());
                                    selectIndex = position;
                                }
                            });
                            break;
                        case R.id.ll_main:
                        case R.id.tv_detail:
                            // The order number goes in the "id" extra, which
                            // BedOrderDetailActivity.initParam reads.
                            ARouter.getInstance().build("/order/bed_detail")
                                    .withString("id", bean.getOrderNo())
                                    .navigation();
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected void initPresenter() {
        // The first page loads as soon as the presenter is set up, and the same path serves the
        // reload click.
        refresh();
    }

    public void refresh() {
        // 创建presenter
        if (mPresenter == null) {
            mPresenter = new BedOrderListPresenter(this);
        }
        mPresenter.refresh();
    }

    @Override
    protected void onReloadClick(android.view.View v, int position) {
        refresh();
    }

    @Override
    public void setData(int what, Object data, boolean isRefresh) {
        BedListBean bean = (BedListBean) data;
        // Any null level in the response (bean, data or rows) is passed as a null list, leaving
        // the empty case to setLoadDataResult.
        setLoadDataResult(adapter,bean != null && bean.getData() != null && bean.getData().getRows() != null ? bean.getData().getRows() : null,what,isRefresh);
    }

    @Override
    public void SuccessBack(int what, Object data) {
        // Marks the order at selectIndex as state 2 (已取消), so a rebound row shows it too, and
        // redraws its row in place when it is on screen, without reloading the list.
        adapter.getData().get(selectIndex).setOrderState(2);
        // getViewByPosition returns null when the row is not laid out, and then only the data
        // change above takes effect.
        TextView tvState = (TextView) adapter.getViewByPosition(selectIndex, R.id.tv_state);
        View tvCancel = adapter.getViewByPosition(selectIndex, R.id.tv_cancel);
        View tvDetail = adapter.getViewByPosition(selectIndex, R.id.tv_detail);
        if (tvState != null && tvCancel != null && tvDetail != null) {
            adapter.setState(2, tvState, tvCancel, tvDetail);
        }
    }

    @Override
    public void FailBack(int what, String error) {

    }
}
