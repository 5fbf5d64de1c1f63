/*
 * Shows a vertical doctor list in a RecyclerView backed by a string list, with pull-to-refresh and
 * an empty-state image. initView sets the title, layout manager, adapter and refresh handling,
 * then starts one refresh. initData fills the list and toggles the empty image. The refresh
 * callbacks and the base class's failure and error hooks only stop the refresh spinner.
 */
package com.obrenia.jztuser.tab1;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrenia.helper.util.RefreshUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生列表
 */
public class DoctorListActivity extends BaseActivity {
    /**
     * Passed to the adapter in initView; initData appends to it and then notifies the adapter so
     * the rows show.
     */
    private List<String> list = new ArrayList<>();
    private DoctorAdapter adapter;//适配
    @BindView(R.id.rv_doctor)
    RecyclerView rvDoctor;
    @BindView(R.id.pull_refresh_view)
    BGARefreshLayout pull_refresh_view;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle("医生列表");

        setLayoutManager(rvDoctor, LinearLayoutManager.VERTICAL, true);
        adapter = new DoctorAdapter(this, R.layout.item_doctor, list);
        rvDoctor.setAdapter(adapter);
        /*********************************刷新加载更多组件************************************************/
        initRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_doctor_list;
    }


    @Override
    protected void initData() {
        // Adds three blank rows, so the size check below finds three entries and hides the empty
        // image.
        for (int i = 0; i < 3; i++) {
            list.add("");
        }
        adapter.notifyDataSetChanged();

        if (list.size() <= 0) {
            iv_no_data.setVisibility(View.VISIBLE);
        } else {
            iv_no_data.setVisibility(View.GONE);
        }
    }


    /*****************刷新加载更多********************************/
    private void initRefresh() {
        // Sends refresh callbacks to this activity's overrides below; it is set before
        // beginRefreshing so the first refresh reaches them.
        pull_refresh_view.setDelegate(this);
        RefreshUtil.getInstance().initRefresh(this, pull_refresh_view);
        //手动开启加载一次
        pull_refresh_view.beginRefreshing();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        super.onBGARefreshLayoutBeginRefreshing(refreshLayout);
        // Ends the spinner at once, since this activity makes no data request here.
        pull_refresh_view.endRefreshing();
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the layout does not enter a loading state.
        return false;
    }


    @Override
    public void OnFailureData(String message, Integer what) {
        super.OnFailureData(message, what);
        // Null-checked because unbinding clears this field, and the callback may arrive after
        // that.
        if (pull_refresh_view != null) {
            pull_refresh_view.endRefreshing();
        }
    }

    @Override
    public void OnErrorData(String message, Integer what) {
        super.OnErrorData(message, what);
        if (pull_refresh_view != null) {
            pull_refresh_view.endRefreshing();
        }
    }

}
