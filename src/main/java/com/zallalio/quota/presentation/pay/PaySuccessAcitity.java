/*
 * A confirmation screen with a title bar and one button; it loads nothing and ignores request
 * callbacks.
 */
package com.zallalio.quota.presentation.pay;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.quota.R;

/**
 * Says the report service is paid and booked; 查看报告 goes on to the health reports.
 */
@Route(path = "/healthrecond/health_pay_success")
public class PaySuccessAcitity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        setToolbarTitle("支付成功");
        setTitleBarType(1);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_look).setOnClickListener(v -> {
            // Opens the report list and then finishes, so going back from there does not return to
            // this screen.
            ARouter.getInstance().build("/healthrecond/health_presentation_list").navigation();
            finish();
        });
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void SuccessBack(int tag, Object object) {

    }

    @Override
    public void FailBack(int tag, String msg) {

    }
}
