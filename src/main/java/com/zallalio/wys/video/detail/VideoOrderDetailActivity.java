/*
 * Shows the details of one video consultation order. initParam reads the inquiry id and number
 * from the intent, and initView hides the main layout. initPresenter then asks the presenter to
 * fetch the order with those ids, so it relies on initParam having run first. When SuccessBack
 * delivers the response, it stores the data and setData fills the doctor, patient and order views,
 * then styles the page by inquiry status. The patient's name, age and phone come from the
 * "JztUser" preferences, not from the response. The case and drug click handlers read the stored
 * data to decide whether to open a page or show a notice dialog.
 */
package com.zallalio.wys.video.detail;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.helper.DialogHelper;
import com.zallalio.commonui.helper.GlideHelper;
import com.zallalio.commonui.widgets.view.StateView;
import com.zallalio.rxhttp.bean.wys.InquiryOrderInfoBean;
import com.zallalio.wys.R;
import com.zallalio.wys.R2;
import com.noober.background.drawable.DrawableCreator;

/**
 * 视频问诊订单详情
 */
@Route(path = "/video/order_detail")
public class VideoOrderDetailActivity extends BaseActivity<VideoOrderDetailPresenter> implements VideoOrderDetailContract.View {
    @BindView(R2.id.ll_main)
    View llMain;
    @BindView(R2.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @BindView(R2.id.tv_hospital)
    TextView tvHospital;
    @BindView(R2.id.tv_dept)
    TextView tvDept;

    @BindView(R2.id.iv_state)
    ImageView ivState;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_case)
    TextView tvCase;
    @BindView(R2.id.tv_drug)
    TextView tvDrug;


    @BindView(R2.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R2.id.tv_age)
    TextView tvAge;
    @BindView(R2.id.tv_call)
    TextView tvCall;
    @BindView(R2.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R2.id.tv_request_time)
    TextView tvRequestTime;
    @BindView(R2.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R2.id.ll_start)
    LinearLayout llStart;
    @BindView(R2.id.ll_state_no)
    LinearLayout llStateNo;
    @BindView(R2.id.ll_state_yes)
    LinearLayout llStateYes;
    @BindView(R2.id.sv_state)
    StateView svState;
    /**
     * Read from the intent extras; they are null if the launching intent did not provide them.
     */
    private String inquiryId, inquiryNo;

