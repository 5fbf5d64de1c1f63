/*
 * Activity form of the paged bath order list: it shows type "2" orders under a title, with
 * pull-to-refresh, load-more and an empty image. A pull sends list request 1 for page 1, and
 * load-more sends it for the next page. OnSuccessData merges the rows into list, which is the
 * adapter's data. Requests 2 and 3 cancel or delete an order and then start a fresh reload, and a
 * failed load-more rolls the page back. onResume reloads when an application-wide flag asks for
 * it.
 */
package com.obrenia.jztuser.tab3;

import android.annotation.SuppressLint;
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

public class BathActivity extends BaseActivity {
    @BindView(R.id.ry_bath)
    RecyclerView ryBath;
    /**
     * Adapter data. It is cleared and refilled in place by OnSuccessData, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<CleanBean> list = new ArrayList<>();
    private BathAdapter adapter;
    @BindView(R.id.pull_refresh_view)
    BGARefreshLayout pull_refresh_view;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    /**
     * Current page. It is reset to 1 on refresh, raised before a load-more and lowered if that
     * load-more fails.
     */
    private int page = 1;
    /**
     * Becomes true when a response carries fewer than 10 rows or none, which stops further
     * load-more.
     */
    private boolean isPageEnd;

    /**
     * Position read by deleteHttp; it starts at 0.
     */
    private int deletePos = 0;

    @Override
    protected void initView(Bundle bundle) {
        initTitle("助浴订单");
        initView();
        initRefresh();
    }

    /**
     * A row tap opens the detail screen with that row's order id under "data".
     */
    protected void initView(){
        setLayoutManager(ryBath, 1, true);
        adapter = new BathAdapter(this, R.layout.item_bath, list, listener);
        ryBath.setAdapter(adapter);
        adapter.setClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos, View v) {
                startActivity(new Intent(BathActivity.this,BathDetailsActivity.class).putExtra("data",list.get(pos).id));
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_bath;
    }

    /**
     * The first load goes through the refresh layout, so it follows the same path as a user pull.
     */
    @Override
    protected void initData() {
        pull_refresh_view.beginRefreshing();
    }

    /**
     * Makes this activity the layout's delegate, so its refresh and load-more callbacks run here.
     */
    private void initRefresh() {
        pull_refresh_view = findViewById(R.id.pull_refresh_view);
        pull_refresh_view.setDelegate(this);
        RefreshUtil.getInstance().initRefresh(this, pull_refresh_view);
    }

    /**
     * Cancel request 2 for the order at pos; the dialog opened here is closed in OnSuccessData.
     */
    private void http(int pos) {
        DialogUtils.getInstance().show("", this);
        WebServiceApi.getInstance().cancelOrderRequest(list.get(pos).id, this, 2);
    }

    /**
     * Delete request 3 for the order at deletePos.
     */
    private void deleteHttp() {
        DialogUtils.getInstance().show("", this);
        WebServiceApi.getInstance().deleteOrderRequest(list.get(deletePos).id, this, 3);
    }

    /**
     * The isRefreshData flag is cleared before the reload, so one setting of the flag gives
     * exactly one refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pull_refresh_view != null && JztUserApplication.getInstance().isRefreshData) {
            JztUserApplication.getInstance().isRefreshData = false;
            pull_refresh_view.beginRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        super.onBGARefreshLayoutBeginRefreshing(refreshLayout);
        // Resetting page here makes the next success replace list instead of appending to it.
        page = 1;
        WebServiceApi.getInstance().orderListRequest("2",page, this, 1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Once the last page is reached, returning false means no load-more starts.
        if (isPageEnd) {
            return false;
        }
        // Raised first; endFailedLoadMore undoes this if the request fails.
        page++;
        DialogUtils.getInstance().show("正在加载", this);
        WebServiceApi.getInstance().orderListRequest("2",page, this, 1);
        return true;
    }

    @Override
    public void OnSuccessData(APIResponse response, Integer requestID) {
        super.OnSuccessData(response, requestID);
        if(requestID==1) {
            // Page 1 marks a refresh: clear the old rows and end the pull animation. Any other
            // page closes the loading dialog and ends the load-more animation.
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
            if (response != null&&response.data.rows!=null) {
                list.addAll(response.data.rows);
                // Example: 10 rows keeps paging open, while 4 rows marks the end.
                isPageEnd = response.data.rows.size() >= 10 ? false : true;
            } else {
                // A null response or null rows ends paging.
                isPageEnd = true;
            }
            // The empty image is shown only when no rows are held at all, across all loaded pages.
            if (list.size() <= 0) {
                iv_no_data.setVisibility(View.VISIBLE);
            } else {
                iv_no_data.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else if (requestID == 2) {
            DialogUtils.getInstance().cancel();
            ToastUtil.showToast(this, "订单取消成功", Toast.LENGTH_SHORT);
            pull_refresh_view.beginRefreshing();
        } else if (requestID == 3) {
            DialogUtils.getInstance().cancel();
            ToastUtil.showToast(this, "订单删除成功", Toast.LENGTH_SHORT);
            pull_refresh_view.beginRefreshing();
        }
    }

    @Override
    public void OnFailureData(String error, Integer requestID) {
        super.OnFailureData(error, requestID);
        // Ends the pull animation for any failed request, then rolls back a failed load-more.
        if (pull_refresh_view != null) {
            pull_refresh_view.endRefreshing();
        }
        endFailedLoadMore(requestID);
    }

    @Override
    public void OnErrorData(String errorMsg, Integer requestID) {
        // Runs the base error handling first, then the same cleanup as a failure.
        super.OnErrorData(errorMsg, requestID);
        if (pull_refresh_view != null) {
            pull_refresh_view.endRefreshing();
        }
        endFailedLoadMore(requestID);
    }

    /**
     * Only list requests past page 1 are rolled back. For example, a failed page 2 sets page back
     * to 1, so the next load-more asks for page 2 again.
     */
    private void endFailedLoadMore(Integer requestID) {
        if (requestID == 1 && page > 1) {
            page--;
            if (pull_refresh_view != null) {
                pull_refresh_view.endLoadingMore();
            }
        }
    }

    /**
     * Row button handler; pos is the row's index in list.
     */
    OnClickListener listener = new OnClickListener() {
        @Override
        public void click(View v, int pos) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    // the action button depends on the order status
                    switch (list.get(pos).getStatus()) {
                        // Status "1" offers a call to the fixed number, and the dialog's listener
                        // places the call.
                        case "1":
                            DialogUtils.getInstance().callDlg(BathActivity.this,1,"4000123456", new OnClickListener() {
                                @SuppressLint("MissingPermission")
                                @Override
                                public void click(View v, int pos) {
                                    CallUtil.call(BathActivity.this,"4000123456");
                                }
                            });
                            break;
                        // Statuses "5" and "6" open different evaluation screens with the order
                        // id; other statuses are ignored.
                        case "5":
                            startActivity(new Intent(BathActivity.this, CleanEvaluationActivity.class).putExtra("data", list.get(pos).id));
                            break;
                        case "6":
                            startActivity(new Intent(BathActivity.this, DetailsEvaluationActivity.class).putExtra("data", list.get(pos).id));
                            break;
                    }
                    break;
                case R.id.tv_details:
                    startActivity(new Intent(BathActivity.this, BathDetailsActivity.class).putExtra("data", list.get(pos).id));
                    break;
            }
        }
    };
}
