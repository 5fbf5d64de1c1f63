/*
 * Lists the user's meal orders in a pull-to-refresh RecyclerView, loads them from the server one
 * page at a time and sends row actions to other screens. A refresh resets page to 1 and requests
 * page 1 with request code 1. Load-more increments page and requests the next page with the same
 * code, and OnSuccessData tells the two apart by page, clearing list only for page 1. The adapter
 * holds this same list instance, so each change here is followed by notifyDataSetChanged. Coming
 * back from the evaluation screen, or from an InnerActivity that answers with result 101, starts a
 * fresh refresh.
 */
package com.obrenia.jztuser.tab3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.helper.listener.OnClickListener;
import com.obrenia.helper.util.CallUtil;
import com.obrenia.helper.util.RefreshUtil;
import com.obrenia.helper.util.ToastUtil;
import com.obrenia.jztuser.JztUserApplication;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.bean.MealBean;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;
import com.obrenia.jztuser.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MealActivity extends BaseActivity {


    @BindView(R.id.ry_meal)
    RecyclerView  ryMeal;

    @BindView(R.id.pull_refresh_view)
    BGARefreshLayout pull_refresh_view;

    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;

    private MealAdapter adapter;

    /**
     * Shared with MealAdapter; the click handlers read rows by position, so positions in this list
     * must match what the adapter shows.
     */
    private List<MealBean> list = new ArrayList<>();
    /**
     * Set when a page returns fewer than 10 rows or no rows at all; load-more then refuses to
     * start.
     */
    private boolean isPageEnd;
    private int page = 1;
    /**
     * Index of the row the cancel request targets; OnSuccessData reads it and removes that row for
     * request code 2.
     */
    private int deletePos = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_meal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle("助餐订单");
        initView();
        initRefresh();
    }

    private void initView() {
        setLayoutManager(ryMeal, 1, true);
        adapter = new MealAdapter(this, R.layout.item_meal, list, listener);
        ryMeal.setAdapter(adapter);
        adapter.setClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Opens the order with request code 100 so onActivityResult can refresh when that
                // screen answers with 101.
                gotoIdOtherActivityForResult(InnerActivity.class, list.get(position).id, 100);
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the first load through the refresh layout, which calls
        // onBGARefreshLayoutBeginRefreshing; this relies on the delegate set in initRefresh.
        pull_refresh_view.beginRefreshing();
    }

    private void initRefresh() {
        pull_refresh_view.setDelegate(this);
        RefreshUtil.getInstance().initRefresh(this, pull_refresh_view);
    }


    /**
     * Handles the two row buttons by order status, matching the labels MealAdapter gives them. On
     * the cancel button, status "1" opens a dialog whose callback passes the same number string to
     * CallUtil.call, and status "4" opens the evaluation details. On the details button, status
     * "3" opens MealEvaluationActivity and any other status opens InnerActivity.
     */
    OnClickListener listener = new OnClickListener() {
        @Override
        public void click(View view, int position) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    if (list.get(position).getStatus().equals("1")) {
                        DialogUtils.getInstance().callDlg(MealActivity.this, 1, "4000000000", new OnClickListener() {
                            @Override
                            public void click(View view, int position) {
                                CallUtil.call(MealActivity.this, "4000000000");
                            }
                        });
                    } else if (list.get(position).getStatus().equals("4")) {
                        startActivity(new Intent(MealActivity.this, DetailsEvaluationActivity.class).putExtra("data", list.get(position).id).putExtra("data2", 1));
                    }
                    break;
                case R.id.tv_details:
                    if (list.get(position).getStatus().equals("3")) {
                        // Started without a request code; the list refreshes afterwards through
                        // the isRefreshData flag checked in onResume.
                        startActivity(new Intent(MealActivity.this, MealEvaluationActivity.class).putExtra("data", list.get(position).id));
                    }else
                        gotoIdOtherActivity(InnerActivity.class, list.get(position).id);
                    break;

            }
        }
    };

    private void http() {
        DialogUtils.getInstance().show("", MealActivity.this);
        WebServiceApi.getInstance().cancelMealOrderRequest(list.get(deletePos).id, list.get(deletePos).getStatus().equals("1") ? "1" : "2", this, 2);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The application-wide flag is cleared before refreshing, so one successful evaluation
        // causes a single reload.
        if (pull_refresh_view != null && JztUserApplication.getInstance().isRefreshData) {
            JztUserApplication.getInstance().isRefreshData = false;
            pull_refresh_view.beginRefreshing();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        super.onBGARefreshLayoutBeginRefreshing(refreshLayout);
        // Resetting page lets OnSuccessData treat the reply as a fresh first page.
        page = 1;
        WebServiceApi.getInstance().newMyMealOrderRequest(page, this, 1);
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load-more is running. Example: with 23 orders,
        // the pages return 10, 10 and 3 rows; the third sets isPageEnd, so the next pull stops
        // here.
        if (isPageEnd) {
            return false;
        }
        page++;
        DialogUtils.getInstance().show("正在加载", this);
        WebServiceApi.getInstance().newMyMealOrderRequest(page, this, 1);

        return true;
    }

    @Override
    public void OnSuccessData(APIResponse data, Integer requestCode) {
        super.OnSuccessData(data, requestCode);
        if (requestCode == 1) {
            // Page 1 replaces the list and ends the refresh spinner; later pages append to it and
            // close the loading dialog opened in onBGARefreshLayoutBeginLoadingMore.
            if (page == 1) {
                list.clear();
                if (pull_refresh_view != null)
                    pull_refresh_view.endRefreshing();
            } else {
                DialogUtils.getInstance().cancel();
                if (pull_refresh_view != null)
                    pull_refresh_view.endLoadingMore();
            }
            if (data != null && data.data.rows != null) {
                list.addAll(data.data.rows);
                isPageEnd = data.data.rows.size() < 10;
            }else isPageEnd=true;

            if (list.size() <= 0) {
                iv_no_data.setVisibility(View.VISIBLE);
            } else
                iv_no_data.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 2) {
            DialogUtils.getInstance().cancel();
            ToastUtil.showToast(this, list.get(deletePos).getStatus().equals("1") ? "订单取消成功" : "订单删除成功", Toast.LENGTH_SHORT);
            list.remove(deletePos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            pull_refresh_view.beginRefreshing();
        }
    }

    @Override
    public void OnFailureData(String msg, Integer requestCode) {
        super.OnFailureData(msg, requestCode);
        if (pull_refresh_view != null) pull_refresh_view.endRefreshing();
        endFailedLoadMore(requestCode);
    }

    @Override
    public void OnErrorData(String msg, Integer requestCode) {
        super.OnErrorData(msg, requestCode);
        if (pull_refresh_view != null) pull_refresh_view.endRefreshing();
        endFailedLoadMore(requestCode);
    }

    private void endFailedLoadMore(Integer requestCode) {
        // Undoes the page++ of a failed load-more so the next pull asks for the same page again; a
        // failed page-1 refresh leaves page at 1.
        if (requestCode == 1 && page > 1) {
            page--;
            if (pull_refresh_view != null) pull_refresh_view.endLoadingMore();
        }
    }
}
