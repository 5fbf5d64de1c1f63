/*
 * Shows the user's cleaning orders in a paged, pull-to-refresh list and routes each row's buttons
 * to detail screens, evaluation screens or a phone-call dialog. A refresh resets the page to 1 and
 * requests the order list; loading more requests the next page until a page comes back short.
 * Server replies arrive in OnSuccessData, OnFailureData or OnErrorData with the request code given
 * when the call was made: 1 for the list, 2 for cancel, 3 for delete.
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
import com.obrenia.jztuser.bean.CleanBean;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;
import com.obrenia.jztuser.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 保洁订单
 */
public class CleanActivity extends BaseActivity {

    @BindView(R.id.ry_clean)
    RecyclerView ryClean;
    private CleanAdapter adapter;
    /**
     * Same list instance handed to the adapter, so it is cleared and refilled in place and the
     * adapter is notified afterwards; replacing it would leave the adapter showing the old one.
     */
    private List<CleanBean> list = new ArrayList<>();
    /**
     * One-based page last requested: reset to 1 on refresh, raised by load-more, lowered again
     * when that load fails.
     */
    private int page = 1;
    /**
     * Set when a page returns fewer than 10 rows or none; this stops load-more until the next
     * refresh.
     */
    private boolean isPageEnd;
    @BindView(R.id.pull_refresh_view)
    BGARefreshLayout pull_refresh_view;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_clean;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle("助洁订单");
        initView();
        initRefresh();
    }

    /**
     * Index into list of the order that deleteHttp removes on the server.
     */
    private int deletePos = 0;

    private void initView() {
        setLayoutManager(ryClean, 1, true);
        adapter = new CleanAdapter(CleanActivity.this, R.layout.item_clean, list, listener);
        ryClean.setAdapter(adapter);
        adapter.setClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Opens the detail screen with the order's id under the extra key data, the same
                // as the tv_details button does.
                startActivity(new Intent(CleanActivity.this, CleandetailsActivity.class).putExtra("data", list.get(position).id));
            }
        });
    }

    @Override
    protected void initData() {
        pull_refresh_view.beginRefreshing();//下拉刷新数据获取
    }

    private void initRefresh() {
        // Reassigns the view the binding already holds, then registers this activity as delegate
        // so pulls and load-more reach the two callbacks below.
        pull_refresh_view = this.findViewById(R.id.pull_refresh_view);
        pull_refresh_view.setDelegate(this);
        RefreshUtil.getInstance().initRefresh(this, pull_refresh_view);
    }

    OnClickListener listener = new OnClickListener() {
        @Override
        public void click(View v, int position) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    // The cancel slot's action follows the order's status and the label the
                    // adapter gave it. Status 1 offers a phone call, 5 opens the evaluation form
                    // and 6 shows the submitted evaluation; other statuses do nothing here.
                    switch (list.get(position).getStatus()) {
                        case "1":
                            DialogUtils.getInstance().callDlg(CleanActivity.this, 1, "4000000000", new OnClickListener() {
                                @Override
                                public void click(View v, int position) {
                                    CallUtil.call(CleanActivity.this, "4000000000");
                                }
                            });
                            break;
                        case "5":
                            startActivity(new Intent(CleanActivity.this, CleanEvaluationActivity.class).putExtra("data", list.get(position).id));
                            break;
                        case "6":
                            startActivity(new Intent(CleanActivity.this, DetailsEvaluationActivity.class).putExtra("data", list.get(position).id));
                            break;
                    }
                    break;
                case R.id.tv_details:
                    startActivity(new Intent(CleanActivity.this, CleandetailsActivity.class).putExtra("data", list.get(position).id));
                    break;
            }
        }
    };

    /**
     * 取消订单请求
     */
    private void http(int position) {
        DialogUtils.getInstance().show("", this);
        // Request code 2 sends the reply to the cancel branch of OnSuccessData, which closes this
        // dialog and reloads the list.
        WebServiceApi.getInstance().cancelOrderRequest(list.get(position).id, this, 2);
    }

    /**
     * 删除订单请求
     */
    private void deleteHttp() {
        DialogUtils.getInstance().show("", this);
        WebServiceApi.getInstance().deleteOrderRequest(list.get(deletePos).id, this, 3);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The application-wide flag is cleared before reloading, so one request for fresh data
        // causes just one reload.
        if (pull_refresh_view != null && JztUserApplication.getInstance().isRefreshData) {
            JztUserApplication.getInstance().isRefreshData = false;
            pull_refresh_view.beginRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        super.onBGARefreshLayoutBeginRefreshing(refreshLayout);
        page = 1;
        WebServiceApi.getInstance().orderListRequest("1", page, this, 1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load.
        if (isPageEnd)//如果是尾页
            return false;
        page++;
        DialogUtils.getInstance().show("正在加载", this);
        WebServiceApi.getInstance().orderListRequest("1", page, this, 1);
        return true;
    }

    @Override
    public void OnSuccessData(APIResponse apiResponse, Integer integer) {
        super.OnSuccessData(apiResponse, integer);
        if (integer == 1) {
            // Page 1 means a refresh, so old rows are dropped; any other page is a load-more that
            // appends and closes the loading dialog.
            if (page == 1) {
                list.clear();
                if (pull_refresh_view != null) {
                    pull_refresh_view.endRefreshing();
                }
            } else {
                DialogUtils.getInstance().cancel();
                if (pull_refresh_view != null) {
                    pull_refresh_view.endLoadingMore();
                }
            }
            if (apiResponse != null && apiResponse.data.rows != null) {
                list.addAll(apiResponse.data.rows);
                // Only a full page of 10 rows means more may follow: 10 rows keeps load-more
                // enabled, while 7 rows ends it.
                isPageEnd = apiResponse.data.rows.size() >= 10 ? false : true;
            } else {
                isPageEnd = true;
            }
            if (list.size() <= 0) {
                iv_no_data.setVisibility(View.VISIBLE);
            } else {
                iv_no_data.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else if (integer == 2) {
            DialogUtils.getInstance().cancel();
            ToastUtil.showToast(this, "订单取消成功", Toast.LENGTH_SHORT);
            pull_refresh_view.beginRefreshing();
        } else if (integer == 3) {
            DialogUtils.getInstance().cancel();
            ToastUtil.showToast(this, "订单删除成功", Toast.LENGTH_SHORT);
            pull_refresh_view.beginRefreshing();
        }
    }

    @Override
    public void OnFailureData(String msg, Integer requestCode) {
        super.OnFailureData(msg, requestCode);
        // A failed list load past the first page rolls the page back; the refresh is ended either
        // way so the spinner stops.
        endFailedLoadMore(requestCode);
        if (pull_refresh_view != null) {
            pull_refresh_view.endRefreshing();
        }
    }

    @Override
    public void OnErrorData(String msg, Integer requestCode) {
        super.OnErrorData(msg, requestCode);
        endFailedLoadMore(requestCode);
        if (pull_refresh_view != null) {
            pull_refresh_view.endRefreshing();
        }
    }

    private void endFailedLoadMore(Integer requestCode) {
        // Only a failed load-more of the list is undone: if page 3 fails, page goes back to 2 and
        // the next load-more asks for 3 again.
        if (requestCode == 1 && page > 1) {
            page--;
            if (pull_refresh_view != null) {
                pull_refresh_view.endLoadingMore();
            }
        }
    }

}
