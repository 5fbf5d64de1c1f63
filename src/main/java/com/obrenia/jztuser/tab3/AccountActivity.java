/*
 * Shows the user's balance and a paged list of account transactions, filtered by month and by
 * order type. A pull-to-refresh calls doSearch for page 1, and load-more asks for the next page;
 * both send request code 1 through WebServiceApi. The replies arrive in OnSuccessData, which
 * replaces the list on page 1 and appends to it otherwise. The filter names and ids start as the
 * built-in constants, and getOrderType may replace them with a list from the server. The date and
 * type popups report the user's choice back through popupWindowBack, which resets to page 1.
 */
package com.obrenia.jztuser.tab3;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obrenia.helper.util.DataUtil;
import com.obrenia.helper.util.RefreshUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.api.AppApi;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.bean.AccountBean;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;
import com.obrenia.jztuser.utils.DialogUtils;
import com.zallalio.common.utils.RxSchedulers;
import com.zallalio.commonui.widgets.popup.DateTimePopu;
import com.zallalio.commonui.widgets.popup.OnePickerPopu;
import com.zallalio.commonui.widgets.popup.PopupWindowListen;
import com.zallalio.rxhttp.bean.myapp.DictBean;
import com.zallalio.rxhttp.http.ViseHttp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * desc: 我的账户
 */

