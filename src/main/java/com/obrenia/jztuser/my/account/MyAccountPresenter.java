/*
 * Sends the account list request for the fragment, using the state, month and type set through the
 * chained setters before refresh or loadMore. getOrderType asks for the type dictionary under tag
 * 0.
 */
package com.obrenia.jztuser.my.account;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.rxhttp.http.ViseHttp;

/**
 * Describe:账单明细
 *
 */

public class MyAccountPresenter extends BaseListPresenter<MyAccountContract.View> implements MyAccountContract.Presenter{

    /**
     * 0 sends "account" and 1 sends "klb". Any other value also sends "account".
     */
    private int state;//0:账户 1:康乐币
    private String time;//月份
    private String type;//类型

    public MyAccountPresenter(MyAccountContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        // The base refresh runs before the request is built, and that request reads the inherited
        // mIsRefresh.
        super.refresh();
        getServiceList();
    }

    @Override
    public boolean loadMore() {
        // A request goes out only when the base loadMore returns true.
        boolean isLoad = super.loadMore();
        if (isLoad)
            getServiceList();
        return isLoad;
    }

    public void getServiceList(){
        // Default that covers states other than 0 and 1. For example, state 1 becomes "klb".
        String as = "account";
        switch (state) {
            case 0:
                as = "account";//账户明细
                break;
            case 1:
                as = "klb";//康乐币明细
                break;
        }
        // The token is read from the "JztUser" preferences on every call, so the request uses the
        // current login.
        new ListRequest<>(mView)
                .setmIsRefresh(mIsRefresh)//关联下拉刷新,结束刷新
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).newMyAccount(as,time,type, SPUtils.getInstance("JztUser").getString("token")))
                .setShowHTTPError(true)
                .httpList();
    }

    public void getOrderType(){
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getOrderType())
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Returns this so the fragment can chain setTime, setType and refresh.
     */
    public MyAccountPresenter setTime(String time) {
        this.time = time;
        return this;
    }

    public MyAccountPresenter setType(String type) {
        this.type = type;
        return this;
    }

    public MyAccountPresenter setState(int state) {
        this.state = state;
        return this;
    }
}
