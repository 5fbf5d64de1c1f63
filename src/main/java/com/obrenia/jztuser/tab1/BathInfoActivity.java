/*
 * Shows one bathing or cleaning service passed in the intent: image, name, summary, price,
 * duration and an HTML description in a WebView. The user can book it from here. flag 1 means
 * bathing and any other value cleaning; flag picks the title, the duration suffix and the state
 * sent to the success screen. Booking goes through a confirm dialog and then a request tagged 1.
 * OnSuccessData with tag 1 closes the loading dialog, opens the submit-success route and finishes.
 */
package com.obrenia.jztuser.tab1;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.helper.listener.OnClickListener;
import com.obrenia.helper.util.DataUtil;
import com.obrenia.helper.util.FrescoUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.bean.HelpCleanBean;
import com.obrenia.jztuser.constant.Urls;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;
import com.obrenia.jztuser.utils.DialogUtils;

public class BathInfoActivity extends BaseActivity {


    @BindView(R.id.sdv_img)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tv_bath_title)
    TextView tv_bath_title;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_info)
    WebView webView;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private HelpCleanBean data;
    /**
     * 1 for bathing and anything else for cleaning; it defaults to 0 when the intent has no
     * "flag".
     */
    private int flag = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_bath_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        flag = getIntent().getIntExtra("flag", 0);
        // initData reads this bean without a null check, so callers must put a HelpCleanBean under
        // "data".
        data = (HelpCleanBean) getIntent().getSerializableExtra("data");
        initTitle(flag == 1 ? "助浴详情" : "助洁详情");
        // Sets up the WebView in which initData later loads the service description.
        initWeb();
    }

    @Override
    protected void initData() {
        FrescoUtil.setImg(this, sdvImg, data.getCoverImg());
        tv_bath_title.setText(data.getName());
        tvContent.setText(data.getSummary());
        // The price string is parsed as a double, so a non-numeric price throws
        // NumberFormatException; the formatted value gets "¥" in front and " /" after it.
        tvPrice.setText("¥" + DataUtil.String2Dot(Double.parseDouble(data.getPrice())) + " /");
        // With minute 60, flag 1 shows " 60分钟" and any other flag shows " 60分钟 / 人", so the two
        // TextViews read as price per time unit.
        tvTime.setText(" " + data.getMinute() + (flag == 1 ? "分钟" : "分钟 / 人"));
        webView.loadUrl(Urls.BASE_URL + "orderDes/service?serviceId=" + data.id);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下单
                DialogUtils.getInstance().showHintDlg(BathInfoActivity.this,
                        "请谨慎下单，当天下单预约成功后取消次数不能超过三次。是否确认预约？",
                        new OnClickListener() {
                            @Override
                            public void click(View v, int position) {
                                // The order request is sent only after the user confirms the hint
                                // dialog.
                                httP();
                            }
                        });
            }
        });

    }

    private void httP() {

        // The loading dialog opened here is closed in OnSuccessData when the tag-1 response
        // arrives.
        DialogUtils.getInstance().show("", BathInfoActivity.this);
        // The final 1 is the request tag that OnSuccessData compares against to recognise this
        // order.
        WebServiceApi.getInstance().servicecommitRequest(data.id, BathInfoActivity.this, 1);
    }

    private void initWeb() {
        webView.getSettings().setJavaScriptEnabled(true); // 支持js
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                // Returning true after loading the URL in this same view keeps every followed link
                // inside the WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page is not shown over a
                // connection that failed verification.
                handler.cancel();// 证书无效时停止加载
            }
        });
    }


    @Override
    public void OnSuccessData(APIResponse response, Integer url) {
        super.OnSuccessData(response, url);
        // url here is the integer request tag, not an address. The state sent is 2 for bathing and
        // 1 for cleaning, and finish() removes this screen so Back does not return to the booked
        // service.
        if (url == 1) {
            DialogUtils.getInstance().cancel();
            ARouter.getInstance().build("/order/order_submit_success").withInt("state", flag == 1 ? 2 : 1).navigation();
            finish();
        }
    }
}
