/*
 * Fragment version of the list base, laid out on a GridLayoutManager whose span count comes from
 * rvCol. It uses the same SmartLoadLayout state views and setLoadDataResult flow as the activity
 * variant. adapter must be assigned before initView when rv_recycler_view exists. On an
 * orientation change, onConfigurationChanged swaps in a grid with that orientation's column count
 * and, when isAddItemDecoration is set, replaces the MarginDecoration. MarginDecoration shifts
 * every cell outside the first column horizontally by 10dp.
 */
package com.zallalio.commonui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
public abstract  class SmartListFragment<T extends BaseContract.BasePresenter,K extends BaseQuickAdapter> extends BaseFragment<T>{

    @Nullable
    protected SmartRefreshLayout refreshLayout;
    @Nullable
    protected RecyclerView rvRecyclerView;
    @Nullable
    protected K adapter;
    protected SmartLoadLayout smartLoadLayout;
    /**
     * Both index 0 and index 1 are read, so any array supplied must have at least two entries.
     */
    protected int[] rvCol = {1,2};//columns in portrait, landscape
    protected boolean isAddItemDecoration = false;//margin

    @Override
    protected void initView(View view) {
        smartLoadLayout  = new SmartLoadLayout(getContext());
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rvRecyclerView = view.findViewById(R.id.rv_recycler_view);
        initRecyclerView();
        // Always shows the loading or no-network view at start, as long as the adapter is already
        // set.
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
            // The grid always starts with the portrait count. The span count changes only when a
            // configuration change arrives.
            GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), rvCol[0]);
            rvRecyclerView.setLayoutManager(mLayoutManager);
            rvRecyclerView.setHasFixedSize(true);
            rvRecyclerView.setAdapter(adapter);
            adapter.setHeaderAndEmpty(true);
        }
    }

    protected void setLoadDataResult(BaseQuickAdapter adapter, List data, int status, boolean isRefresh){
        setLoadDataResult(adapter,data,status,isRefresh,0);
    }
    /**
     * Empty or null data turns every status but 2 into 4. For example, status 1 with an empty page
     * clears the adapter and shows the state-4 view.
     */
    protected void setLoadDataResult(BaseQuickAdapter adapter, List data, int status, boolean isRefresh,int height){
        if((data == null||data.size()==0)&& status!=2){
            status = 4;
        }
        smartLoadLayout.setCurrentState(status);
        switch (status){
            // Status 1: a refresh replaces the list, while a load-more appends the page.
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
                // With headers present, the state view height becomes the caller's height if it
                // exceeds 200dp, and otherwise 200dp. Calling the four-argument overload gives
                // height 0, so the result is 200dp.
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
        // After a refresh, no-more-data is reset. After a load-more, the list scrolls to the first
        // new item: 30 items after adding 10 leads to position 20.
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
     * Marks the list as fully loaded until a refresh resets the flag.
     */
    public void loadMoreEnd(){
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    //show the loading or no-network view
    public void loadDataView() {
        // Skipped until the adapter exists. The empty view shows loading when connected and
        // no-network otherwise.
        if(adapter == null)
            return;
        if (NetworkUtils.isConnected()) {
            adapter.setEmptyView(smartLoadLayout.getLoadingViewByChild());
        } else {
            adapter.setEmptyView(smartLoadLayout.getNoNetworkViewByChild());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Iterates from the end so that removing an entry does not shift the indexes still to be
        // visited. Only MarginDecoration instances are removed, and other decorations stay.
        for (int i = rvRecyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (rvRecyclerView.getItemDecorationAt(i) instanceof SmartListFragment.MarginDecoration) {
                rvRecyclerView.removeItemDecorationAt(i);
            }
        }
        // Landscape uses rvCol[1] with decoration type 1, and any other orientation uses rvCol[0]
        // with type 0. A fresh layout manager is set each time.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rvRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), rvCol[1]));
            if (isAddItemDecoration)
                rvRecyclerView.addItemDecoration(new MarginDecoration(getContext(), 1,rvCol[1])) ;

        } else {
            rvRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), rvCol[0]));
            if (isAddItemDecoration)
                rvRecyclerView.addItemDecoration(new MarginDecoration(getContext(), 0,rvCol[0])) ;
        }
    }
     /**
      * Inner, non-static class, so each instance holds a reference to its fragment. col is used as
      * a modulus and must not be zero.
      */
     public class MarginDecoration extends RecyclerView.ItemDecoration {
        private int margin;
        private int col;//幾列
        private int type;//0 portrait，1 landscape

  /**
     * @param type     0 portrait，1 landscape
     */
        public MarginDecoration(Context mContext, int type,int col) {

            this.type = type;
            this.col = col;
            //dp转换成px
            margin = ConvertUtils.dp2px(10);
        }


        /**
         * getChildLayoutPosition % col picks out the first cell of each row. Example with col 2:
         * positions 0, 2 and 4 get no offset, while 1 and 3 are shifted.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //每行第一个以外的格子左边加上偏移
            if (parent.getChildLayoutPosition(view) % col == 0) {
                outRect.set(0, 0, 0, 0);
            } else {
                // Type 0 (portrait) shifts the cell left by the 10dp margin in pixels, and type 1
                // (landscape) shifts it right.
                if (type == 0) {
                    outRect.set(-margin, 0, 0, 0);
                } else {
                    outRect.set(margin, 0, 0, 0);
                }
            }
        }
    }
    /**
     * Stores the array itself. The new counts take effect at the next initRecyclerView or
     * configuration change.
     */
    public void setRvCol(int[] rvCol) {
        this.rvCol = rvCol;
    }

    /**
     * Receives the tapped state view and the status it represents.
     */
    protected abstract void onReloadClick(View childView,int status);
}
