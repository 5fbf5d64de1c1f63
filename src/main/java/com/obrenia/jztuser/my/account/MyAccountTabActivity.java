/*
 * Shows the account screen: two MyAccountFragment pages, for state 0 and state 1, in a ViewPager
 * joined to a sliding tab bar. A header shows balance and klb from a client-detail request.
 * initPresenter starts that request and keeps its subscription so onDestroy can dispose it.
 * Replies that are successful or carry code 2 go to OnSuccessBack, but only successful ones fill
 * the header. Failures only cancel the shared dialog.
 */
package com.obrenia.jztuser.my.account;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.api.AppApi;
import com.obrenia.jztuser.utils.DialogUtils;
import com.lijiankun24.shadowlayout.ShadowLayout;
import com.zallalio.common.utils.RxSchedulers;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.base.BasePageAdapter;
import com.zallalio.rxhttp.bean.myapp.ClientDetailBean;
import com.zallalio.rxhttp.http.ViseHttp;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

/**
 * 我的账户
 *
 */
@Route(path = "/my/my_account")
public class MyAccountTabActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_klb)
    TextView tvKlb;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.sl_middle)
    ShadowLayout slMiddle;
    @BindView(R.id.vp_page)
    ViewPager vpPage;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Same order as fragments: index 0 is state 0 and index 1 is state 1.
     */
    private String[] titles = new String[]{"账户明细", "康乐币"};
    private BasePageAdapter adapter;
    private Disposable clientDetailDisposable;

    @Override
    protected void initParam() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account_tab;
    }

    @Override
    protected void initView() {
        setToolbarTitle("我的账户");
        setTitleBarType(1);
        // The states travel through the constructor into each fragment's arguments.
        fragments.add(new MyAccountFragment(0));
        fragments.add(new MyAccountFragment(1));
        adapter = new BasePageAdapter(getSupportFragmentManager(), fragments, titles);
        stlTab.setTabSpaceEqual(true);
        vpPage.setAdapter(adapter);
        // The pager must have its adapter before setViewPager, which builds the tabs from it.
        stlTab.setViewPager(vpPage);
        vpPage.setCurrentItem(0);
        // Set once here. No request in this class updates it.
        tvIntegral.setText("0");
        initListener();
    }

    @Override
    protected void initListener() {
        // Both callbacks are empty. Page changes come from the pager link made in initView.
        stlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initPresenter() {
        clientDetail();
    }

    public void setPrice(String balance,String klb){
        tvBalance.setText(balance);
        tvKlb.setText(klb);
    }

    /**
     * 获取个人信息
     */
    @SuppressLint("CheckResult")
    private void clientDetail() {
        clientDetailDisposable = ViseHttp.RETROFIT().create(AppApi.class)
                .clientDetail(SPUtils.getInstance("JztUser").getString("account"), SPUtils.getInstance("JztUser").getString("token"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> {
                    // Tag 1 is passed to both callbacks but neither of them reads it.
                    Integer tag = 1;
                    // A code-2 reply reaches OnSuccessBack, but changes nothing there unless
                    // isSuccess is also true. Other replies go to OnFailBack with their message.
                    if (bean != null && (bean.isSuccess() || bean.getCode() == 2)) {
                        OnSuccessBack(bean, tag);
                    } else {
                        OnFailBack(bean.getMsg(), tag);
                    }
                }, e -> OnFailBack(e.getMessage(), 1));
    }

    /**
     * 请求成功
     */
    public void OnSuccessBack(ClientDetailBean bean, Integer tag) {
        if (bean != null && bean.isSuccess()) {
            if (bean.getData() != null)
                setPrice(bean.getData().getBalance(),StringUtils.isEmpty(bean.getData().getKlb())?"0":bean.getData().getKlb());
        }
    }

    /**
     * 请求失败
     */
    public void OnFailBack(String errorMessage, Integer tag) {
        // Ignores the message and tag, and only dismisses the shared dialog.
        DialogUtils.getInstance().cancel();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so a late reply cannot set text on views of a finished
        // activity.
        if (clientDetailDisposable != null && !clientDetailDisposable.isDisposed()) {
            clientDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Left empty, because this screen's own request uses OnSuccessBack and OnFailBack instead.
     */
    @Override
    public void SuccessBack(int tag, Object data) {

    }

    @Override
    public void FailBack(int tag, String error) {

    }
}
