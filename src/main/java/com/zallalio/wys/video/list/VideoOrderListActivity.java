/*
 * Shows the signed-in user's inquiry orders as a paged list with pull-to-refresh and load-more,
 * both handed to VideoOrderListPresenter. The presenter returns each page through setData, which
 * passes the rows to the shared list helper. Tapping a row opens the detail screen with the
 * order's id and number.
 */
package com.zallalio.wys.video.list;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalio.commonui.base.SmartListActivity;
import com.zallalio.rxhttp.bean.wys.InpuiryOrderDetailBean;
import com.zallalio.rxhttp.bean.wys.InquiryOrderListBean;
import com.zallalio.wys.R;

@Route(path = "/video/order_list")
public class VideoOrderListActivity extends SmartListActivity<VideoOrderListPresenter, VideoOrderListAdapter> implements VideoOrderListContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_order_list;
    }

    @Override
    protected void initView() {
        // The adapter is assigned before super.initView, so any base setup that uses adapter gets
        // this instance rather than null.
        adapter = new VideoOrderListAdapter();
        super.initView();
        setToolbarTitle("我的问诊");
        setTitleBarType(1);
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            // Pull-to-refresh and load-more only call the presenter, which fetches the page and
            // reports back through setData.
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }
        if (adapter != null) {
            // Fires for the child view the adapter registers in convert (ll_main), not for
            // whole-row clicks.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is cast to the adapter's bean type, and position indexes directly
                    // into the adapter's data list.
                    InpuiryOrderDetailBean bean = (InpuiryOrderDetailBean) adapter.getData().get(position);
                    // inquiryId and inquiryNo are the same two values that
                    // VideoOrderDetailPresenter.getInternetInquiryDetail sends to the server.
                    ARouter.getInstance().build("/video/order_detail")
                            .withString("inquiryId", bean.getInquiryInfo().getInquiryId())
                            .withString("inquiryNo", bean.getInquiryInfo().getInquiryNo())
                            .navigation();
                }
            });
        }
    }

    @Override
    protected void initPresenter() {
        // The first load happens here, and refresh creates the presenter if needed, so no separate
        // creation step is required.
        refresh();
    }

    public void refresh() {
        // The presenter is created lazily, so refresh and the reload button work even if nothing
        // created it earlier.
        if (mPresenter == null) {
            mPresenter = new VideoOrderListPresenter(this);
        }
        mPresenter.refresh();
    }

    @Override
    protected void onReloadClick(View v, int id) {
        refresh();
    }

    @Override
    public void SuccessBack(int tag, Object o) {

    }

    @Override
    public void FailBack(int tag, String message) {

    }

    @Override
    public void setData(int action, Object o, boolean isRefresh) {
        InquiryOrderListBean bean = (InquiryOrderListBean) o;
        // If the response, its data or its rows are null, null is passed instead, so a missing
        // level never throws here. action and isRefresh are forwarded unchanged.
        setLoadDataResult(adapter, bean != null && bean.getData() != null && bean.getData().getRows() != null ? bean.getData().getRows() : null, action, isRefresh);
    }
}
