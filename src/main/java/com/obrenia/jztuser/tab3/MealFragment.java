/*
 * Shows the user's meal orders in a paged, pull-to-refresh list and sends item and button taps to
 * other screens. A refresh resets page to 1 and sends request code 1; it can start from initData,
 * from onResume when the application-wide isRefreshData flag is set, or from onActivityResult.
 * Loading more increments page and sends the same request. OnSuccessData then replaces or appends
 * rows in the list the adapter shares, and the failure and error callbacks stop the spinners and
 * roll page back. Request code 2 reports a cancel or delete of the order at deletePos and removes
 * that row.
 */
package com.obrenia.jztuser.tab3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.obrenia.jztuser.bean.MealBean;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;
import com.obrenia.jztuser.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:外卖
 */
public class MealFragment extends BaseFragment  {

    @BindView(R.id.ry_meal)
    RecyclerView ryMeal;
    @BindView(R.id.pull_refresh_view)
    BGARefreshLayout pull_refresh_view;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    private MealAdapter adapter;
    /**
     * The adapter is handed this same instance, so the list is changed in place and then announced
     * with notifyDataSetChanged, never replaced.
     */
    private List<MealBean> list = new ArrayList<>();
    /**
     * One-based page of the last list request; reset to 1 on refresh and stepped back by
     * endFailedLoadMore when a later page fails.
     */
    private int page = 1;
    /**
     * Index read both when the cancel request is sent and in its success handler, so it must still
     * point at the same row when the reply arrives.
     */
    private int deletePos = 0;
    /**
     * Set when the last page brought fewer than 10 rows or none, which makes load-more decline.
     */
    private boolean isPageEnd;
    @Override
    protected void initView(View rootView) {
        initView();
        initRefresh();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // beginRefreshing reaches onBGARefreshLayoutBeginRefreshing through the delegate set in
        // initRefresh, so the first page loads the same way as a manual pull.
        pull_refresh_view.beginRefreshing();

    }
    
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frg_meal;
    }
    
    private void initView(){
    	BaseHelper.setLayoutManager(ryMeal, RecyclerView.VERTICAL, true);
        // The adapter gets the shared list and the row-button listener defined at the end of this
        // class.
        adapter = new MealAdapter(getContext(), R.layout.item_meal, list,listener);
        ryMeal.setAdapter(adapter);
        adapter.setClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Opens InnerActivity with the row's id under request code 100; onActivityResult
                // reloads only when it comes back with result 101.
                BaseHelper.gotoIdOtherActivityForResult(getContext(), InnerActivity.class,list.get(position).id,
                        100);

            }
        });
    }

    private void initRefresh(){
    	// Without this delegate, beginRefreshing and pull-up would never call the refresh and
    	// load-more methods below.
    	pull_refresh_view.setDelegate(this);
    	 RefreshUtil.getInstance().initRefresh(getContext(),pull_refresh_view);
    }

    private void http(){
        DialogUtils.getInstance().show("",getActivity());
        // Sends "1" when the order at deletePos has status "1" and "2" otherwise; the reply
        // arrives as request code 2 in OnSuccessData.
        WebServiceApi.getInstance().cancelMealOrderRequest(list.get(deletePos).id,list.get(deletePos).getStatus().equals("1")?"1":"2",this, 2);
    }
    

    @Override
    public void onResume() {
        super.onResume();
        if (pull_refresh_view != null) {
            if ( JztUserApplication.getInstance().isRefreshData) {
                // The flag is cleared before refreshing, so one setting causes one reload rather
                // than one per resume.
                JztUserApplication.getInstance().isRefreshData = false;
                pull_refresh_view.beginRefreshing();
            }
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        super.onBGARefreshLayoutBeginRefreshing(refreshLayout);
        // Going back to page 1 makes OnSuccessData clear the list instead of appending to it.
        page = 1;
        WebServiceApi.getInstance().newMyMealOrderRequest(page, this, 1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // return true 支持加载更多, 返回false, 不支持加载更多
        if (isPageEnd){
            return false;
        }
        // Advanced before the request; if it fails, endFailedLoadMore undoes it, so a failed page
        // 3 returns page to 2 and the next pull asks for 3 again.
        page++;
        DialogUtils.getInstance().show("正在加载",getActivity());
        WebServiceApi.getInstance().newMyMealOrderRequest(page, this, 1);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 101 from the screen opened with request code 100 triggers a reload; other
        // results leave the list as it is.
        if (requestCode==100 && resultCode == 101){
            pull_refresh_view.beginRefreshing();
        }
    }

    @Override
    public void OnSuccessData(APIResponse response, Integer requestCode) {
        super.OnSuccessData(response, requestCode);
        if (requestCode == 1){
            // page 1 means this answers a refresh, so old rows are dropped; any other page answers
            // load-more, and only its progress dialog and footer are closed.
            if (page == 1){
                list.clear();
                if (pull_refresh_view != null){
                    pull_refresh_view.endRefreshing();
                }
            }else {
                DialogUtils.getInstance().cancel();
                if (pull_refresh_view != null){
                    pull_refresh_view.endLoadingMore();
                }
            }
            if (response != null && response.data.rows != null){
                list.addAll(response.data.rows);
                // A short page means no more rows: 7 rows sets isPageEnd and later pulls are
                // declined, while 10 or more keep load-more on.
                if(response.data.rows.size()<10){
                    isPageEnd=true;
                }else {
                    isPageEnd=false;
                }

            }else {
                isPageEnd= true;
            }
            // The empty image follows the whole list, so an empty later page does not show it
            // while earlier rows remain.
            if (list.size() <= 0){
                iv_no_data.setVisibility(View.VISIBLE);
            }else {
                iv_no_data.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();

        }else if (requestCode == 2){
            DialogUtils.getInstance().cancel();
            // The message is chosen before removal because it reads the status of the row about to
            // be removed.
            ToastUtil.showToast(getContext(),list.get(deletePos).getStatus().equals("1")?"订单取消成功":"订单删除成功",0);
            list.remove(deletePos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnFailureData(String msg, Integer requestCode) {
        super.OnFailureData(msg, requestCode);
        if(pull_refresh_view!=null){
            pull_refresh_view.endRefreshing();
        }
        // Both failure paths end the refresh every time and then roll page back only for
        // load-more.
        endFailedLoadMore(requestCode);
    }

    @Override
    public void OnErrorData(String message, Integer requestCode) {
        BaseHelper.OnErrorData(getContext(),message,requestCode);
        if(pull_refresh_view!=null){
            pull_refresh_view.endRefreshing();
        }
        endFailedLoadMore(requestCode);

    }

    private void endFailedLoadMore(Integer requestCode) {
        // Only request code 1 past the first page came from load-more; a failed refresh keeps page
        // at 1, and a failed code 2 leaves page untouched.
        if (requestCode == 1 && page > 1){
            page--;
            if(pull_refresh_view!=null){
                pull_refresh_view.endLoadingMore();
            }
        }
    }

    
    

    /**
     * Handles the two buttons in each row; position is the row's index in list.
     */
    OnClickListener listener = new OnClickListener() {
        @Override
        public void click(View view, int position) {
            switch (view.getId()){
                case R.id.tv_cancel:
                    // Status "1" opens a dialog that places a call to a fixed number, and status
                    // "4" opens DetailsEvaluationActivity with the id and a data2 extra of 1;
                    // other statuses do nothing for this button.
                    if (list.get(position).getStatus().equals("1")){
                        DialogUtils.getInstance().callDlg(getContext(), 1, "4000000000", new OnClickListener() {
                            @Override
                            public void click(View view, int position) {

                                CallUtil.call(getActivity(),"4000000000");
                            }
                        });
                    }else if(list.get(position).getStatus().equals("4")){
                        startActivity(new Intent(getContext(),DetailsEvaluationActivity.class)
                                .putExtra("data",list.get(position).id).putExtra("data2",1));
                    }
                    break;
                case R.id.tv_details:
                    // Status "3" opens MealEvaluationActivity for the id; any other status opens
                    // InnerActivity without asking for a result, so coming back does not trigger
                    // the reload in onActivityResult.
                    if (list.get(position).getStatus().equals("3")){
                        startActivity(new Intent(getContext(),MealEvaluationActivity.class).putExtra("data",list.get(position).id));
                    }else{
                        BaseHelper.gotoIdOtherActivity(getContext(),InnerActivity.class,list.get(position).id
                                );
                    }
                    break;

            }
        }
    };
    
    

}
