/*
 * Shows one activity item and lets the user sign up for it or cancel. initParam reads the item id
 * and a mode from the intent, and initPresenter uses that id to request the detail. A successful
 * tag 0 reply stores the bean and fills the banner, texts, HTML body and action button. A
 * successful tag 1 reply confirms cancellation, posts a "signin" type 5 event and finishes. The
 * button opens the sign-up page in mode 0 and cancels otherwise. Bus events reload the detail or
 * close the screen, and onDestroy undoes the bus registration made in initListener.
 */
package com.obrenia.jztuser.home.active.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obrenia.jztuser.R;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;
import com.zallalio.commonui.eventbus.IEvent;
import com.zallalio.commonui.eventbus.Subscribe;
import com.zallalio.commonui.helper.GlideHelper;
import com.zallalio.rxhttp.bean.myapp.ActiveDetailBean;
import com.zallalio.rxhttp.bean.myapp.ActiveInfoBean;
import com.zzhoujay.richtext.RichText;

import java.util.Arrays;
import java.util.List;

@Route(path = "/active/detail")
public class ActiveDetailActivity extends BaseActivity<ActiveDetailPresenter> implements ActiveDetailContract.View {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_active_title)
    TextView tvActiveTitle;
    @BindView(R.id.tv_active_time)
    TextView tvActiveTime;
    @BindView(R.id.tv_active_address)
    TextView tvActiveAddress;
    @BindView(R.id.tv_active_content)
    TextView tvActiveContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private String id;
    private ActiveDetailBean detailBean;
    private List<String> imgs;
    // 0: sign up, otherwise: cancel sign-up
    private int type;

    @Override
    protected void initParam() {
        id = getIntent().getStringExtra("id");
        // A missing extra defaults to 0, so the screen opens in sign-up mode.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        String title = "活动社区";
        setToolbarTitle(title);
        setTitleBarType(1);
        // The button stays hidden until setData sees status 1.
        tvSure.setVisibility(View.GONE);

    }

    private void initBanner() {
        // Without a bean or an image string, the banner gets no adapter and no data.
        if (detailBean == null || StringUtils.isEmpty(detailBean.getImg())) {
            return;
        }
        // The image string is split on commas, so "a.jpg,b.jpg" gives two banner pages. imgs backs
        // the adapter below.
        imgs = Arrays.asList(detailBean.getImg().split(","));

        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                // Each banner position loads the URL at the same index of imgs.
                GlideHelper.setDefaultImage(imgs.get(position), itemView, 5, R.drawable.ic_image_downloadfail);
            }
        });
        banner.setData(R.layout.common_banner_item, imgs, null);
        banner.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        // Paired with the unregister in onDestroy.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        // An existing presenter is reused, but the id is set again before each detail request.
        if (mPresenter == null) {
            mPresenter = new ActiveDetailPresenter(this);
        }
        // Needs id from initParam. The reply comes back through SuccessBack with tag 0.
        mPresenter.setId(id).activityDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_detail;
    }


    private void setData() {
        if (detailBean != null) {
            initBanner();
            tvActiveTitle.setText(detailBean.getName());
            // Every hyphen in both times becomes a slash, and the two are joined by an em dash.
            // Both getters must return non-null strings.
            tvActiveTime.setText(detailBean.getGameStartTime().replace("-", "/") + "—" + detailBean.getGameEndTime().replace("-", "/"));
            tvActiveAddress.setText(detailBean.getAddress());
            // The cache directory is set up before fromHtml renders the content below.
            RichText.initCacheDir(this);
            //解析超文本文件,配置
            RichText.fromHtml(detailBean.getContent())
                    .bind(this)
                    .showBorder(false)
                    .into(tvActiveContent);
            if (detailBean.getStatus() == 1) {
                tvSure.setVisibility(View.VISIBLE);
            }
            // Mode 0 with isFinsh "1" shows the already-signed-up label and disables the button.
            // Mode 0 otherwise shows the sign-up-now label, enabled. Any other mode shows the
            // cancel label, enabled.
            tvSure.setText(type == 0 ? "1".equals(detailBean.getIsFinsh()) ? "已报名" : "立即报名" : "取消报名");
            tvSure.setEnabled(type == 0 ? "1".equals(detailBean.getIsFinsh()) ? false : true : true);
        }
    }

    @Override
    public void SuccessBack(int tag, Object response) {
        // A null response is dropped for every tag.
        if (response == null) {
            return;
        }
        switch (tag) {
            case 0:
                // Tag 0 is the detail request, and its response is cast to ActiveInfoBean.
                detailBean = ((ActiveInfoBean) response).getData().getActivity();
                setData();
                break;
            case 1:
                ToastUtils.showShort("取消成功");
                // Tells bus subscribers listening for "signin" type 5 to refresh after the
                // cancellation.
                BusManager.getBus().post(new ActivityEvent().setRouterValue("signin").setType(5));
                finish();
                break;
        }
    }

    @Override
    public void FailBack(int tag, String result) {

    }

    @Override
    @OnClick({R.id.tv_sure})
    public void onViewClicked(View view) {
        // Mode 0 passes the loaded bean to the sign-up page. Any other mode sends the cancel
        // request, which answers with tag 1.
        if (type == 0) {
            ARouter.getInstance()
                    .build("/active/sign_detail")
                    .withSerializable("detailBean", detailBean)
                    .navigation();
        } else {
            mPresenter.activityCancel();
        }
        super.onViewClicked(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches initListener, and RichText.clear releases what bind(this)
        // attached.
        BusManager.getBus().unregister(this);
        RichText.clear(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event != null) {
            if (event instanceof ActivityEvent) {
                ActivityEvent activityEvent = (ActivityEvent) event;
                // getRouterValue is called with equals, so a posted ActivityEvent needs a non-null
                // router value.
                if (activityEvent.getRouterValue().equals("signin")) {
                    if (activityEvent.getType() == 5) {
                        // Reloads the detail for the same id, so the button label and state
                        // reflect the new sign-up status.
                        mPresenter.setId(id).activityDetail();
                    }
                } else if (activityEvent.getRouterValue().equals("success_close")) {
                    if (activityEvent.getType() == 4) {
                        // Another screen can close this one by posting "success_close" with type
                        // 4.
                        this.finish();
                    }
                }
            }
        }
    }
}
