/*
 * Shows the price, then runs Billing.pay for the health_report item when the pay button is
 * pressed. Only a true result sends the booking request, with the stored token. SuccessBack from
 * that request is the one path to the success screen.
 */
package com.zallalio.quota.presentation.pay;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.base.BasePresenter;
import com.zallalio.quota.R;
import com.zallalio.quota.common.ApiHealthRecond;
import com.zallalio.rxhttp.http.ViseHttp;

import billing.Billing;

/**
 * Pays for the health-report service ("price" extra) through the payment channel; once paid the
 * report service is booked and the success screen follows, and the introduction closes on result
 * 101. An unpaid answer leaves the screen open and says so.
 */
@Route(path = "/healthrecond/health_presentation_pay")
public class PresentationPayActivity extends BaseActivity {

    private String price;
    private TextView tvState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_presentation_pay;
    }

    @Override
    protected void initParam() {
        // Shown as-is in the price line and passed unchanged to Billing.pay.
        price = getIntent().getStringExtra("price");
    }

    @Override
    protected void initView() {
        setToolbarTitle("支付");
        setTitleBarType(1);
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + price + "元 / 年");
        tvState = findViewById(R.id.tv_state);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_pay).setOnClickListener(v -> {
            if (Billing.pay("health_report", price)) {
                // The token is read from the JztUser preferences, and the request's tag is 0.
                new BasePresenter.Request<>(this)
                        .setFlowable(ViseHttp.RETROFIT().create(ApiHealthRecond.class).bookReport(SPUtils.getInstance("JztUser").getString("token")))
                        .setTag(0).setShowHTTPError(true).http();
            } else {
                // A failed payment only updates the label and shows a toast, so the button can be
                // pressed again.
                tvState.setText("未支付");
                ToastUtils.showShort("支付未完成");
            }
        });
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void SuccessBack(int tag, Object object) {
        ARouter.getInstance().build("/healthrecond/health_pay_success").navigation();
        // Result 101 lets the opener close as well, and finish removes this screen so back skips
        // it.
        setResult(101);
        finish();
    }

    @Override
    public void FailBack(int tag, String msg) {

    }
}
