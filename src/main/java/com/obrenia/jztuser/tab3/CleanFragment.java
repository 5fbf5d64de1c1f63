/*
 * Shows the user's paged order list in a pull-to-refresh RecyclerView and routes taps to the order
 * screens. A refresh resets page to 1 and a load-more increments it; both send the list request
 * with tag 1. OnSuccessData either replaces or appends rows depending on page, toggles the
 * empty-state image and notifies the adapter. The failure and error callbacks stop the refresh
 * animation and roll back a failed load-more page. The shared isRefreshData flag, set after an
 * evaluation succeeds, makes onResume start a fresh reload.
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
import com.obrenia.jztuser.base.BaseFragment;
import com.obrenia.jztuser.base.BaseHelper;
import com.obrenia.jztuser.bean.CleanBean;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;
import com.obrenia.jztuser.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CleanFragment extends BaseFragment {

    @BindView(R.id.ry_clean)
    RecyclerView ryClean;
    @BindView(R.id.pull_refresh_view)
    BGARefreshLayout pull_refresh_view;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;

    private CleanAdapter adapter;
    private List<CleanBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * True once a response has no rows or fewer than ten, which stops further load-more requests.
     */
    private boolean isPageEnd;
    private int deletePos = 0;


    /**
     * Handles the action and details buttons inside each row; position indexes list, the same list
     * the adapter draws.
     */
    OnClickListener listener = new OnClickListener() {
        @Override
        public void click(View view, int position) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    // The action button depends on the order's status string. "5" opens the
                    // evaluation form, "1" shows a call dialog that dials the number when
                    // confirmed, and "6" opens the evaluation details; other statuses do nothing.
                    switch (list.get(position).getStatus()) {
                        case "5":
                            startActivity(new Intent(getContext(), CleanEvaluationActivity.class)
                                    .putExtra("data", list.get(position).id));
                            break;
                        case "1":
                            DialogUtils.getInstance().callDlg(getContext(), 1, "4000000000", new OnClickListener() {
                                @Override
                                public void click(View view, int position) {
                                    CallUtil.call(getActivity(), "4000000000");
                                }
                            });
                            break;
                        case "6":
                            startActivity(new Intent(getContext(), DetailsEvaluationActivity.class)
                                    .putExtra("data", list.get(position).id));
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.tv_details:
                    startActivity(new Intent(getContext(), CleandetailsActivity.class)
                            .putExtra("data", list.get(position).id));
                    break;
            }
        }
    };


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frg_clean;
    }

    @Override
    protected void initView(View view) {
        initView();
        initRefresh(view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starting the refresh animation calls onBGARefreshLayoutBeginRefreshing through the
        // delegate, which loads page 1.
        pull_refresh_view.beginRefreshing();
    }

    private void initView() {
        BaseHelper.setLayoutManager(ryClean, 1, true);
        adapter = new CleanAdapter(getContext(), R.layout.item_clean, list, listener);
        ryClean.setAdapter(adapter);
        adapter.setClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                startActivity(new Intent(getContext(), CleandetailsActivity.class)
                        .putExtra("data", list.get(pos).id));
            }
        });
    }

    private void initRefresh(View view) {
        pull_refresh_view = view.findViewById(R.id.pull_refresh_view);
        // The fragment is the delegate, so pulling or scrolling to the end calls the two
        // onBGARefreshLayout methods below.
        pull_refresh_view.setDelegate(this);
        RefreshUtil.getInstance().initRefresh(getContext(), pull_refresh_view);
    }

    private void http(int position) {
        DialogUtils.getInstance().show("", getActivity());
        WebServiceApi.getInstance().cancelOrderRequest(list.get(position).id, this, 2);
    }

    private void deleteHttp() {
        DialogUtils.getInstance().show("", getActivity());
        WebServiceApi.getInstance().deleteOrderRequest(list.get(deletePos).id, this, 3);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before the view is bound. The flag is cleared before
        // refreshing, so one evaluation triggers a single reload.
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
        // Returning false tells the layout not to load more.
        if (isPageEnd) {
            return false;
        }
        ++page;
        DialogUtils.getInstance().show("正在加载", getActivity());
        WebServiceApi.getInstance().orderListRequest("1", page, this, 1);

        return true;
    }

    @Override
    public void OnSuccessData(APIResponse response, Integer tag) {
        super.OnSuccessData(response, tag);
        if (tag == 1) {
            // page decides the mode. Page 1 means a refresh, so old rows are dropped; any higher
            // page was a load-more, and its loading dialog is dismissed.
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
            if (response == null || response.data.rows == null) {
                isPageEnd = true;
            } else {
                list.addAll(response.data.rows);
                // Ten rows count as a full page: 10 rows leaves paging open, while 7 rows marks
                // the end.
                isPageEnd = response.data.rows.size() >= 10 ? false : true;
            }

            /*没有数据展示默认图片*/
            if (list.size() <= 0) {
                iv_no_data.setVisibility(View.VISIBLE);
            } else {
                iv_no_data.setVisibility(View.GONE);
            }

            adapter.notifyDataSetChanged();
        } else if (tag == 2) {
            DialogUtils.getInstance().cancel();
            ToastUtil.showToast(getContext(), "订单取消成功", Toast.LENGTH_SHORT);
            pull_refresh_view.beginRefreshing();
        } else if (tag == 3) {
            DialogUtils.getInstance().cancel();
            ToastUtil.showToast(getContext(), "订单删除成功", Toast.LENGTH_SHORT);
            pull_refresh_view.beginRefreshing();
        }
    }

    @Override
    public void OnFailureData(String msg, Integer tag) {
        super.OnFailureData(msg, tag);
        if (pull_refresh_view != null) {
            pull_refresh_view.endRefreshing();
        }
        endFailedLoadMore(tag);
    }

    @Override
    public void OnErrorData(String msg, Integer tag) {
        // Unlike OnFailureData, this does not call the superclass; error handling goes to
        // BaseHelper instead.
        com.obrenia.jztuser.base.BaseHelper.OnErrorData(getContext(), msg, tag);
        if (pull_refresh_view != null) {
            pull_refresh_view.endRefreshing();
        }
        endFailedLoadMore(tag);
    }

    /**
     * Only list load-more failures are rolled back. If page 3 fails, page returns to 2, so the
     * next load-more asks for page 3 again. A failed refresh has page 1 and is left alone.
     */
    private void endFailedLoadMore(Integer tag) {
        if (tag == 1 && page > 1) {
            --page;
            if (pull_refresh_view != null) {
                pull_refresh_view.endLoadingMore();
            }
        }
    }

}
