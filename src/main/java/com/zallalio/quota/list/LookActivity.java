/*
 * Hosts the health-record screen, reachable through its ARouter path. It sets the toolbar title
 * and title bar style, then places a LookListFragment in fl_main, and that fragment does all the
 * loading and display.
 */
package com.zallalio.quota.list;

import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.quota.R;

@SuppressLint("Registered")
@Route(path = "/healthrecond/health_list")
public class LookActivity extends BaseActivity {


    private LookListFragment lookListFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look;
    }

    @Override
    protected void initView() {
        setToolbarTitle("健康档案");
        setTitleBarType(1);
        // The new fragment replaces whatever fl_main holds, and commit schedules the transaction
        // to run later on the main thread rather than at once.
        lookListFragment = new LookListFragment();
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.fl_main,lookListFragment);
        fragmentManager.commit();
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void SuccessBack(int type, Object data) {

    }

    @Override
    public void FailBack(int type, String msg) {

    }

}
