/*
 * Shows one service's details from a ServiceDetailBean passed in the intent and lets the user book
 * it. initParam reads the type and bean, and initView fills the views and loads an H5 detail page.
 * The confirm button asks for confirmation before the presenter submits the order. SuccessBack
 * then opens the order-success route with the same type and finishes. A bus event can also close
 * the screen, and the registration made in initListener is released in onDestroy.
 */
package com.obrenia.jztuser.manage.accompany.detail;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obrenia.helper.listener.OnClickListener;
import com.obrenia.helper.util.DataUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.constant.Urls;
import com.obrenia.jztuser.utils.AppHelper;
import com.obrenia.jztuser.utils.DialogUtils;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.BusManager;
import com.zallalio.commonui.eventbus.IEvent;
import com.zallalio.commonui.eventbus.Subscribe;
import com.zallalio.commonui.helper.GlideHelper;
import com.zallalio.rxhttp.bean.myapp.ServiceDetailBean;

@Route(path = "/accompany/detail")
public class AccompanyDetailActivity extends BaseActivity<AccompanyDetaiPresenter> implements AccompanyDetaiContract.View {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_bath_title) TextView tvBathTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.wv_info)
    WebView webView;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Comes from the "type" extra, 0 if absent. It picks the title, the time unit, whether minutes
     * are shown, and the pageType of the H5 page.
     */
    private int type;
    private ServiceDetailBean detailBean;

    @Override
    protected void initParam() {
        type = getIntent().getIntExtra("type", 0);
        detailBean = (ServiceDetailBean) getIntent().getSerializableExtra("detailBean");
    }

    @Override
    protected void initView() {
        setToolbarTitle(AppHelper.getStateName(type) + "详情");
        setTitleBarType(1);
        initWeb();
        setData();
    }

    private void initWeb() {
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Replaces the whole user agent with "isapp" instead of appending to the default.
        webView.getSettings().setUserAgentString("isapp");
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loads every link in this same WebView and returns true, so no external browser
                // opens.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling makes the WebView abandon any page whose certificate check fails.
                sslErrorHandler.cancel();
            }

        });
    }

    @Override
    protected void initListener() {
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new AccompanyDetaiPresenter(this);
        }
    }

    private void setData() {
        // With no bean in the intent, the views keep their layout defaults and no page loads.
        if (detailBean != null) {
            if (!StringUtils.isEmpty(detailBean.getCoverImg())) {
                GlideHelper.setDefaultImage(detailBean.getCoverImg(), ivImage, 0, R.drawable.ic_image_downloadfail);
            } else {
                GlideHelper.setDefaultImage(R.drawable.ic_image_downloadfail, ivImage);
            }
            tvBathTitle.setText(detailBean.getName());
            tvContent.setText(detailBean.getSummary());

            // The price text must parse as a number or parseDouble throws. A price of "99" becomes
            // "¥" plus DataUtil's formatting of 99.0, then " /".
            tvPrice.setText("¥" + DataUtil.String2Dot(Double.parseDouble(detailBean.getPrice())) + " /");
            // For type 3 the minutes are left out, giving a space plus the unit alone. Other types
            // show a space, the minute count and the unit.
            tvTime.setText(" " + (type != 3 ? detailBean.getMinute() : "") + AppHelper.getStateUnit(type));

            webView.loadUrl(Urls.BASE_URL + "frontPage/h5/detailsPage?pageType=" + type);
        }


    }

    @Override
    public void FailBack(int flag, String object) {

    }

    @Override
    public void SuccessBack(int flag, Object object) {
        // The flag is not checked, so any success from the presenter closes the dialog, opens the
        // success route and finishes.
        DialogUtils.getInstance().cancel();

        ARouter.getInstance()
                .build("/order/order_submit_success")
                .withInt("state", type)
                .navigation();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accompany_detail;
    }

    @OnClick({R.id.tv_sure})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The order is only sent when the dialog's button calls back, and detailBean's id
                // is read at that moment.
                DialogUtils.getInstance().showHintDlg(this, "请谨慎下单，当天下单预约成功后取消次数不能超过三次。是否确认预约？", new OnClickListener() {
                    @Override
                    public void click(android.view.View view, int index) {
                        mPresenter.setServiceId(detailBean.getId())
                                .serviceCommit();
                    }
                });

                break;
        }
        // The base handler runs for every click, after the switch.
        super.onViewClicked(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event == null) return;
        if (event instanceof ActivityEvent) {
            ActivityEvent mActivityEvent = (ActivityEvent) event;
            // Closes only for a "success_close" router value with type 4. Other ActivityEvents are
            // ignored.
            if(mActivityEvent.getRouterValue().equals("success_close") && mActivityEvent.getType()==4){
                finish();
            }
        }
    }
}
