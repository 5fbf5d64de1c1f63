/*
 * Hosts the app's two main pages in a ViewPager and keeps a CommonTabLayout in step with it in
 * both directions: picking a tab moves the pager, and swiping the pager moves the tab. Before the
 * pages are built, init asks for a batch of runtime permissions on API 23 and above until a stored
 * "permission" flag is set, and starts a location lookup. The permission callback sets that flag
 * and repeats the lookup. A click on the call layout goes to BaseHelper.call, and the back key has
 * to be pressed twice within 2000 ms to leave.
 */
package com.obrenia.jztuser.home;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obrenia.helper.util.ToastUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseHelper;
import com.obrenia.jztuser.my.MyFragment;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;
import com.zallalio.common.helper.LocationHelper;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.base.BasePageAdapter;
import com.zallalio.commonui.bean.TabEntity;

import java.util.ArrayList;

@Route(path = "/app/app_main")
public class MainPageActivity extends BaseActivity {
    @BindView(R.id.vp_page)
    ViewPager vpPage;
    @BindView(R.id.tl_tab)
    CommonTabLayout tlTab;
    @BindView(R.id.ll_call)
    LinearLayout llCall;

    private BasePageAdapter adapter;
    /**
     * The three arrays are parallel: index i gives a tab's title, selected icon and unselected
     * icon, and the loop in initView reads them up to mTitles.length, so the icon arrays must be
     * at least as long.
     */
    private String[] mTitles = {"首页", "我的"};
    private int[] mIconUnselectIds = {R.mipmap.home_icon_index_normal, R.mipmap.home_icon_my_normal};
    private int[] mIconSelectIds = {R.mipmap.home_icon_index_on, R.mipmap.home_icon_my_on};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Starting at 0 makes the first back press always show the toast, because the current time
     * minus 0 is far above 2000.
     */
    private long exitTime = 0;

    @Override
    protected void initParam() {
    }

    @Override
    protected void initView() {
        // Runs first, so the permission request and the location lookup start before the pages
        // exist.
        init();
        mFragments.add(new HomePageFragment());
        mFragments.add(new MyFragment());
        // Fragments and titles are passed in the same order, so page 0 is HomePageFragment under
        // the first title and page 1 is MyFragment under the second.
        adapter = new BasePageAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpPage.setAdapter(adapter);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tlTab.setTabData(mTabEntities);
        // Only selecting a different tab moves the pager; reselecting the current tab does
        // nothing.
        tlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Tab and pager both start at position 0, so they agree before any listener fires.
        tlTab.setCurrentTab(0);
        vpPage.setCurrentItem(0);
        vpPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe back onto the tab bar, which closes the loop with onTabSelect
                // above.
                tlTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void init() {
        boolean isGranted = SharedPreferencesUtils.getInstance().getBoolean("permission");
        // Runtime permissions exist only from API 23. Once the stored flag is true, later launches
        // skip the dialog entirely.
        if (Build.VERSION.SDK_INT >= 23 && !isGranted) {
            String[] PERMISSIONS_STORAGE = {
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.ACCESS_NETWORK_STATE,
                    android.Manifest.permission.ACCESS_WIFI_STATE,
                    android.Manifest.permission.READ_PHONE_STATE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.INTERNET,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_SETTINGS,
                    android.Manifest.permission.WAKE_LOCK,
                    android.Manifest.permission.CALL_PHONE,
                    android.Manifest.permission.ACCESS_FINE_LOCATION};
            // Request code 100 is not checked in onRequestPermissionsResult, which handles any
            // result the same way.
            ActivityCompat.requestPermissions(MainPageActivity.this, PERMISSIONS_STORAGE, 100);
        }
        // Called whatever the permission outcome, and called again from the callback when the
        // first result is granted.
        LocationHelper.getInstance().getLonLatInfo();
    }

    @Override
    public void FailBack(int tag, String result) {

    }

    @Override
    public void SuccessBack(int tag, Object response) {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_page;
    }

    @Override
    @OnClick({R.id.ll_call})
    public void onViewClicked(View view) {
        BaseHelper.call(this);
        super.onViewClicked(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: exitTime 0 and a press at 10000 ms shows the toast and stores 10000. A
            // press at 11500 ms gives 1500, which is not above 2000, so onBackPressed runs. A
            // press at 12500 ms instead gives 2500, so the toast shows again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                onBackPressed();
            }
            // Consuming every back key-down keeps super from handling it, so only onBackPressed
            // can close the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only grantResults[0] decides the outcome, and that is CAMERA because it is first in the
        // requested array. An empty result array still stores the flag, so the request is not
        // repeated.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SharedPreferencesUtils.getInstance().putBoolean("permission", true);
                LocationHelper.getInstance().getLonLatInfo();
            } else {
                // The flag stays unset here, so the next init asks again.
                ToastUtil.showToast(this, "权限被拒", Toast.LENGTH_SHORT);
                return;
            }
        } else {
            SharedPreferencesUtils.getInstance().putBoolean("permission", true);
        }

    }
}