    /**
     * Null until SuccessBack runs. The click listeners read it without a null check, so they rely
     * on it having been set.
     */
    private InquiryOrderInfoBean.DataBean dataBean;
    /**
     * Holds the most recently shown notice dialog; each tap on case or drug replaces it with a new
     * one.
     */
    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_order_detail;
    }

    @Override
    protected void initParam() {
        inquiryId = getIntent().getStringExtra("inquiryId");
        inquiryNo = getIntent().getStringExtra("inquiryNo");
    }

    @Override
    protected void initView() {
        setTitleBarType(1);
        setToolbarTitle("我的问诊");
        // The main content stays hidden until setData has data to show.
        llMain.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        tvCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A case state of 1 opens the case detail page for this caseNo; any other value
                // shows a notice that the record is still being written.
                if (dataBean.getCaseState() == 1) {
                    ARouter.getInstance().build("/wys/wys_case_detail").withString("caseNo",dataBean.getCaseNo()).navigation();
                } else {
                    AlertDialog.Builder normalDialog = DialogHelper.getMessageDialog(VideoOrderDetailActivity.this, "提示", "接诊医生正在为您开具电子病历，请稍后查看", true);
                    dialog = normalDialog.create();
                    dialog.show();
                    DialogHelper.setDialogButtonStyle(dialog);
                }
            }
        });
        tvDrug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A prescription state of 1 opens the drug list page with no arguments; any other
                // value shows a notice dialog with an empty title.
                if (dataBean.getPrescriptionState() == 1) {
                    ARouter.getInstance().build("/wys/wys_drug_use_list").navigation();
                } else {
                    AlertDialog.Builder normalDialog = DialogHelper.getMessageDialog(VideoOrderDetailActivity.this, "", "接诊医生正在为您开具用药建议，请稍后查看", false);
                    dialog = normalDialog.create();
                    dialog.show();
                    DialogHelper.setDialogButtonStyle(dialog);
                }
            }
        });

    }

    @Override
    protected void initPresenter() {
        // The presenter is created only once, but the detail request is sent on every call.
        if (mPresenter == null) {
            mPresenter = new VideoOrderDetailPresenter(this);
        }
        mPresenter.getInternetInquiryDetail(inquiryId, inquiryNo);
    }

    /**
     * Does nothing while dataBean is null. Otherwise it shows the main layout and fills every
     * view, then applies the styling chosen by the inquiry status.
     */
    private void setData() {
        if (dataBean != null) {
            llMain.setVisibility(View.VISIBLE);
            // An empty avatar URL clears the image instead of loading one.
            if (!StringUtils.isEmpty(dataBean.getInquiryDetail().getDoctorInfo().getAvartor())) {
                GlideHelper.setDefaultImage(dataBean.getInquiryDetail().getDoctorInfo().getAvartor(), ivPhoto, 80);
            } else {
                ivPhoto.setImageBitmap(null);
            }
            tvName.setText(dataBean.getInquiryDetail().getDoctorInfo().getName());
            tvDoctorTitle.setText(dataBean.getInquiryDetail().getDoctorInfo().getDoctorTitle());
            tvHospital.setText(dataBean.getInquiryDetail().getDoctorInfo().getHospitalName());
            tvDept.setText(dataBean.getInquiryDetail().getDoctorInfo().getDeptName());

            tvPatientName.setText(SPUtils.getInstance("JztUser").getString("name"));
            // The age suffix is appended even when the stored age is empty, which then shows only
            // "岁".
            tvAge.setText(SPUtils.getInstance("JztUser").getString("age") + "岁");
            tvCall.setText(SPUtils.getInstance("JztUser").getString("phone"));
            tvOrderNo.setText(dataBean.getInquiryDetail().getOrderInfo().getOrderNo());
            // Keeps at most the first 16 characters, so a yyyy-MM-dd HH:mm:ss value is shown as
            // yyyy-MM-dd HH:mm; shorter strings are shown as they are.
            tvRequestTime.setText(dataBean.getInquiryDetail().getOrderInfo().getOrderTime().length() > 16 ? dataBean.getInquiryDetail().getOrderInfo().getOrderTime().substring(0, 16) : dataBean.getInquiryDetail().getOrderInfo().getOrderTime());
            tvStartTime.setText("");
            // The start time row is cleared and hidden for every status.
            llStart.setVisibility(View.GONE);
            int inquiryStatus = dataBean.getInquiryDetail().getInquiryInfo().getInquiryStatus();
            svState.setVisibility(View.VISIBLE);
            // Statuses 1 and 2 show a pending notice, 3 shows accepted, 4 and 6 show cancelled,
            // and 5 shows completed. Any other value leaves the badge, state image and both state
            // rows as they were. Statuses 3, 4 and 6 do not touch tvInfo, so it keeps its layout
            // text and style.
            switch (inquiryStatus) {
                case 1:
                case 2:
                    svState.setData("待接诊", "#F2223B", "#ffffff");
                    tvInfo.setText("请在就诊过程中详细描述您的性别、年龄、症状、就诊经历，以便医生快速了解您的信息。我们将竭诚为你治疗，并保证你的隐私安全。");
                    tvInfo.setTextColor(Color.parseColor("#F96A0E"));
                    // Gives the pending notice a pale background with corners rounded by 5 dp.
                    Drawable drawable = new DrawableCreator.Builder()
                            .setCornersRadius(ConvertUtils.dp2px(5))
                            .setSolidColor(Color.parseColor("#fffefceb"))
                            .build();
                    tvInfo.setBackground(drawable);
                    ivState.setImageResource(R.mipmap.label_img_patient);
                    llStateNo.setVisibility(View.VISIBLE);
                    llStateYes.setVisibility(View.GONE);
                    break;
                case 3:
                    svState.setData("已接诊", "#19C7BA", "#ffffff");
                    ivState.setImageResource(R.mipmap.label_img_treatment);
                    llStateNo.setVisibility(View.GONE);
                    llStateYes.setVisibility(View.GONE);
                    break;
                case 4:
                case 6:
                    svState.setData("已取消", "#E2E2E2", "#ffffff");
                    ivState.setImageResource(R.mipmap.label_img_withdrawal);
                    llStateNo.setVisibility(View.GONE);
                    llStateYes.setVisibility(View.GONE);
                    break;
                case 5:
                    svState.setData("已完成", "#5FB8FF", "#ffffff");
                    tvInfo.setText("本次问诊已结束，请谨遵医嘱，并配合治疗。祝您早日康复！");
                    tvInfo.setTextColor(Color.parseColor("#5FB8FF"));
                    Drawable drawable1 = new DrawableCreator.Builder()
                            .setCornersRadius(ConvertUtils.dp2px(5))
                            .setSolidColor(Color.parseColor("#fff9fcff"))
                            .build();
                    tvInfo.setBackground(drawable1);
                    ivState.setImageResource(R.mipmap.label_img_complete);
                    llStateNo.setVisibility(View.GONE);
                    // Only the completed status shows the llStateYes row.
                    llStateYes.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void SuccessBack(int type, Object object) {
        // The type argument is ignored; the object is always cast to InquiryOrderInfoBean.
        dataBean = ((InquiryOrderInfoBean) object).getData();
        setData();
    }

    /**
     * Failures are not handled here, so the main layout stays hidden.
     */
    @Override
    public void FailBack(int code, String msg) {

    }

}
