/*
 * Pharmacy screen: a vertical list of pharmacies loaded from the server, with an HTML info page in
 * a WebView below. initData sends a request tagged 1 and loads the page. OnSuccessData replaces
 * the list's contents and notifies the adapter. Tapping a row that has a phone number opens a call
 * dialog, and confirming it places the call.
 */
package com.obrenia.jztuser.tab1;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.helper.listener.OnClickListener;
import com.obrenia.helper.util.CallUtil;
import com.obrenia.helper.util.ToastUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.bean.MedicineBean;
import com.obrenia.jztuser.constant.Urls;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;
import com.obrenia.jztuser.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/app_pharmacy")
public class BuyMedicineActivity extends BaseActivity {

    @BindView(R.id.rv_medicine)
    RecyclerView rvMedicine;
    @BindView(R.id.wv_info)
    WebView webView;

    /**
     * Never reassigned; OnSuccessData clears and refills this instance and then notifies the
     * adapter that was built with it.
     */
    private List<MedicineBean> list = new ArrayList<>();
    private PharmacyAdapter adapter;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_buy_medicine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle("购药");
        setLayoutManager(rvMedicine, 1, false);
        adapter = new PharmacyAdapter(BuyMedicineActivity.this, R.layout.item_pharmacy, list);
        rvMedicine.setAdapter(adapter);
        initWeb();
        adapter.setClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes this activity's list, the same list the adapter was given.
                final String phone = list.get(position).getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    DialogUtils.getInstance().callDlg(BuyMedicineActivity.this, 2, phone, new OnClickListener() {
                        @Override
                        public void click(View v, int position) {
                            // The dialog's own position argument is not used; the phone captured
                            // from the tapped row is called.
                            CallUtil.call(BuyMedicineActivity.this, phone);
                        }
                    });
                } else {
                    // A null or empty phone skips the dialog and only shows a short toast.
                    ToastUtil.showToast(BuyMedicineActivity.this, "暂无电话信息", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The final 1 is the request tag that OnSuccessData checks before using the response.
        WebServiceApi.getInstance().medicineRequest(1, this, 1);
        webView.loadUrl(Urls.BASE_URL + "orderDes/medicine");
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
                // Returning true after loading in this view keeps followed links inside the
                // WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of continuing.
                handler.cancel();// 证书无效时停止加载
            }
        });
    }

    @Override
    public void OnSuccessData(APIResponse response, Integer url) {
        super.OnSuccessData(response, url);
        // When the tag is 1 and rows is non-null, clearing before addAll replaces the old rows
        // instead of appending. When rows is null, the current list is kept; response.data itself
        // must be non-null here.
        if (url == 1 && response.data.rows != null) {
            list.clear();
            list.addAll(response.data.rows);
            adapter.notifyDataSetChanged();
        }
    }
}
