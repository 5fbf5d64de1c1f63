/*
 * Shows an introduction screen for health reports, reading a price and a demo URL from the
 * launching intent and showing the price as a yearly amount. A tap on the add button opens the pay
 * screen for a result with request code 100 and passes the same price along. A tap on the demo
 * area opens a web screen with the demo URL. When the pay screen answers that request with result
 * code 101, this screen finishes.
 */
package com.zallalio.quota.presentation.introduce;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.quota.R;
import com.zallalio.quota.R2;

@Route(path = "/healthrecond/health_presentation_introduce")
public class PresentationIntroduceActivity extends BaseActivity<PresentationIntroducePresenter> implements PresentationIntroduceContract.View {
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.iv_bp)
    ImageView ivBp;
    @BindView(R2.id.iv_bs)
    ImageView ivBs;
    @BindView(R2.id.iv_hr)
    ImageView ivHr;
    @BindView(R2.id.tv_add)
    TextView tvAdd;
    @BindView(R2.id.ll_demo)
    View llDemo;

    /**
     * Both values come straight from intent extras, so either is null when the caller leaves its
     * extra out.
     */
    private String price;
    private String demoUrl;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_presentation_introduce;
    }

    @Override
    protected void initParam() {
        price = getIntent().getStringExtra("price");
        demoUrl = getIntent().getStringExtra("url");
    }

    @Override
    protected void initView() {
        setToolbarTitle("健康报告");
        setTitleBarType(1);
        // When no price extra was passed, string concatenation puts the text null between the
        // currency sign and the unit.
        tvPrice.setText("¥" + price + "元 / 年");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        // The guard keeps a single presenter if initPresenter runs more than once.
        if (mPresenter == null) {
            mPresenter = new PresentationIntroducePresenter(this);
        }
    }


    @Override
    public void SuccessBack(int tag, Object object) {

    }

    @Override
    public void FailBack(int tag, String errmsg) {

    }

    @Override
    @OnClick({R2.id.iv_bp, R2.id.iv_bs, R2.id.iv_hr, R2.id.tv_add,R2.id.ll_demo})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.tv_add){
            // Request code 100 is the one onActivityResult checks for, and the price is forwarded
            // unchanged to the pay screen.
            ARouter.getInstance().build("/healthrecond/health_presentation_pay").withString("price",price).navigation(this,100);
        }else if(view.getId() == R.id.ll_demo){
            ARouter.getInstance().build("/healthrecond/health_presentation_web").withString("url",demoUrl).navigation();
        }
        // The three image views are bound to this handler but match neither branch, so a tap on
        // one of them reaches only the base class handler.
        super.onViewClicked(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Close this screen when the pay screen returns result 101
        if(requestCode == 100 && resultCode == 101){
            finish();
        }
    }
}
