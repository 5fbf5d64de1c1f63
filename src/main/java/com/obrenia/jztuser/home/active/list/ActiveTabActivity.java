/*
 * Hosts three ActiveListFragment pages, one per state filter, in a ViewPager tied to a sliding tab
 * strip. It registers on the event bus in initListener and unregisters in onDestroy. It closes
 * itself when a "success_close" event of type 4 arrives.
 */
package com.obrenia.jztuser.home.active.list;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obrenia.jztuser.R;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.base.BasePageAdapter;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;
import com.zallalio.commonui.eventbus.IEvent;
import com.zallalio.commonui.eventbus.Subscribe;

import java.util.ArrayList;

@Route(path = "/active/tab")
public class ActiveTabActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_page)
    ViewPager vpPage;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles pair by index with the fragments added in initView, so both orders must match.
     */
    private String[] titles = {"全部", "报名中", "已结束"};
    private BasePageAdapter adapter;

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        setToolbarTitle("活动社区");
        setTitleBarType(1);

        // The empty filter backs the first tab, and "1" and "2" back the next two. Each value is
        // stored in its fragment's arguments and sent as the state parameter of the list request.
        fragments.add(new ActiveListFragment(""));
        fragments.add(new ActiveListFragment("1"));
        fragments.add(new ActiveListFragment("2"));
        adapter = new BasePageAdapter(getSupportFragmentManager(), fragments, titles);
        stlTab.setTabSpaceEqual(true);
        vpPage.setAdapter(adapter);
        stlTab.setViewPager(vpPage);
        // Both the pager and the tab strip are set to the first page so the highlighted tab
        // matches the visible fragment.
        vpPage.setCurrentItem(0);
        stlTab.setCurrentTab(0);
    }

    @Override
    protected void initListener() {
        stlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        BusManager.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_tab;
    }

    @Override
    protected void initPresenter() {

    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event == null) {
            return;
        }

        if (event instanceof ActivityEvent) {
            ActivityEvent event1 = (ActivityEvent) event;
            String routerValue = event1.getRouterValue();
            if (routerValue.equals("success_close")) {
                switch (event1.getType()) {
                    case 4:
                        finish();
                        break;
                }
            }
        }
    }

    @Override
    public void SuccessBack(int code, Object response) {

    }

    @Override
    public void FailBack(int code, String msg) {

    }
}
