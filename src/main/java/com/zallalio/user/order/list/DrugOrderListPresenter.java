package com.zallalio.user.order.list;

import com.blankj.utilcode.util.SPUtils;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.user.common.ApiUser;

/**
 * Loads the e-pharmacy orders of the user; the partner knows the user by the id sent as unionId.
 */
public class DrugOrderListPresenter extends BaseListPresenter<DrugOrderListContract.View> implements DrugOrderListContract.Presenter {

    public DrugOrderListPresenter(DrugOrderListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
        new ListRequest<>(mView).setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(ApiUser.class).getHYSOrderList(SPUtils.getInstance("JztUser").getString("id")))
                .setShowHTTPError(true).httpList();
    }
}
