/*
 * Shows the account entries for one month and the state passed to the constructor, which is kept
 * in the arguments. initView builds the adapter, and initPresenter then requests the list; for
 * state 0 it also requests the order-type dictionary. The month and type pickers report to
 * popupWindowBack, which stores the choice and calls refresh. refresh pushes state, month and type
 * into the presenter before each request. SuccessBack swaps in the dictionary's names and ids, or
 * the built-in arrays when the dictionary is empty.
 */
package com.obrenia.jztuser.my.account;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obrenia.jztuser.R;
import com.zallalio.commonui.base.SmartListFragment;
import com.zallalio.commonui.widgets.popup.DateTimePopu;
import com.zallalio.commonui.widgets.popup.OnePickerPopu;
import com.zallalio.commonui.widgets.popup.PopupWindowListen;
import com.zallalio.rxhttp.bean.myapp.DictBean;
import com.zallalio.rxhttp.bean.myapp.MyAccountBean;
import com.zallalio.rxhttp.bean.myapp.MyAccountListBean;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 我的账户：账户明细
 *
 */
public class MyAccountFragment extends SmartListFragment<MyAccountPresenter, MyAccountAdapter> implements MyAccountContract.View, PopupWindowListen {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Parallel to ORDER_TYPE_ID: picker row i maps to id ORDER_TYPE_ID[i], and row 0 is id 0.
     * These are used until a dictionary reply replaces them.
     */
    private static final String[] ORDER_TYPE_NAME = {"全部", "助洁", "助浴", "助餐", "陪诊", "充值", "扣款", "退款"};
    private static final int[] ORDER_TYPE_ID = {0, 1, 2, 3, 4, 5, 6, 7};

    /**
     * 0 shows the type filter and loads the dictionary. Other values hide the filter.
     */
    private int state;
    private DateTimePopu dateTimePopu;//时间选择弹窗
    /**
     * Month in yyyy-MM form, sent as the time filter.
     */
    private String selectDate;
    private OnePickerPopu popu;//类型选择弹窗
    /**
     * orderTypes and orderTypeIds must keep the same length and order, because popupWindowBack
     * reads the id at the picked row's position.
     */
    private String[] orderTypes;
    private int[] orderTypeIds;
    /**
     * Sent as a string, for example 3 becomes "3". It starts at 0.
     */
    private int selectType = 0;
    /**
     * The picker row last chosen, handed to a newly built picker as its initial selection.
     */
    private int selectPosition = 0;

    private List<DictBean.DataBean> orderTypeList;

    public MyAccountFragment() {
    }

    /**
     * The state is kept in the arguments too, for a fragment that the system rebuilds.
     */
    public MyAccountFragment(int state) {
        this.state = state;
        Bundle args = new Bundle();
        args.putInt("state", state);
        setArguments(args);
    }

    @Override
    protected void initParam() {
        // Needs arguments to be set, as the int constructor does. Bundle.getInt returns 0 when the
        // "state" key is absent.
        state = getArguments().getInt("state");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_account;
    }

    @Override
    protected void initView(android.view.View view) {
        // Built before the base initView, with this fragment's state so the rows use the matching
        // branch of convert.
        adapter = new MyAccountAdapter(state);
        super.initView(view);
        // With load-more off, only pull-to-refresh and filter changes trigger requests.
        refreshLayout.setEnableLoadMore(false);
        // Both values come from the same current date. The label uses the yyyy年MM月 pattern and the
        // request value uses yyyy-MM.
        tvTime.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy年MM月", Locale.getDefault())));
        selectDate = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        orderTypes = ORDER_TYPE_NAME;
        orderTypeIds = ORDER_TYPE_ID;
        // The type filter exists only on the state-0 page.
        tvType.setVisibility(state == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }
    }

    @Override
    protected void initPresenter() {
        // refresh creates the presenter if none exists, so it runs before getOrderType.
        refresh();
        if (state == 0) {
            mPresenter.getOrderType();
        }
    }

    /**
     * Sets all three filters on every call, so the presenter never sends a value left over from an
     * earlier choice.
     */
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new MyAccountPresenter(this);
        }
        mPresenter.setState(state);
        mPresenter.setTime(selectDate).setType(selectType + "").refresh();
    }

    @Override
    protected void onReloadClick(android.view.View view, int tag) {
        refresh();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setData(int tag, Object data, boolean isRefresh) {
        // A null bean or null data passes a null list to setLoadDataResult.
        MyAccountListBean bean = (MyAccountListBean) data;
        List<MyAccountBean> list = null;
        if (bean != null && bean.getData() != null) {
            list = bean.getData();
        }
        setLoadDataResult(adapter, list, tag, isRefresh);
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        // Handles the reply to getOrderType. An unsuccessful reply leaves the current arrays in
        // place.
        if (data != null) {
            DictBean dictBean = (DictBean) data;
            if (dictBean.isSuccess()) {
                orderTypeList = dictBean.getData();
                if (orderTypeList != null && orderTypeList.size() > 0) {
                    orderTypes = new String[orderTypeList.size()];
                    orderTypeIds = new int[orderTypeList.size()];
                    // Entry i supplies both the name and the id at i, so the arrays stay aligned.
                    // For example, entries with nums 0, 1 and 5 make row 2 send "5".
                    for (int i = 0; i < orderTypeList.size(); i++) {
                        orderTypes[i] = orderTypeList.get(i).getName();
                        orderTypeIds[i] = orderTypeList.get(i).getNum();
                    }
                } else {
                    orderTypes = ORDER_TYPE_NAME;
                    orderTypeIds = ORDER_TYPE_ID;
                }
                // A picker built before the reply shows the old names, so it goes and the next
                // click builds one with these.
                if (popu != null) {
                    popu.hide();
                    popu = null;
                }
            }
        }
    }

    @Override
    @OnClick({R.id.tv_time, R.id.tv_type})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                if (dateTimePopu == null) {
                    // Built on the first click. Later clicks call show on the same instance.
                    dateTimePopu = new DateTimePopu(getActivity(), view, this, 3, true, 0);
                } else {
                    dateTimePopu.show();
                }
                break;
            case R.id.tv_type://选择类型弹窗
                // The picker takes orderTypes when it is built. Later clicks reuse the same
                // instance until the dictionary arrives.
                if (popu == null) {
                    popu = new OnePickerPopu(getActivity(), view, this, Arrays.asList(orderTypes), selectPosition, 1);
                } else {
                    popu.show();
                }
                break;
        }
    }

    @Override
    public void popupWindowBack(int id, String data, int position, int index) {
        // index tells the pickers apart: 0 is the month picker and 1 is the type picker, matching
        // the last constructor arguments above. Empty data is ignored.
        if (id == R.id.submit && !StringUtils.isEmpty(data)) {
            if (index == 0) {
                // data must be yyyy-MM. The dash becomes 年 and 月 is appended, giving the same form
                // as the initial label.
                tvTime.setText(data.replace("-", "年") + "月");
                selectDate = data;
                refresh();
            } else if (index == 1) {
                tvType.setText(data);
                selectPosition = position;
                // position indexes orderTypeIds, so it must come from a picker built from the
                // current orderTypes.
                selectType = orderTypeIds[position];
                refresh();
            }
        }
    }

    /**
     * Left empty, so a failed dictionary request keeps whichever arrays are current.
     */
    @Override
    public void FailBack(int tag, String error) {

    }
}
