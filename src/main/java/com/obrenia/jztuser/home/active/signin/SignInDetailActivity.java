/*
 * Shows a sign-up form for one activity record handed over as the "detailBean" extra. The form
 * holds an image banner, title, time, address, and name and phone fields prefilled from the
 * "JztUser" preferences. The submit button appears only for status 1. Submitting validates both
 * fields and sends the sign-up through SignInDetailPresenter. On success it toasts, posts a
 * "signin" type 5 bus event so activity lists reload, opens the order-success screen and finishes.
 */
package com.obrenia.jztuser.home.active.signin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obrenia.jztuser.R;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;
import com.zallalio.commonui.helper.GlideHelper;
import com.zallalio.commonui.utils.validation.ValidationHelper;
import com.zallalio.commonui.utils.validation.validationtype.EmptyValidate;
import com.zallalio.commonui.utils.validation.validationtype.PhoneValidate;
import com.zallalio.rxhttp.bean.myapp.ActiveDetailBean;

import java.util.Arrays;
import java.util.List;

@Route(path = "/active/sign_detail")
public class SignInDetailActivity extends BaseActivity<SignInDetailPresenter> implements SignInDetailContract.View {

    private ActiveDetailBean detailBean;
    private String id;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_active_title)
    TextView tvActiveTitle;
    @BindView(R.id.tv_active_time)
    TextView tvActiveTime;
    @BindView(R.id.tv_active_address)
    TextView tvActiveAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private ValidationHelper validationHelper;

    @Override
    protected void initParam() {
        // The record arrives serialized from ActiveListFragment. Without it, setData and
        // initBanner return early and the page stays empty with no submit button.
        detailBean = (ActiveDetailBean) getIntent().getSerializableExtra("detailBean");
    }

    @Override
    protected void initView() {
        setToolbarTitle("立即报名");
        setTitleBarType(1);
        // Hidden first so that a missing record, or any status other than 1, leaves no way to
        // submit.
        tvSure.setVisibility(View.GONE);
        setData();
    }

    private void initBanner() {
        if (detailBean == null)
            return;
        if (!StringUtils.isEmpty(detailBean.getImg())) {
            // Each comma-separated entry becomes a banner page, so "a.jpg,b.jpg" yields two pages.
            // An empty image string leaves the banner without data.
            List<String> listImg = Arrays.asList(detailBean.getImg().split(","));
            banner.setData(R.layout.common_banner_item, listImg, null);
            banner.setCurrentItem(0);
            banner.getViewPager().setOffscreenPageLimit(3);
            banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    GlideHelper.setDefaultImage(model, itemView, 5, R.drawable.ic_image_downloadfail);
                }
            });
        }


    }

    private void setData() {
        if (detailBean == null)
            return;
        initBanner();
        // The prefilled values stay editable; validation checks whatever the fields hold at submit
        // time.
        etName.setText(SPUtils.getInstance("JztUser").getString("name"));
        etPhone.setText(SPUtils.getInstance("JztUser").getString("phone"));
        tvActiveAddress.setText(detailBean.getAddress());
        tvActiveTitle.setText(detailBean.getName());
        tvActiveTime.setText(detailBean.getGameStartTime().replace("-", "/") + "—" + detailBean.getGameEndTime().replace("-", "/"));
        if (detailBean.getStatus() == 1) {
            tvSure.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        validationHelper = new ValidationHelper();
        // Checks run in order: name not empty, phone not empty, then phone format.
        validationHelper
                .addValidation(new EmptyValidate(etName, "", "姓名"))
                .addValidation(new EmptyValidate(etPhone, "", "电话"))
                .addValidation(new PhoneValidate(etPhone, "", "电话"));
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new SignInDetailPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in_detail;
    }

    @Override
    public void SuccessBack(int code, Object response) {
        ToastUtils.showShort("报名成功");
        // ActiveListFragment and SignInListActivity refresh on this "signin" type 5 event; the
        // success screen receives state 6.
        BusManager.getBus().post(new ActivityEvent().setRouterValue("signin").setType(5));
        ARouter.getInstance().build("/order/order_submit_success").withInt("state", 6).navigation();
        finish();
    }

    @Override
    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        // Both values are trimmed before sending. The base click handler runs afterwards whether
        // or not validation passed.
        if (validationHelper.validate()) {
            mPresenter.serviceApply(detailBean.getId(), etName.getText().toString().trim(), etPhone.getText().toString().trim());
        }
        super.onViewClicked(view);
    }

    @Override
    public void FailBack(int code, String msg) {

    }
}
