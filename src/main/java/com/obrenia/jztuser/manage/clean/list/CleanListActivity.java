/*
 * Screen reached through the router path /clean/list that shows a pull-to-refresh list backed by
 * CleanListAdapter and CleanListPresenter. The presenter is built lazily by refresh(), which runs
 * first from initPresenter and again from the reload button. The success, failure and setData
 * callbacks are left empty.
 */
package com.obrenia.jztuser.manage.clean.list;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obrenia.jztuser.R;
import com.zallalio.commonui.base.SmartListActivity;

@Route(path = "/clean/list")
public class CleanListActivity extends SmartListActivity<CleanListPresenter, CleanListAdapter> implements CleanListContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_clean_list;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        // The adapter field is filled before super.initView runs, so the base setup works with
        // this adapter already in place.
        adapter = new CleanListAdapter();
        super.initView();
        setToolbarTitle("助洁");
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
        refresh();
    }

    /**
     * Creates the presenter on first use and reuses it afterwards, so repeated reloads keep one
     * presenter.
     */
    public void refresh() {
        if (mPresenter == null)
            mPresenter = new CleanListPresenter(this);
        mPresenter.refresh();
    }

    @Override
    protected void onReloadClick(View v, int tag) {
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

    }
}
