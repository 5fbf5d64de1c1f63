/*
 * Base for list screens. initView finds a SmartRefreshLayout and a vertical RecyclerView, and
 * creates a SmartLoadLayout whose per-state child views serve as the adapter's empty view. Because
 * initRecyclerView dereferences adapter whenever rv_recycler_view exists, a subclass must assign
 * adapter before initView runs. setLoadDataResult takes each page of results plus a status code
 * and either fills the adapter or shows a state view, then closes the pending refresh or
 * load-more. Reload taps on a state view are passed on to onReloadClick.
 */
package com.zallalio.commonui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalio.commonui.R;
import com.zallalio.commonui.widgets.SmartLoadLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Has RecyclerView
 */
public abstract  class SmartListActivity<T extends BaseContract.BasePresenter,K extends BaseQuickAdapter> extends BaseActivity<T>{
    @Nullable
    protected SmartRefreshLayout refreshLayout;
    @Nullable
    protected RecyclerView rvRecyclerView;
    @Nullable
    protected K adapter;
    protected SmartLoadLayout smartLoadLayout;
    protected boolean showLoadDataView = true;//show the loading / no-network view on init

    @Override
    protected void initView() {
        smartLoadLayout  = new SmartLoadLayout(SmartListActivity.this);
        refreshLayout = findViewById(R.id.refreshLayout);
        rvRecyclerView = findViewById(R.id.rv_recycler_view);
        initRecyclerView();
        if(showLoadDataView)
            loadDataView();
        smartLoadLayout.setOnReloadListener(new SmartLoadLayout.OnReloadListener() {
            @Override
            public void onReload(View childView, int status) {
                onReloadClick(childView,status);
            }
        });
    }

    private void initRecyclerView(){
        if(rvRecyclerView!=null){
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            rvRecyclerView.setLayoutManager(mLayoutManager);
            rvRecyclerView.setHasFixedSize(true);
            rvRecyclerView.setAdapter(adapter);
            // Lets the empty or state view show even when the adapter has header views.
            adapter.setHeaderAndEmpty(true);
        }
    }

    /**
     * Uses height 0, so the state view ends up at the 200dp minimum whenever headers are present.
     */
    protected void setLoadDataResult(BaseQuickAdapter adapter, List data, int status, boolean isRefresh){
        setLoadDataResult(adapter,data,status,isRefresh,0);
    }
    protected void setLoadDataResult(BaseQuickAdapter adapter, List data, int status, boolean isRefresh,int height){
        // A null or empty page turns any status except 2 into 4. For example, status 1 with an
        // empty list becomes 4, which clears the adapter (including items already loaded on a
        // load-more) and shows the state-4 view.
        if((data == null||data.size()==0)&& status!=2){
            status = 4;
        }
        smartLoadLayout.setCurrentState(status);
        switch (status){
            // Status 1 carries data: a refresh replaces the list, while a load-more appends to it.
            case 1:
                if(isRefresh){
                    adapter.setNewData(data);
                }else{
                    if(data!=null)
                        adapter.addData(data);
                }
                break;
            case 0:
            case 2:
            case 3:
            case 4:
                adapter.setNewData(null);
                adapter.setEmptyView(smartLoadLayout.getViewByStateChild(status));
                // With headers present, the state view gets the caller's height if it is larger
                // than 200dp, and 200dp otherwise. Example: height 0 leads to 200dp.
                if(adapter.getHeaderLayoutCount()>0){
                    ViewGroup.LayoutParams layoutParams = adapter.getEmptyView().getLayoutParams();
                    ScreenUtils.getScreenHeight();
                    adapter.getHeaderLayout().getHeight();
                    ConvertUtils.dp2px(200);
                    if(height>ConvertUtils.dp2px(200)){
                        layoutParams.height = height;
                    }else{
                        layoutParams.height = ConvertUtils.dp2px(200);
                    }
                    adapter.getEmptyView().setLayoutParams(layoutParams);
                }

                break;

        }
        // A refresh also clears the no-more-data flag so load-more works again. A load-more
        // scrolls to the first newly added item: with 20 items after appending 10, it scrolls to
        // position 10.
        if(isRefresh){
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        }else{
            refreshLayout.finishLoadMore();
            if(data!=null&&data.size()>0)
                rvRecyclerView.scrollToPosition(adapter.getData().size()-data.size());
        }
    }
    /**
     * Closes the current load-more and disables further loading until the next refresh resets the
     * flag.
     */
    public void loadMoreEnd(){
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    //show the loading or no-network view
    public void loadDataView() {
        // Does nothing until a subclass has set the adapter. Otherwise the empty view shows a
        // loading state when the network is connected and a no-network state when it is not.
        if(adapter == null)
            return;
        if (NetworkUtils.isConnected()) {
            adapter.setEmptyView(smartLoadLayout.getLoadingViewByChild());
        } else {
            adapter.setEmptyView(smartLoadLayout.getNoNetworkViewByChild());
        }
    }
    /**
     * Receives the tapped state view and the status it was shown for.
     */
    protected abstract void onReloadClick(View childView,int status);
}
