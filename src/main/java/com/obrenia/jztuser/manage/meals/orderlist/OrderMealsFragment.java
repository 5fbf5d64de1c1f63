/*
 * Shows the user's meal orders in a pull-to-refresh list, with OrderMealsPresenter loading pages
 * and OrderMealsAdapter drawing the rows. Pull and load-more gestures go to the presenter, and
 * setData hands the received rows to the base class. Taps on a row's buttons open other screens,
 * chosen by the order's status string. The presenter is created lazily by refresh(), which
 * initPresenter calls first.
 */
package com.obrenia.jztuser.manage.meals.orderlist;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrenia.helper.listener.OnClickListener;
import com.obrenia.helper.util.CallUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.tab3.DetailsEvaluationActivity;
import com.obrenia.jztuser.tab3.InnerActivity;
import com.obrenia.jztuser.tab3.MealEvaluationActivity;
import com.obrenia.jztuser.utils.DialogUtils;
import com.zallalio.commonui.base.SmartListFragment;
import com.zallalio.rxhttp.bean.myapp.MealOrderDetailBean;
import com.zallalio.rxhttp.bean.myapp.MealOrderListBean;

import java.util.List;

public class OrderMealsFragment extends SmartListFragment<OrderMealsPresenter, OrderMealsAdapter> implements OrderMealsContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_meals;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView(android.view.View rootView) {
        // The adapter is assigned before super.initView, so the base setup runs with it already in
        // place.
        adapter = new OrderMealsAdapter();
        super.initView(rootView);
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                ((OrderMealsPresenter) mPresenter).refresh();
            });
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                ((OrderMealsPresenter) mPresenter).loadMore();
            });
        }
        if (adapter != null) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                    // The tapped row's order supplies both the id, turned into a string by
                    // concatenation, and the status that the cases below test.
                    MealOrderDetailBean bean = (MealOrderDetailBean) adapter.getData().get(position);
                    String id = bean.getId() + "";
                    String state = bean.getStatus();
                    switch (view.getId()) {
                        case R.id.ll_main:
                            Intent intent = new Intent(getContext(), InnerActivity.class);
                            intent.putExtra("id", id);
                            // Tapping the row opens the order's inner page with request code 100,
                            // so a result can come back to this fragment.
                            startActivityForResult(intent, 100);
                            break;
                        case R.id.tv_detail:
                            // Status '3' leads to the meal evaluation page with the id under
                            // 'data'. Every other status opens the inner page instead, and no
                            // result is awaited.
                            if (state.equals("3")) {
                                    startActivity(new Intent(getContext(), MealEvaluationActivity.class)
                                        .putExtra("data", id));
                            }else{
                                Intent intent1 = new Intent(getContext(), InnerActivity.class);
                                intent1.putExtra("id", id);
                                startActivity(intent1);
                            }

                            break;
                        case R.id.tv_cancel:
                            // Only status '1' or '4' does anything here. '1' shows a call dialog
                            // whose click calls CallUtil with the same number string, and '4'
                            // opens the evaluation details page with 'data2' set to 1.
                            if (state.equals("1")) {
                                DialogUtils.getInstance().callDlg(getActivity(), 1, "4000000000", new OnClickListener() {
                                    @Override
                                    public void click(android.view.View view, int position) {
                                        CallUtil.call(getActivity(), "4000000000");
                                    }
                                });
                            } else if (state.equals("4")) {
                                startActivity(new Intent(getContext(), DetailsEvaluationActivity.class).putExtra("data", id).putExtra("data2", 1));
                            }


                    }
                }
            });
        }
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    /**
     * Builds the presenter on the first call and reuses it for later reloads.
     */
    public void refresh() {
        if (mPresenter == null)
            mPresenter = new OrderMealsPresenter(this);
        mPresenter.refresh();
    }

    @Override
    protected void onReloadClick(android.view.View v, int tag) {
        refresh();
    }

    @Override
    public void SuccessBack(int tag, Object data) {


    }

    @Override
    public void FailBack(int tag, String data) {

    }

    @Override
    public void setData(int tag, Object data, boolean noMore) {
        MealOrderListBean bean = (MealOrderListBean) data;

        // A missing bean, data or rows at any level gives null instead of an exception. That null,
        // or the rows, goes to setLoadDataResult together with the tag and the noMore flag.
        List<MealOrderDetailBean> rows = (bean == null || bean.getData() == null || bean.getData().getRows() == null) ? null : bean.getData().getRows();
        setLoadDataResult(adapter, rows, tag, noMore);
    }
}