public class AccountActivity extends BaseActivity implements PopupWindowListen {
    @BindView(R.id.ry_account)
    RecyclerView ryAccount;
    @BindView(R.id.pull_refresh_view)
    BGARefreshLayout pull_refresh_view;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_butie)
    TextView tv_butie;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    private AccountAdapter adapter;
    /**
     * 筛选类别
     */
    private static final String[] ORDER_TYPE_NAME = new String[]{"全部", "助洁", "助浴", "助餐", "陪诊", "充值", "扣款", "退款"};
    /**
     * 筛选类别--对应后台ID
     */
    private static final int[] ORDER_TYPE_ID = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
    /**
     * orderTypes and orderTypeIds are parallel: the name at index i is shown for the server id at
     * the same index.
     */
    private String[] orderTypes;
    private int[] orderTypeIds;
    /**
     * A copy of the ids taken when the type popup is built, so a picked index always maps to the
     * names that popup displays, even if orderTypeIds is replaced later.
     */
    private int[] popuTypeIds;
    private OnePickerPopu popu;
    private List<DictBean.DataBean> orderTypeList;

    private DateTimePopu dateTimePopu;
    /**
     * The month sent to the server, in yyyy-MM form; the label shows the same month as yyyy年MM月.
     */
    private String selectDate;
    /**
     * Server id of the chosen type; 0 is the "全部" (all) entry of the defaults.
     */
    private int selectType = 0;
    private int selectPosition = 0;//筛选类别的位置
    private List<AccountBean> list = new ArrayList<>();
    /**
     * Page numbers start at 1; OnSuccessData treats 1 as a fresh list.
     */
    private int page = 1;
    private boolean isPageEnd;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle("我的账户");
        initView();
        initRefresh();
        // The label and the query both come from the current date, so the first load covers the
        // current month.
        tvTime.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy年MM月", Locale.getDefault())));
        selectDate = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
    }

    private void initView() {
        setLayoutManager(ryAccount, 1, true);
        adapter = new AccountAdapter(this, R.layout.item_account, list);
        ryAccount.setAdapter(adapter);
    }

    private void initRefresh() {
        pull_refresh_view.setDelegate(this);
        RefreshUtil.getInstance().initRefresh(this, pull_refresh_view);
        // The type list is fetched asynchronously; until it arrives the popup uses the built-in
        // names and ids.
        getOrderType();

    }


    @Override
    protected void initData() {
        pull_refresh_view.beginRefreshing();
        orderTypes = ORDER_TYPE_NAME;
        orderTypeIds = ORDER_TYPE_ID;
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        super.onBGARefreshLayoutBeginRefreshing(refreshLayout);
        doSearch();

    }

    /**
     * 获取list
     */
    private void doSearch() {
        // Every new search restarts at page 1, so the reply clears the old rows instead of
        // appending.
        page = 1;
        WebServiceApi.getInstance().newMyAccountRequest(page, selectType + "", selectDate, this, 1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that nothing more is loading.
        if (isPageEnd) {
            return false;
        }
        page++;
        // The loading dialog is shown only for later pages; the page>1 branch of OnSuccessData
        // closes it.
        DialogUtils.getInstance().show("正在加载", this);
        WebServiceApi.getInstance().newMyAccountRequest(page, selectType + "", selectDate, this, 1);
        return true;
    }

    @Override
    public void OnSuccessData(APIResponse mData, Integer requestCode) {
        super.OnSuccessData(mData, requestCode);
        switch (requestCode) {
            case 1:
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

                if (mData != null && mData.data.f != null && mData.data.f.rows != null) {
                    list.addAll(mData.data.f.rows);
                    // Pages hold up to 10 rows. A reply with 7 rows marks the end, while one with
                    // exactly 10 allows another request, which may come back empty.
                    isPageEnd = mData.data.f.rows.size() >= 10 ? false : true;
                } else {
                    isPageEnd = true;
                }
                if (list.size() <= 0) {
                    iv_no_data.setVisibility(View.VISIBLE);
                } else {
                    iv_no_data.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                // The balance arrives as a string and is parsed as a double before formatting; an
                // empty or missing value shows ¥0.00.
                if (mData != null && !TextUtils.isEmpty(mData.data.blance)) {
                    tv_money.setText("¥" + DataUtil.String2Dot(Double.parseDouble(mData.data.blance)));
                } else {
                    tv_money.setText("¥0.00");
                }
                break;
        }
    }

    @OnClick({R.id.tv_time, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time://日期
                // The first tap builds the popup and later taps reshow the same instance;
                // popupWindowBack treats key 0 as a date choice and key 1 as a type choice.
                if (dateTimePopu == null) {
                    dateTimePopu = new DateTimePopu(this, view, this, 3, true, 0);
                } else {
                    dateTimePopu.show();
                }
                break;
            case R.id.tv_type://选择类型
                if (popu == null) {
                    // The names and ids are captured only when the popup is first built, so a
                    // server list that arrives later does not change a popup that already exists.
                    popuTypeIds = orderTypeIds;
                    popu = new OnePickerPopu(this, view, this, Arrays.asList(orderTypes), selectPosition, 1);
                } else {
                    popu.show();
                }
                break;
        }
    }


    @Override
    public void popupWindowBack(int code, String date, int type, int key) {
        // Only a submit with non-empty text changes the filter; a date value in yyyy-MM form is
        // shown as yyyy年MM月.
        if (code == R.id.submit) {
            if (!StringUtils.isEmpty(date)) {
                if (key == 0) {
                    tvTime.setText(date.replace("-", "年") + "月");
                    selectDate = date;
                    doSearch();
                } else if (key == 1) {
                    tvType.setText(date);
                    selectPosition = type;
                    // type is the picked index into the ids the popup was built with.
                    selectType = popuTypeIds[type];
                    doSearch();
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private void getOrderType() {
        ViseHttp.RETROFIT().create(AppApi.class).getOrderType()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                            // A reply with code 2 also reaches OnSuccessBack, but that method
                            // changes the lists only when isSuccess() is true.
                            if (s != null && (s.isSuccess() || s.getCode() == 2)) {
                                OnSuccessBack(s, 1);
                            } else {
                                OnFailBack(s.getMsg(), 1);
                            }
                        }, throwable -> OnFailBack(throwable.getMessage(), 1)
                );

    }


    public void OnSuccessBack(DictBean listEntity, Integer requestCode) {
        if (listEntity.isSuccess()) {
            // Each server entry supplies a display name and a numeric id, copied into new parallel
            // arrays of the same length.
            orderTypeList = (List<DictBean.DataBean>) listEntity.getData();
            if (orderTypeList != null && orderTypeList.size() > 0) {
                orderTypes = new String[orderTypeList.size()];
                orderTypeIds = new int[orderTypeList.size()];
                for (int i = 0; i < orderTypeList.size(); i++) {
                    orderTypes[i] = orderTypeList.get(i).getName();
                    orderTypeIds[i] = orderTypeList.get(i).getNum();
                }
            } else {
                // An empty or missing list brings back the built-in defaults.
                orderTypes = ORDER_TYPE_NAME;
                orderTypeIds = ORDER_TYPE_ID;
            }
        }
    }


    /**
     * A failed type lookup only closes the dialog and leaves the current names and ids in place.
     */
    public void OnFailBack(String mErrorMessage, Integer requestCode) {
        DialogUtils.getInstance().cancel();
    }

    @Override
    public void OnFailureData(String mErrorMessage, Integer requestCode) {
        super.OnFailureData(mErrorMessage, requestCode);
        // Ends the pull spinner, and for a later page the load-more spinner, stepping the page back.
        if (pull_refresh_view != null) {
            pull_refresh_view.endRefreshing();
        }
        // Stepping the page back makes the next load-more ask for the same page again.
        if (page > 1) {
            page--;
            if (pull_refresh_view != null) {
                pull_refresh_view.endLoadingMore();
            }
        }
    }

    /**
     * Network errors are handled the same way as failure replies: the spinners stop and a failed
     * later page is stepped back.
     */
    @Override
    public void OnErrorData(String mErrorMessage, Integer requestCode) {
        super.OnErrorData(mErrorMessage, requestCode);
        if (pull_refresh_view != null) {
            pull_refresh_view.endRefreshing();
        }
        if (page > 1) {
            page--;
            if (pull_refresh_view != null) {
                pull_refresh_view.endLoadingMore();
            }
        }
    }
}
