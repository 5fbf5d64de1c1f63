/*
 * Shows the user's orders in five pager tabs: meals, the three accompany types, then beds. Each
 * tab takes its label from titles at the same position. initParam reads the "index" extra, and
 * initView builds the pages, wires the pager to the tab strip and then selects that index. The
 * listener, presenter and callback hooks do nothing here.
 */
package com.obrenia.jztuser.manage.order.list;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.manage.accompany.orderlist.AccompanyOrderListFragment;
import com.obrenia.jztuser.manage.meals.orderlist.OrderMealsFragment;
import com.obrenia.jztuser.manage.order.bed.BedOrderListFragment;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.base.BasePageAdapter;

import java.util.ArrayList;

/**
 * 我的订单: the orders of each kind in tabs. The tab index is the kind's state code as the
 * success screen passes it (0 meals, 1 全天陪护, 2 半天陪护, 3 午夜天使), then the beds.
 */
@Route(path = "/order/list")
public class OrderListActivity extends BaseActivity {

    /**
     * Must stay in step with the fragment list built in initView, because title i labels fragment
     * i.
     */
    private final String[] titles = {"订餐", "全天陪护", "半天陪护", "午夜天使", "床位"};
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initParam() {
        // Defaults to 0, the meals tab, when no extra is passed. An index past the last tab, such
        // as 7, ends on the beds tab because ViewPager clamps it.
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void initView() {
        setToolbarTitle("我的订单");
        setTitleBarType(1);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrderMealsFragment());
        // Types 1 to 3 become pages 1 to 3, so a page's index equals the accompany type it lists.
        for (int type = 1; type <= 3; type++) {
            fragments.add(new AccompanyOrderListFragment(type));
        }
        fragments.add(new BedOrderListFragment());
        ViewPager vpPage = findViewById(R.id.vp_page);
        SlidingTabLayout stlTab = findViewById(R.id.stl_tab);
        // The limit equals the page count, so once created, all five fragments stay in memory
        // while tabs switch.
        vpPage.setOffscreenPageLimit(fragments.size());
        vpPage.setAdapter(new BasePageAdapter(getSupportFragmentManager(), fragments, titles));
        // setViewPager reads its tabs from the pager's adapter, so the adapter must be set before
        // this call.
        stlTab.setViewPager(vpPage);
        vpPage.setCurrentItem(index);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void SuccessBack(int tag, Object data) {

    }

    @Override
    public void FailBack(int tag, String msg) {

    }
}
