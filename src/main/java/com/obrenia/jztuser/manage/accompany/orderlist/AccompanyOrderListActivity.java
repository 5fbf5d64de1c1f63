/*
 * Hosts a single order list fragment in fl_main and hands it the order type taken from the
 * launching intent. The activity sends no requests itself, so its presenter and callback hooks are
 * empty.
 */
package com.obrenia.jztuser.manage.accompany.orderlist;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.obrenia.jztuser.R;
import com.zallalio.commonui.base.BaseActivity;

/**
 * 陪护订单列表
 */

public class AccompanyOrderListActivity extends BaseActivity {

    @BindView(R.id.fl_main)
    FrameLayout flMain;
    private int type;

    @Override protected int getLayoutId() {
        return R.layout.activity_accompany_order_list;
    }

    @Override protected void initParam() {
        // When the "type" extra is missing, type defaults to 1.
        type = getIntent().getIntExtra("type",1);
    }

    /**
     * The fragment builds its own presenter, so there is none at this level.
     */
    @Override protected void initPresenter() {

    }

    @Override protected void initView() {
        // The title is set to an empty string.
        setToolbarTitle("");
        AccompanyOrderListFragment fragment = new AccompanyOrderListFragment(type);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace puts the new fragment in fl_main in place of any fragment that is already there.
        transaction.replace(R.id.fl_main, fragment);
        transaction.commit();
    }

    @Override protected void initListener() {

    }

    /**
     * These callbacks stay empty because no request is sent from this activity.
     */
    @Override public void SuccessBack(int requestCode, Object data) {

    }

    @Override public void FailBack(int requestCode, String responseString) {

    }
}
