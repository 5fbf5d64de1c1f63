/*
 * Shows a paged list of type "2" orders in a RecyclerView, with pull-to-refresh, load-more and an
 * empty-state image. The refresh layout drives the flow. Its refresh callback resets page to 1 and
 * its load-more callback advances page, and both send list request 1. OnSuccessData then merges
 * the returned rows into list, which the adapter draws from. Requests 2 and 3 cancel or delete one
 * order; on success they restart a refresh, so the list reloads from page 1. A failed load-more
 * rolls page back so it can be retried.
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
import com.obrenia.jztuser.base.BaseFragment;
import com.obrenia.jztuser.base.BaseHelper;
import com.obrenia.jztuser.bean.CleanBean;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;
import com.obrenia.jztuser.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class BasthFragment extends BaseFragment {
    @BindView(R.id.ry_bath)
    RecyclerView ryBath;
    /**
     * Rows handed to the adapter in initView. OnSuccessData clears and fills this list in place,
     * then calls notifyDataSetChanged.
     */
    private List<CleanBean> list = new ArrayList<>();
    private BathAdapter adapter;
    @BindView(R.id.pull_refresh_view)
    BGARefreshLayout pull_refresh_view;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    /**
     * Page of the latest list request. It is 1 on refresh, goes up before each load-more, and goes
     * back down if that load-more fails.
     */
    private int page = 1;
    /**
     * Set after every list response. It becomes true when a page has fewer than 10 rows or has
     * none, and that blocks further load-more.
     */
    private boolean isPageEnd;

    /**
     * Index into list that deleteHttp reads to pick the order to delete; it starts at 0.
     */
    private int deletePos = 0;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frg_bath;
    }

    /**
     * Builds the adapter first and wires the refresh layout second, so the adapter exists before
     * any refresh can deliver rows.
     */
    @Override
    protected void initView(View view) {
        initView();
        initRefresh(view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pull_refresh_view.beginRefreshing();
    }

    /**
     * Tapping a whole row opens the detail screen with that row's order id in the "data" extra,
     * just as the details button does.
     */
    protected void initView(){
        BaseHelper.setLayoutManager(ryBath, 1, true);
        adapter = new BathAdapter(getContext(), R.layout.item_bath, list, listener);
        ryBath.setAdapter(adapter);
        adapter.setClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos, View v) {
                startActivity(new Intent(getContext(),BathDetailsActivity.class).putExtra("data",list.get(pos).id));
            }
        });
    }

    /**
     * Finds the refresh layout in the root view and makes this fragment its delegate, so pull and
     * scroll gestures reach the two BGA callbacks below.
     */
    private void initRefresh(View v) {
        pull_refresh_view= v.findViewById(R.id.pull_refresh_view);
        pull_refresh_view.setDelegate(this);
        RefreshUtil.getInstance().initRefresh(getContext(), pull_refresh_view);
    }

    /**
     * Sends cancel request 2 for the order at pos behind a progress dialog; the success branch for
     * ID 2 closes the dialog.
     */
    private void http(int pos) {
        DialogUtils.getInstance().show("", getActivity());
        WebServiceApi.getInstance().cancelOrderRequest(list.get(pos).id, this, 2);
    }

    /**
     * Sends delete request 3 for the order at deletePos; the success branch for ID 3 then reloads
     * the list.
     */
    private void deleteHttp() {
        DialogUtils.getInstance().show("", getActivity());
        WebServiceApi.getInstance().deleteOrderRequest(list.get(deletePos).id, this, 3);
    }

    /**
     * Reloads only when the application-wide isRefreshData flag is set. The flag is cleared first,
     * so each setting causes one reload.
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
        // Every refresh starts at page 1. The page == 1 branch in OnSuccessData then clears list
        // before adding the new rows.
        page = 1;
        WebServiceApi.getInstance().orderListRequest("2",page, this, 1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load-more started, so nothing is left waiting
        // to be ended.
        if (isPageEnd) {
            return false;
        }
        // Page is raised before the request; if the request fails, endFailedLoadMore lowers it
        // again.
        page++;
        DialogUtils.getInstance().show("正在加载", getActivity());
        WebServiceApi.getInstance().orderListRequest("2",page, this, 1);
        return true;
    }

    @Override
    public void OnSuccessData(APIResponse response, Integer requestID) {
        super.OnSuccessData(response, requestID);
        if(requestID==1) {
            // Page shows which kind of list request this was. Page 1 ends the pull animation,
            // while later pages close the loading dialog and end the load-more animation.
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
                // A page of 10 or more rows means more may follow. For example, 10 rows leaves
                // isPageEnd false, while 7 rows sets it true.
                isPageEnd = response.data.rows.size() >= 10 ? false : true;
            } else {
                // A null response or null rows counts as the last page.
                isPageEnd = true;
            }
            // The empty image depends on the whole list, not on this page, so an empty later page
            // still leaves the earlier rows showing.
            if (list.size() <= 0) {
                iv_no_data.setVisibility(View.VISIBLE);
            } else {
                iv_no_data.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else if (requestID == 2) {
            DialogUtils.getInstance().cancel();
            ToastUtil.showToast(getContext(), "订单取消成功", Toast.LENGTH_SHORT);
            pull_refresh_view.beginRefreshing();
        } else if (requestID == 3) {
            DialogUtils.getInstance().cancel();
            ToastUtil.showToast(getContext(), "订单删除成功", Toast.LENGTH_SHORT);
            pull_refresh_view.beginRefreshing();
        }
    }

    @Override
    public void OnFailureData(String error, Integer requestID) {
        super.OnFailureData(error, requestID);
        // Runs for every request ID. endFailedLoadMore acts only on list requests past page 1, and
        // endRefreshing covers a failed first page.
        endFailedLoadMore(requestID);
        if (pull_refresh_view != null) {
            pull_refresh_view.endRefreshing();
        }
    }

    /**
     * Example: a load-more for page 3 fails, so page drops back to 2, and the next load-more asks
     * for page 3 again. Page 1 is never lowered.
     */
    private void endFailedLoadMore(Integer requestID) {
        if (requestID == 1 && page > 1) {
            page--;
            if (pull_refresh_view != null) {
                pull_refresh_view.endLoadingMore();
            }
        }
    }

    @Override
    public void OnErrorData(String errorMsg, Integer requestID) {
        // Error display goes to BaseHelper, along with this fragment's context and the request ID.
        BaseHelper.OnErrorData(getContext(),errorMsg,requestID);
        endFailedLoadMore(requestID);
        if (pull_refresh_view != null) {
            pull_refresh_view.endRefreshing();
        }
    }

    /**
     * Handles button clicks inside rows. The adapter passes the clicked view and the row position,
     * and the position indexes list.
     */
    OnClickListener listener = new OnClickListener() {
        @Override
        public void click(View v, int pos) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    // the action button depends on the order status
                    switch (list.get(pos).getStatus()) {
                        // Status "1" shows a call dialog for the fixed number, and the dialog's
                        // listener dials it through CallUtil.
                        case "1":
                            DialogUtils.getInstance().callDlg(getContext(),1,"4000123456", new OnClickListener() {
                                @SuppressLint("MissingPermission")
                                @Override
                                public void click(View v, int pos) {
                                    CallUtil.call(getActivity(),"4000123456");
                                }
                            });
                            break;
                        // Statuses "5" and "6" each open a different evaluation screen with the
                        // order id; any other status does nothing.
                        case "5":
                            startActivity(new Intent(getContext(), CleanEvaluationActivity.class).putExtra("data", list.get(pos).id));
                            break;
                        case "6":
                            startActivity(new Intent(getContext(), DetailsEvaluationActivity.class).putExtra("data", list.get(pos).id));
                            break;
                    }
                    break;
                // The details button opens the same detail screen as a row tap.
                case R.id.tv_details:
                    startActivity(new Intent(getContext(), BathDetailsActivity.class).putExtra("data", list.get(pos).id));
                    break;
            }
        }
    };

}
