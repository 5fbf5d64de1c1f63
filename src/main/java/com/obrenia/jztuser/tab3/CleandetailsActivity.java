/*
 * Shows one cleaning order's details. On start it reads the order id from the launching intent and
 * requests the order with tag 1; OnSuccessData then fills the views from the response. The order's
 * status code decides which sections, price lines and evaluate button are shown. Three lists are
 * cleared and refilled in place on each response and feed the adapters for the service-staff rows,
 * the sign-in photos and the completion photos. Tapping a photo opens a full-screen viewer on that
 * photo's position, and the evaluate button opens either the evaluation form or the existing
 * evaluation.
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
import androidx.recyclerview.widget.OrientationHelper;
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
 * 描述：助洁订单详情
 */
public class CleandetailsActivity extends BaseActivity {
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_completephoto)
    RecyclerView rvCompletephoto;
    @BindView(R.id.ry_title)
    RelativeLayout ryTitle;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.rl_information)
    RelativeLayout rlInformation;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.rl_service_personal)
    RelativeLayout rlServicePersonal;
    @BindView(R.id.rl_signin)
    RelativeLayout rlSignin;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.tv_completion_time)
    TextView tvCompletionTime;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R.id.tv_detailed_time)
    TextView tvDetailedTime;
    @BindView(R.id.tv_length_service)
    TextView tvLengthService;
    @BindView(R.id.tv_house_area)
    TextView tvHouseArea;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_singin_time)
    TextView tvSinginTime;
    @BindView(R.id.tv_singin_address)
    TextView tvSinginAddress;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_complete_content)
    TextView tv_complete_content;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.iv_money)
    ImageView ivMoney;
    /**
     * Adapter for the staff rows; it is built once over list and only refreshed afterwards.
     */
    private ServiceAdapter adapter;
    /**
     * Both photo adapters use the same row layout. imageAdapter reads imageList and
     * completeAdapter reads completeList.
     */
    private PhotoAdapter imageAdapter, completeAdapter;
    /**
     * The adapters are handed these list objects, so each response clears and refills them rather
     * than assigning new lists.
     */
    private List<WaiterBean> list = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();
    private List<String> completeList = new ArrayList<>();
    /**
     * Order id taken from the intent extra "data"; initData sends it as the lookup key.
     */
    private String id;
    /**
     * Null until the first tag-1 response arrives. click reads its status and id, so it depends on
     * that response having been handled.
     */
    private ServiceBean data;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_clean_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The id must be set here, before initData builds the request from it.
        id = getIntent().getStringExtra("data");
        initTitle("助洁订单详情");
        initView();

    }

    private void initView() {
        // Passes 1, the value of RecyclerView's vertical orientation constant, while the two photo
        // rows below pass HORIZONTAL.
        setLayoutManager(rvService, 1, false);
        adapter = new ServiceAdapter(this, R.layout.item_service, list);
        rvService.setAdapter(adapter);

        imageAdapter = new PhotoAdapter(this, R.layout.item_photo, imageList);
        setLayoutManager(rvPhoto, OrientationHelper.HORIZONTAL, true);
        rvPhoto.setAdapter(imageAdapter);

        completeAdapter = new PhotoAdapter(this, R.layout.item_photo, completeList);
        setLayoutManager(rvCompletephoto, OrientationHelper.HORIZONTAL, true);
        rvCompletephoto.setAdapter(completeAdapter);

        // Builds the viewer's image list only at tap time, from the current imageList, so it
        // reflects the latest response. Position p becomes the start index.
        imageAdapter.setClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int p, View v) {
                Intent intent = new Intent(CleandetailsActivity.this, ViewPagerImageActivity.class);
                intent.putExtra("index", p);
                List<ImageBean> imageBeanList = new ArrayList<>();
                for (int i = 0; i < imageList.size(); i++) {
                    ImageBean bean = new ImageBean();
                    // The stored entries are relative paths, so the image base URL is put in front
                    // of each one. For example, two stored names give two full URLs in the same
                    // order.
                    bean.url = Urls.IMAGE_URL + imageList.get(i);
                    imageBeanList.add(bean);
                }
                // The cast selects the Serializable overload of putExtra. ArrayList implements
                // Serializable.
                intent.putExtra("images", (Serializable) imageBeanList);
                startActivity(intent);
            }
        });

        // Does the same as the sign-in photo handler, but over completeList.
        completeAdapter.setClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int p, View v) {
                Intent intent = new Intent(CleandetailsActivity.this, ViewPagerImageActivity.class);
                intent.putExtra("index", p);
                List<ImageBean> imageBeanList = new ArrayList<>();
                for (int i = 0; i < completeList.size(); i++) {
                    ImageBean bean = new ImageBean();
                    bean.url = Urls.IMAGE_URL + completeList.get(i);
                    imageBeanList.add(bean);
                }
                intent.putExtra("images", (Serializable) imageBeanList);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void initData() {
        // The trailing 1 tags the request; OnSuccessData only handles responses tagged 1.
        WebServiceApi.getInstance().findOrderByIdRequest(id, this, 1);
    }

    @OnClick({R.id.tv_evaluate})
    void click(View v) {
        if (v.getId() == R.id.tv_evaluate) {
            // Status "5" shows "评价", which opens the evaluation form. Any other status opens the
            // existing evaluation; tvEvaluate is made visible only for 5 and 6.
            if (data.getStatus().equals("5")) {
                //评价
                startActivity(new Intent(this, CleanEvaluationActivity.class).putExtra("data", data.id));
                // Closes this screen after opening the form, so returning from the form does not
                // come back to this order view.
                finish();
            } else {
                //评价详情
                startActivity(new Intent(this, DetailsEvaluationActivity.class).putExtra("data", data.id));
            }

        }
    }

    @Override
    public void OnSuccessData(APIResponse apiResponse, Integer type) {
        super.OnSuccessData(apiResponse, type);
        // Responses with any other tag fall through after the base handler runs.
        if (type == 1) {
            data = apiResponse.data.order;
            if (data.getStatus() != null) {


                // Each case only switches views on, except statuses 1 and 7, which hide the money
                // icon and price. Views a case leaves alone keep their layout state. An unlisted
                // status matches no case, but the common fields below are still filled in.
                switch (data.getStatus()) {
                    case "1"://待分配
                        ryTitle.setVisibility(View.VISIBLE);
                        tvState.setText("待分配");
                        tvState.setBackgroundResource(R.drawable.ic_confirm);
                        tvCharge.setVisibility(View.VISIBLE);
                        tvCharge.setTextColor(ContextCompat.getColor(this, R.color.charge));
                        rlInformation.setVisibility(View.VISIBLE);
                        // Waiting-for-assignment and cancelled orders have no price to show, so
                        // the price block is hidden and the rate text is given the charge colour.
                        ivMoney.setVisibility(View.GONE);
                        tvPrice.setVisibility(View.GONE);
                        break;
                    case "2"://待服务
                        ryTitle.setVisibility(View.VISIBLE);
                        tvState.setText("待服务");
                        tvState.setBackgroundResource(R.drawable.ic_confirm);
                        tvCharge.setVisibility(View.VISIBLE);
                        rlInformation.setVisibility(View.VISIBLE);
                        rlCategory.setVisibility(View.VISIBLE);
                        rlServicePersonal.setVisibility(View.VISIBLE);
                        // Statuses 2 to 4 show only the estimated cost. An empty budget shows
                        // "¥0.00"; otherwise the value is parsed as a double and formatted by
                        // DataUtil.String2Dot.
                        tvPrice.setText("预计费用: " + (TextUtils.isEmpty(data.getBugdetMoney()) ? "¥0.00" : "¥" + DataUtil.String2Dot(Double.parseDouble(data.getBugdetMoney()))));
                        break;
                    case "3"://已签到
                        ryTitle.setVisibility(View.VISIBLE);
                        tvState.setText("已签到");
                        tvState.setBackgroundResource(R.drawable.ic_inservice);
                        tvCharge.setVisibility(View.VISIBLE);
                        rlInformation.setVisibility(View.VISIBLE);
                        rlCategory.setVisibility(View.VISIBLE);
                        rlServicePersonal.setVisibility(View.VISIBLE);
                        rlSignin.setVisibility(View.VISIBLE);
                        tvPrice.setText("预计费用: " + (TextUtils.isEmpty(data.getBugdetMoney()) ? "¥0.00" : "¥" + DataUtil.String2Dot(Double.parseDouble(data.getBugdetMoney()))));
                        break;
                    case "4"://已完成
                        ryTitle.setVisibility(View.VISIBLE);
                        tvState.setText("已完成");
                        tvState.setBackgroundResource(R.drawable.ic_completed);
                        tvCharge.setVisibility(View.VISIBLE);
                        rlInformation.setVisibility(View.VISIBLE);
                        rlCategory.setVisibility(View.VISIBLE);
                        rlServicePersonal.setVisibility(View.VISIBLE);
                        rlSignin.setVisibility(View.VISIBLE);
                        rlComplete.setVisibility(View.VISIBLE);
                        tvPrice.setText("预计费用: " + (TextUtils.isEmpty(data.getBugdetMoney()) ? "¥0.00" : "¥" + DataUtil.String2Dot(Double.parseDouble(data.getBugdetMoney()))));
                        break;
                    case "5"://已付款
                        ryTitle.setVisibility(View.VISIBLE);
                        tvState.setText("已付款");
                        tvState.setBackgroundResource(R.drawable.ic_completed);
                        tvCharge.setVisibility(View.VISIBLE);
                        rlInformation.setVisibility(View.VISIBLE);
                        tvEvaluate.setVisibility(View.VISIBLE);
                        tvEvaluate.setText("评价");
                        rlCategory.setVisibility(View.VISIBLE);
                        rlServicePersonal.setVisibility(View.VISIBLE);
                        rlSignin.setVisibility(View.VISIBLE);
                        rlComplete.setVisibility(View.VISIBLE);
                        // Paid and evaluated orders show three lines: actual, subsidy and
                        // self-paid. Each line uses "¥0.00" when its field is empty.
                        tvPrice.setText("实际费用: " + (TextUtils.isEmpty(data.getFactMoney()) ? "¥0.00" : "¥" + DataUtil.String2Dot(Double.parseDouble(data.getFactMoney())))
                                + "\n补贴费用: " + (TextUtils.isEmpty(data.getAllowanceMoney()) ? "¥0.00" : "¥" + DataUtil.String2Dot(Double.parseDouble(data.getAllowanceMoney())))
                                + "\n自付费用: " + (TextUtils.isEmpty(data.getSelfMoney()) ? "¥0.00" : "¥" + DataUtil.String2Dot(Double.parseDouble(data.getSelfMoney()))));
                        break;
                    case "6"://已评价
                        ryTitle.setVisibility(View.VISIBLE);
                        tvState.setText("已评价");
                        tvState.setBackgroundResource(R.drawable.ic_evaluated);
                        rlInformation.setVisibility(View.VISIBLE);
                        tvCharge.setVisibility(View.VISIBLE);
                        tvEvaluate.setVisibility(View.VISIBLE);
                        tvEvaluate.setText("评价详情");
                        rlCategory.setVisibility(View.VISIBLE);
                        rlServicePersonal.setVisibility(View.VISIBLE);
                        rlSignin.setVisibility(View.VISIBLE);
                        rlComplete.setVisibility(View.VISIBLE);
                        tvPrice.setText("实际费用: " + (TextUtils.isEmpty(data.getFactMoney()) ? "¥0.00" : "¥" + DataUtil.String2Dot(Double.parseDouble(data.getFactMoney())))
                                + "\n补贴费用: " + (TextUtils.isEmpty(data.getAllowanceMoney()) ? "¥0.00" : "¥" + DataUtil.String2Dot(Double.parseDouble(data.getAllowanceMoney())))
                                + "\n自付费用: " + (TextUtils.isEmpty(data.getSelfMoney()) ? "¥0.00" : "¥" + DataUtil.String2Dot(Double.parseDouble(data.getSelfMoney()))));
                        break;
                    case "7"://已取消
                        ryTitle.setVisibility(View.VISIBLE);
                        tvState.setText("已取消");
                        tvState.setBackgroundResource(R.drawable.ic_cancel);
                        tvCharge.setVisibility(View.VISIBLE);
                        tvCharge.setTextColor(ContextCompat.getColor(this, R.color.charge));
                        rlInformation.setVisibility(View.VISIBLE);
                        ivMoney.setVisibility(View.GONE);
                        tvPrice.setVisibility(View.GONE);
                        break;

                }
            }

            // Keeps the first 16 characters of the creation time and swaps '-' for '.'. A
            // "yyyy-MM-dd HH:mm:ss" value becomes "yyyy.MM.dd HH:mm", so seconds are dropped. An
            // empty time leaves only the label.
            tvOrderNumber.setText("订单号:" + data.getOrderNo() + "\n下单时间:" + (TextUtils.isEmpty(data.getCreateDate()) ? "" : data.getCreateDate().substring(0, 16).replace("-", ".")));
            FrescoUtil.setImg(this, sdvImage, data.getServiceCoverImg());
            tvService.setText(data.getServiceName());
            // The rate text needs both the price and the minutes. If either is empty, tvCharge
            // keeps its previous text.
            if (!TextUtils.isEmpty(data.getServicePrice()) && !TextUtils.isEmpty(data.getServiceMinute())) {
                tvCharge.setText("¥" + DataUtil.String2Dot(Double.parseDouble(data.getServicePrice())) + "/" + data.getServiceMinute() + "分钟/人");
            }
            tvPhoneNumber.setText(data.getPhone());
            tvDetailedAddress.setText(data.getAddress());
            if (!TextUtils.isEmpty(data.getServiceTime())) {
                // Uses the same 16-character cut and '-'-to-'.' swap as the creation time.
                tvDetailedTime.setText(data.getServiceTime().substring(0, 16).replace("-", "."));
            }

            if (!TextUtils.isEmpty(data.getServiceDuration())) {
                tvLengthService.setText(data.getServiceDuration() + "分钟");
            }

            if (!TextUtils.isEmpty(data.getArea())) {
                tvHouseArea.setText(data.getArea() + "㎡");
            }
            // Clears the rows first, so a missing waiterList leaves the list empty rather than
            // stale.
            list.clear();
            if (apiResponse.data.waiterList != null) {
                list.addAll(apiResponse.data.waiterList);
            }

            adapter.notifyDataSetChanged();

            if (!TextUtils.isEmpty(data.getStartTime())) {
                tvSinginTime.setText(data.getStartTime().substring(0, 16).replace("-", "."));
            }


            if (!TextUtils.isEmpty(data.getStartAddress())) {
                // The sign-in address is the start address with addressDetail added directly after
                // it, with no separator; an empty detail adds nothing.
                tvSinginAddress.setText(data.getStartAddress() + (TextUtils.isEmpty(data.getAddressDetail()) ? "" : data.getAddressDetail()));
            }

            imageList.clear();
            if (!TextUtils.isEmpty(data.getStartImg())) {
                // Comma-separated paths. "a.jpg,b.jpg" gives two entries. Because split drops
                // trailing empty strings, a trailing comma adds no entry.
                String[] img = data.getStartImg().split(",");
                for (int i = 0; i < img.length; i++) {
                    imageList.add(img[i]);
                }
            }
            imageAdapter.notifyDataSetChanged();


            if (!TextUtils.isEmpty(data.getEndTime())) {
                tvCompletionTime.setText(data.getEndTime().substring(0, 16).replace("-", "."));
            }

            if (!TextUtils.isEmpty(data.getFinshContent())) {
                tv_complete_content.setText(data.getFinshContent());
            }

            if (!TextUtils.isEmpty(data.getIsCode())) {
                // Only "1" shows "是". Any other non-empty value shows "否", and an empty value
                // leaves the text untouched.
                tvReply.setText(data.getIsCode().equals("1") ? "是" : "否");
            }

            // Rebuilt in the same way as imageList, from the end-image string.
            completeList.clear();
            if (!TextUtils.isEmpty(data.getEndImg())) {
                String[] img = data.getEndImg().split(",");
                for (int i = 0; i < img.length; i++) {
                    completeList.add(img[i]);
                }
            }
            completeAdapter.notifyDataSetChanged();

        }
    }
}
