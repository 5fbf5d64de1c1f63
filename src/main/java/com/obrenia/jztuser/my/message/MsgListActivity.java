/*
 * Shows the user's messages as a pull-to-refresh, load-more list and opens a detail screen when a
 * message is tapped. initPresenter calls refresh, which creates the presenter on first use and
 * asks it for data. Results come back through setData, which takes out the rows and passes them to
 * setLoadDataResult. A tapped message with no extras opens a web page for that message id.
 * Otherwise its ext code chooses an ARouter route or activity, and its ext id names the record to
 * open.
 */
package com.obrenia.jztuser.my.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrenia.helper.activity.WebActivity;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseHelper;
import com.obrenia.jztuser.constant.Urls;
import com.obrenia.jztuser.tab3.InnerActivity;
import com.zallalio.commonui.base.SmartListActivity;
import com.zallalio.rxhttp.bean.myapp.MyMsgBean;
import com.zallalio.rxhttp.bean.myapp.MyMsgListBean;

import java.util.List;

@Route(path = "/my/my_msg")
public class MsgListActivity extends SmartListActivity<MsgListPresenter, MsgListAdapter> implements MsgListContract.View {

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        // Assigned before super.initView(), so base-class setup that reads the adapter field
        // already finds it set.
        adapter = new MsgListAdapter();
        super.initView();
        setToolbarTitle("我的消息");
        setTitleBarType(1);
    }

    @Override
    protected void initListener() {
        if (null != refreshLayout){
            // The lambdas read mPresenter when the gesture fires, not when they are registered, so
            // the presenter only has to exist by then; refresh() creates it.
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }
        if (null != adapter){
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the row from the outer activity's adapter field, not the callback's
                    // parameter; position indexes that adapter's data list.
                    MyMsgBean msg = MsgListActivity.this.adapter.getData().get(position);
                    // Null or empty extras means a plain message: for id 42 the page is BASE_URL +
                    // "orderDes/message?id=42", shown with the fixed title.
                    if (TextUtils.isEmpty(msg.getExtras())) {
                        Intent intent = new Intent(MsgListActivity.this, WebActivity.class);
                        intent.putExtra("flag", 0);
                        intent.putExtra("url", Urls.BASE_URL + "orderDes/message?id=" + msg.getId());
                        intent.putExtra("title", "消息详情");
                        startActivity(intent);
                    }else{
                        // The code selects the destination and the id is passed to it as the
                        // record to open.
                        int code = msg.getExt().getCode();
                        String id = msg.getExt().getId();
                        // Code 10005 opens the account page, which needs no id, so only that code
                        // goes on with an empty id; any other code with an empty id just shows a
                        // toast.
                        if (StringUtils.isEmpty(id) && code != 10005) {
                            ToastUtils.showShort("未获取到相关信息");
                        }else{
                            // All three order-detail routes share one path and differ only in
                            // type: 10001/10008 give 1, 10002/10009 give 2, 10013/10014 give 3. A
                            // code that matches no branch does nothing.
                            if (code == 10001 || code == 10008) { //全天陪护
                                ARouter.getInstance().build("/accompany/order_detail").withString("id", id)
                                        .withInt("type", 1).navigation();
                            }else if (code == 10002 || code == 10009) {  //半天陪护
                                ARouter.getInstance().build("/accompany/order_detail").withString("id", id)
                                        .withInt("type", 2).navigation();
                            }else if (code == 10003) { //同护详情
                                BaseHelper.gotoIdOtherActivity(MsgListActivity.this, InnerActivity.class, id);
                            }else if (code == 10004 || code == 10007) { //活动
                                ARouter.getInstance().build("/active/detail").withString("id", id)
                                        .withInt("type", 0).navigation();
                            }else if (code == 10005) { //充值
                                ARouter.getInstance().build("/my/my_account").navigation();
                            }else if (code == 10013 || code == 10014) { //午夜天使的任务结束
                                ARouter.getInstance().build("/accompany/order_detail").withString("id", id)
                                        .withInt("type", 3).navigation();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initPresenter() {
        // Loads the first data here rather than only building the presenter, because refresh()
        // both creates it if needed and starts the request.
        refresh();
    }

    @Override
    public void FailBack(int i, String str) {

    }

    @Override
    public void SuccessBack(int flag, Object object) {

    }

    /**
     * Safe to call repeatedly: the presenter is built only when mPresenter is null, then reused
     * for each refresh.
     */
    public void refresh() {
        if (null == mPresenter)
            mPresenter = new MsgListPresenter(this);
        mPresenter.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void onReloadClick(View view, int id) {
        // The reload action reruns the same lazy-create-and-refresh path as the first load.
        refresh();
    }

    @Override
    public void setData(int loadPage, Object data, boolean isRefresh) {
        // A null bean, or a missing data or rows, leaves lists null, and that null is passed on to
        // setLoadDataResult unchanged.
        MyMsgListBean bean = (MyMsgListBean)data;
        List<MyMsgBean> lists = null;
        if (null != bean && null != bean.getData() && null != bean.getData().getRows()){
            lists = bean.getData().getRows();
        }
        setLoadDataResult(adapter, lists, loadPage, isRefresh);
    }
}
