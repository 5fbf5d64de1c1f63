/*
 * Shows a single order: its id arrives as the "data" intent extra, initData requests the order
 * with request sign 1, and OnSuccessData fills the screen from the response. OnSuccessData refills
 * the backing lists of the three adapters that initView creates (waiters, sign-in photos,
 * completion photos) and notifies them, so it relies on initView having run. The order status
 * decides which sections and which cost lines are visible. The response's order is kept in the
 * data field, which the evaluate button reads to choose between writing an evaluation and viewing
 * one.
 */
package com.obrenia.jztuser.tab3;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.helper.bean.ImageBean;
import com.obrenia.helper.photo.ViewPagerImageActivity;
import com.obrenia.helper.util.DataUtil;
import com.obrenia.helper.util.FrescoUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.bean.ServiceBean;
import com.obrenia.jztuser.bean.WaiterBean;
import com.obrenia.jztuser.constant.Urls;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * describe:助浴订单详情
 **/
public class BathDetailsActivity extends BaseActivity {

    /**
     * Order id from the launching intent's "data" extra, passed unchanged to the order lookup.
     */
    private String id;

    @BindView(R.id.ry_title) RelativeLayout ryTitle;
    @BindView(R.id.rl_information) RelativeLayout rlInformation;
    @BindView(R.id.tv_order_number) TextView tvOrderNumber;
    @BindView(R.id.tv_order_time) TextView tv_order_time;
    @BindView(R.id.tv_state) TextView tvState;
    @BindView(R.id.sdv_image) SimpleDraweeView sdvImage;
    @BindView(R.id.tv_service) TextView tvService;
    @BindView(R.id.tv_charge) TextView tvCharge;
    @BindView(R.id.iv_money) ImageView ivMoney;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.rl_category) RelativeLayout rlCategory;
    @BindView(R.id.tv_caution) TextView tvCaution;
    @BindView(R.id.tv_phone_number) TextView tvPhoneNumber;
    @BindView(R.id.tv_detailed_address) TextView tvDetailedAddress;
    @BindView(R.id.tv_detailed_time) TextView tvDetailedTime;
    @BindView(R.id.rl_service_personal) RelativeLayout rlServicePersonal;
    @BindView(R.id.rv_service) RecyclerView rvService;
    @BindView(R.id.rl_signin) RelativeLayout rlSignin;
    @BindView(R.id.tv_singin_time) TextView tvSinginTime;
    @BindView(R.id.tv_singin_address) TextView tvSinginAddress;
    @BindView(R.id.rv_photo) RecyclerView rvPhoto;
    @BindView(R.id.rl_complete) RelativeLayout rlComplete;
    @BindView(R.id.tv_completion_time) TextView tvCompletionTime;
    @BindView(R.id.tv_complete_content) TextView tv_complete_content;
    @BindView(R.id.tv_reply) TextView tvReply;
    @BindView(R.id.rv_completephoto) RecyclerView rvCompletephoto;
    @BindView(R.id.tv_evaluate) TextView tvEvaluate;

    /**
     * Null until the sign-1 response arrives. The evaluate handler reads its status and id.
     */
    private ServiceBean data;

    private ServiceAdapter adapter;
    /**
     * Backing list owned by adapter. It is cleared and refilled on each sign-1 response, then the
     * adapter is notified.
     */
    private List<WaiterBean> list = new ArrayList<>();

    private PhotoAdapter imageAdapter;
    /**
     * Sign-in photo paths behind imageAdapter. The click handler also reads them to build the
     * viewer URLs.
     */
    private List<String> imageList = new ArrayList<>();

    private PhotoAdapter completeAdapter;
    /**
     * Completion photo paths behind completeAdapter. The click handler also reads them to build
     * the viewer URLs.
     */
    private List<String> completeList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_bath_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The id is read here, and initData later sends it to the order lookup.
        id = getIntent().getStringExtra("data");

        initTitle("助浴订单详情");
        initView();
    }

    protected void initView() {
        // The waiter list scrolls vertically, while both photo strips below scroll horizontally.
        setLayoutManager(rvService, LinearLayoutManager.VERTICAL, false);
        adapter = new ServiceAdapter(BathDetailsActivity.this, R.layout.item_service, list);
        rvService.setAdapter(adapter);

        imageAdapter = new PhotoAdapter(BathDetailsActivity.this, R.layout.item_photo, imageList);
        setLayoutManager(rvPhoto, LinearLayoutManager.HORIZONTAL, true);
        rvPhoto.setAdapter(imageAdapter);

        completeAdapter = new PhotoAdapter(BathDetailsActivity.this, R.layout.item_photo, completeList);
        setLayoutManager(rvCompletephoto, LinearLayoutManager.HORIZONTAL, true);
        rvCompletephoto.setAdapter(completeAdapter);

        // Tapping a sign-in photo opens the full-screen viewer at the tapped index with every
        // sign-in photo. Each stored path is prefixed with Urls.IMAGE_URL, so the paths a.jpg and
        // b.jpg become two URLs, and tapping the second sends index 1.
        imageAdapter.setClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent intent = new Intent(BathDetailsActivity.this, ViewPagerImageActivity.class);
                intent.putExtra("index", position);
                List<ImageBean> images = new ArrayList<>();
                for (int i=0; i<imageList.size(); i++) {
                    ImageBean bean = new ImageBean();
                    bean.url = Urls.IMAGE_URL + imageList.get(i);
                    images.add(bean);
                }

                // The list is an ArrayList, which is Serializable, so the cast lets it travel as
                // an intent extra.
                intent.putExtra("images", (Serializable) images);
                startActivity(intent);
            }
        });

        // Same viewer flow as the sign-in strip, but built from completeList, so indices refer to
        // completion photos.
        completeAdapter.setClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent intent = new Intent(BathDetailsActivity.this, ViewPagerImageActivity.class);
                intent.putExtra("index", position);
                List<ImageBean> images = new ArrayList<>();
                for (int i=0; i<completeList.size(); i++) {
                    ImageBean bean = new ImageBean();
                    bean.url = Urls.IMAGE_URL + completeList.get(i);
                    images.add(bean);
                }

                intent.putExtra("images", (Serializable) images);
                startActivity(intent);
            }
        });
    }

    /**
     * Within this screen, tv_evaluate is made visible only by statuses 5 and 6. data is assigned
     * only by the sign-1 response, and this handler reads it.
     */
    @OnClick(R.id.tv_evaluate)
    void click(View view) {

        if (view.getId() == R.id.tv_evaluate) {
            // Status 5 (paid, not yet evaluated) opens the evaluation form and finishes this
            // screen. Any other status opens the existing evaluation and keeps this screen on the
            // back stack.
            if (data.getStatus().equals("5")) {
                startActivity(new Intent(BathDetailsActivity.this, CleanEvaluationActivity.class)
                        .putExtra("data", data.id));
                finish();
            } else {
                startActivity(new Intent(BathDetailsActivity.this, DetailsEvaluationActivity.class)
                        .putExtra("data", data.id));
            }
        }
    }

    @Override
    protected void initData() {
        // Sign 1 tags this request so OnSuccessData can route the response to the order branch.
        WebServiceApi.getInstance().findOrderByIdRequest(id,this,1);
    }

    @Override
    public void OnSuccessData(APIResponse response, Integer sign) {
        super.OnSuccessData(response, sign);

        // Only sign 1 is handled here. Responses with any other sign get only the superclass
        // handling.
        switch (sign) {
            case 1:
                data = response.data.order;
                // Statuses 1 (awaiting assignment) and 7 (cancelled) hide the price and category
                // rows and recolour the charge. Statuses 2 to 4 add the service personnel, sign-in
                // and completion sections one per step and show the estimated cost. Statuses 5 and
                // 6 show every section plus actual, subsidy and self-paid amounts, and reveal the
                // evaluate button. A null or unlisted status skips all of this, so the layout's
                // default visibility stays.
                if (data.getStatus() != null) {
                    switch (data.getStatus()) {
                        case "1":
                            tvState.setText("待分配");
                            ryTitle.setVisibility(View.VISIBLE);
                            rlInformation.setVisibility(View.VISIBLE);
                            tvState.setBackgroundResource(R.drawable.ic_confirm);
                            tvCharge.setTextColor(ContextCompat.getColor(BathDetailsActivity.this, R.color.charge));
                            ivMoney.setVisibility(View.GONE);
                            tvPrice.setVisibility(View.GONE);
                            rlCategory.setVisibility(View.GONE);
                            break;
                        case "2":
                            tvState.setText("待服务");
                            ryTitle.setVisibility(View.VISIBLE);
                            rlInformation.setVisibility(View.VISIBLE);
                            tvState.setBackgroundResource(R.drawable.ic_confirm);
                            rlServicePersonal.setVisibility(View.VISIBLE);
                            rlCategory.setVisibility(View.VISIBLE);
                            // An empty budget shows ¥0.00. A non-empty one must parse as a double
                            // or parseDouble throws.
                            tvPrice.setText("预计费用: " +
                                    (!TextUtils.isEmpty(data.getBugdetMoney())? "¥" + DataUtil.String2Dot(Double.parseDouble(data.getBugdetMoney())) : "¥0.00"));
                            break;
                        case "3":
                            tvState.setText("已签到");
                            ryTitle.setVisibility(View.VISIBLE);
                            rlInformation.setVisibility(View.VISIBLE);
                            tvState.setBackgroundResource(R.drawable.ic_inservice);
                            rlServicePersonal.setVisibility(View.VISIBLE);
                            rlSignin.setVisibility(View.VISIBLE);
                            rlCategory.setVisibility(View.VISIBLE);
                            tvPrice.setText("预计费用: " +
                                    (!TextUtils.isEmpty(data.getBugdetMoney())? "¥" + DataUtil.String2Dot(Double.parseDouble(data.getBugdetMoney())) : "¥0.00"));
                            break;
                        case "4":
                            tvState.setText("已完成");
                            ryTitle.setVisibility(View.VISIBLE);
                            rlInformation.setVisibility(View.VISIBLE);
                            tvState.setBackgroundResource(R.drawable.ic_completed);
                            rlServicePersonal.setVisibility(View.VISIBLE);
                            rlSignin.setVisibility(View.VISIBLE);
                            rlComplete.setVisibility(View.VISIBLE);
                            rlCategory.setVisibility(View.VISIBLE);
                            tvPrice.setText("预计费用: " +
                                    (!TextUtils.isEmpty(data.getBugdetMoney())? "¥" + DataUtil.String2Dot(Double.parseDouble(data.getBugdetMoney())) : "¥0.00"));
                            break;
                        case "5":
                            tvState.setText("已付款");
                            tvEvaluate.setVisibility(View.VISIBLE);
                            tvEvaluate.setText("评价");
                            ryTitle.setVisibility(View.VISIBLE);
                            rlInformation.setVisibility(View.VISIBLE);
                            tvState.setBackgroundResource(R.drawable.ic_completed);
                            rlServicePersonal.setVisibility(View.VISIBLE);
                            rlSignin.setVisibility(View.VISIBLE);
                            rlComplete.setVisibility(View.VISIBLE);
                            rlCategory.setVisibility(View.VISIBLE);
                            // Each of the three amounts falls back to ¥0.00 on its own, so an
                            // empty self-pay value still yields three lines, the last reading
                            // ¥0.00.
                            tvPrice.setText("实际费用: " +
                                    (!TextUtils.isEmpty(data.getFactMoney()) ? "¥" + DataUtil.String2Dot(Double.parseDouble(data.getFactMoney())) : "¥0.00") +
                                    "\n补贴费用: " +
                                    (!TextUtils.isEmpty(data.getAllowanceMoney()) ? "¥" + DataUtil.String2Dot(Double.parseDouble(data.getAllowanceMoney())) : "¥0.00") +
                                    "\n自付费用: " +
                                    (!TextUtils.isEmpty(data.getSelfMoney())? "¥" + DataUtil.String2Dot(Double.parseDouble(data.getSelfMoney())) : "¥0.00"));
                            break;
                        case "6":
                            tvState.setText("已评价");
                            ryTitle.setVisibility(View.VISIBLE);
                            rlInformation.setVisibility(View.VISIBLE);
                            tvState.setBackgroundResource(R.drawable.ic_evaluated);
                            rlServicePersonal.setVisibility(View.VISIBLE);
                            rlSignin.setVisibility(View.VISIBLE);
                            rlComplete.setVisibility(View.VISIBLE);
                            rlCategory.setVisibility(View.VISIBLE);
                            tvEvaluate.setText("评价详情");
                            tvEvaluate.setVisibility(View.VISIBLE);
                            tvPrice.setText("实际费用: " +
                                    (!TextUtils.isEmpty(data.getFactMoney()) ? "¥" + DataUtil.String2Dot(Double.parseDouble(data.getFactMoney())) : "¥0.00") +
                                    "\n补贴费用: " +
                                    (!TextUtils.isEmpty(data.getAllowanceMoney()) ? "¥" + DataUtil.String2Dot(Double.parseDouble(data.getAllowanceMoney())) : "¥0.00") +
                                    "\n自付费用: " +
                                    (!TextUtils.isEmpty(data.getSelfMoney())? "¥" + DataUtil.String2Dot(Double.parseDouble(data.getSelfMoney())) : "¥0.00"));
                            break;
                        case "7":
                            tvState.setText("已取消");
                            ryTitle.setVisibility(View.VISIBLE);
                            rlInformation.setVisibility(View.VISIBLE);
                            tvState.setBackgroundResource(R.drawable.ic_cancel);
                            tvCharge.setTextColor(ContextCompat.getColor(BathDetailsActivity.this, R.color.charge));
                            ivMoney.setVisibility(View.GONE);
                            tvPrice.setVisibility(View.GONE);
                            rlCategory.setVisibility(View.GONE);
                            break;
                    }
                }


                // completeList is cleared and rebuilt from the same field further down, so after
                // this handler it holds each end image once.
                if (!TextUtils.isEmpty(data.getEndImg())) {
                    String[] img = data.getEndImg().split(",");
                    for (int i=0; i<img.length; i++) {
                        completeList.add(img[i]);
                    }
                }

                completeAdapter.notifyDataSetChanged();

                // Order number and creation time share one view on two lines. A non-empty time
                // needs at least 16 characters and becomes yyyy.MM.dd HH:mm, and an empty one
                // leaves the second line blank after the label.
                tvOrderNumber.setText( "订单号:" + data.getOrderNo() +
                        "\n下单时间:"+ (!TextUtils.isEmpty(data.getCreateDate()) ? data.getCreateDate().substring(0 , 16).replace("-", ".") : ""));


                // Unlike the list row, the cover path is passed as it comes, with no empty-string
                // fallback.
                FrescoUtil.setImg(BathDetailsActivity.this, sdvImage, data.getServiceCoverImg());
                tvService.setText(data.getServiceName());
                // Set only when both service price and minutes are present. Otherwise the charge
                // keeps its existing text.
                if (!TextUtils.isEmpty(data.getServicePrice()) && !TextUtils.isEmpty(data.getServiceMinute())) {
                    tvCharge.setText("¥" + DataUtil.String2Dot(Double.parseDouble(data.getServicePrice())) + "/" + data.getServiceMinute() + "分钟");
                }

                tvPhoneNumber.setText(data.getPhone());
                tvDetailedAddress.setText(data.getAddress());
                // Same 16-character cut and dot format as the creation time. An empty service time
                // leaves the field untouched.
                if (!TextUtils.isEmpty(data.getServiceTime())) {
                    tvDetailedTime.setText(data.getServiceTime().substring(0 , 16).replace("-", "."));
                }

                if (!TextUtils.isEmpty(data.getAttention())) {
                    tvCaution.setText(data.getAttention());
                }

                // Cleared first so that a repeated response does not append duplicate waiters. A
                // null waiter list leaves it empty.
                list.clear();
                if (response.data.waiterList!= null){
                    list.addAll(response.data.waiterList);
                }

                adapter.notifyDataSetChanged();

                if (!TextUtils.isEmpty(data.getStartTime())) {
                    tvSinginTime.setText(data.getStartTime().substring(0, 16).replace("-", "."));
                }

                if (!TextUtils.isEmpty(data.getStartAddress())) {
                    // Start address and address detail are joined with no separator. A missing
                    // detail adds nothing.
                    tvSinginAddress.setText(data.getStartAddress() + (!TextUtils.isEmpty(data.getAddressDetail()) ? data.getAddressDetail() : ""));
                }

                // Sign-in photos come as one comma-separated path string. split drops trailing
                // empty entries, so "a.jpg,b.jpg," yields two paths.
                imageList.clear();
                if (!TextUtils.isEmpty(data.getStartImg())) {
                    String[] img = data.getStartImg().split(",");
                    for (int i=0; i<img.length; i++) {
                        imageList.add(img[i]);
                    }
                }

                imageAdapter.notifyDataSetChanged();

                if (!TextUtils.isEmpty(data.getEndTime())) {
                    tvCompletionTime.setText(data.getEndTime().substring(0 , 16).replace("-", "."));
                }

                if (!TextUtils.isEmpty(data.getFinshContent())) {
                    tv_complete_content.setText(data.getFinshContent());
                }

                // Code 1 shows yes (是), and any other non-empty value shows no (否). An empty code
                // leaves the field as it was.
                if (!TextUtils.isEmpty(data.getIsCode())) {
                    tvReply.setText(data.getIsCode().equals("1")? "是" : "否");
                }

                // Clearing before refilling discards the copies added earlier in this handler, so
                // the completion strip never shows an image twice.
                completeList.clear();
                if (!TextUtils.isEmpty(data.getEndImg())) {
                    String[] img = data.getEndImg().split(",");
                    for (int i=0; i<img.length; i++) {
                        completeList.add(img[i]);
                    }
                }

                completeAdapter.notifyDataSetChanged();
                break;
        }
    }
}
