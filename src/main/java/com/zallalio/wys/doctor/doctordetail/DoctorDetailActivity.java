/*
 * Shows one doctor's profile, fetched by DoctorDetailPresenter using the doctorId intent extra,
 * and lets the user apply for a video consultation when the doctor is online. initParam reads the
 * id, and initPresenter starts the request. SuccessBack stores the returned data in detailBean and
 * calls setData to fill the views. setData also uses the online status to decide whether btVideo
 * sends the apply request or does nothing. showJump reacts to the apply response: success opens a
 * dialog linking to the order list, while code 201 shows a waiting dialog and opens the order list
 * after two seconds.
 */
package com.zallalio.wys.doctor.doctordetail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zallalio.common.base.YLModel;
import com.zallalio.common.utils.RxSchedulers;
import com.zallalio.commonui.base.BaseActivity;
import com.zallalio.commonui.helper.GlideHelper;
import com.zallalio.commonui.listener.OnClickListener;
import com.zallalio.commonui.utils.AppUtil;
import com.zallalio.commonui.utils.DialogUtil;
import com.zallalio.commonui.utils.ViewUtil;
import com.zallalio.commonui.widgets.time.SelectWeekTime;
import com.zallalio.rxhttp.bean.wys.DoctorDetaiBean;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.wys.R;
import com.zallalio.wys.R2;
import com.zallalio.wys.common.ApiWys;
import com.noober.background.drawable.DrawableCreator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registered with ARouter under this path; the launching intent is expected to carry the
 * "doctorId" extra.
 */
@Route(path = "/wys/wys_doctor_detail")
public class DoctorDetailActivity extends BaseActivity<DoctorDetailPresenter> implements DoctorDetailContract.View {

    /**
     * These views are assigned by DoctorDetailActivity_ViewBinding using the matching R ids.
     */
    @BindView(R2.id.iv_hide)
    ImageView ivHide;
    @BindView(R2.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_skill)
    TextView tvSkill;
    @BindView(R2.id.bt_video)
    TextView btVideo;
    @BindView(R2.id.tv_hospital)
    TextView tvHospital;
    @BindView(R2.id.swt_time)
    SelectWeekTime swtTime;
    @BindView(R2.id.tv_good_at)
    TextView tvGoodAt;
    @BindView(R2.id.tv_good_at_more)
    TextView tvGoodAtMore;
    @BindView(R2.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R2.id.tv_introduce_more)
    TextView tvIntroduceMore;

    private String doctorId;
    /**
     * Null until the detail request succeeds; setData and onViewClicked both check it before
     * reading.
     */
    private DoctorDetaiBean.DataBean detailBean;
    private String imState;
    /**
     * The waiting dialog from showDelayDialog, kept so the delayed task in showJump can dismiss
     * it.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    protected void initParam() {
        // Null when the extra is absent; the value is passed as-is to both the detail request and
        // the apply request.
        doctorId = getIntent().getStringExtra("doctorId");
    }

    @Override
    protected void initView() {
        setToolbarTitle("医生主页");
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new DoctorDetailPresenter(this);
        }
        // Depends on initParam having already set doctorId, or the request goes out with null.
        mPresenter.getDoctorInfo(doctorId);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Fills every view from detailBean and sets up btVideo by online status; does nothing when
     * detailBean is null.
     */
    private void setData() {
        if (detailBean != null) {
            if (!StringUtils.isEmpty(detailBean.getAvartor())) {
                GlideHelper.setDefaultImage(detailBean.getAvartor(), ivPhoto, 5);
            } else {
                // Clears the image so no earlier avatar remains when the doctor has none.
                ivPhoto.setImageBitmap(null);
            }
            tvName.setText(detailBean.getName());
            tvSkill.setText(detailBean.getDoctor_title());
            tvHospital.setText(detailBean.getNetHospital_name() + "  " + detailBean.getNetdept_child());
            // The "more" link shows only when AppUtil.getLastIndexForLimit reports true for a
            // two-line limit on the skill text; the summary below gets the same check.
            if (AppUtil.getLastIndexForLimit(tvGoodAt, 2, detailBean.getSpecial_skill())) {
                tvGoodAtMore.setVisibility(View.VISIBLE);
            } else {
                tvGoodAtMore.setVisibility(View.GONE);
            }
            tvIntroduce.setText(detailBean.getSummary());
            if (AppUtil.getLastIndexForLimit(tvIntroduce, 2, detailBean.getSummary())) {
                tvIntroduceMore.setVisibility(View.VISIBLE);
            } else {
                tvIntroduceMore.setVisibility(View.GONE);
            }
            // With an empty schedule the week view is left unchanged; otherwise each entry's day
            // number and time string become one TimeBean, in list order.
            if (detailBean.getDoctor_work_On_line().size() > 0) {
                List<SelectWeekTime.TimeBean> arrayList = new ArrayList<>();
                for (DoctorDetaiBean.DataBean.DoctorWorkOnlineBean dataBean : detailBean.getDoctor_work_On_line()) {
                    SelectWeekTime.TimeBean timeBean = new SelectWeekTime.TimeBean();
                    timeBean.week = dataBean.getDayno();
                    timeBean.partTime = dataBean.getTimestr();
                    arrayList.add(timeBean);
                }
                swtTime.setList(arrayList);
            }
            imState = detailBean.getImStatus();//在线状态：1 在线，其余离线
            // Comparing from the literal side makes a null status count as offline.
            if ("1".equals(imState)) {
                // Online: the avatar is in full color, the button gets a blue background with 3 dp
                // corners, and a tap sends the apply request.
                ViewUtil.setImageToGray(ivPhoto, false);
                Drawable pressDrawable = new DrawableCreator.Builder()
                        .setCornersRadius(ConvertUtils.dp2px(3))
                        .setSolidColor(ContextCompat.getColor(this, R.color.text_color_blue))
                        .build();
                btVideo.setBackground(pressDrawable);
                ivHide.setBackgroundResource(R.mipmap.consultation_icon_online);
                // This listener replaces the one set by the view binding, so taps while online go
                // straight to the apply request rather than to onViewClicked.
                btVideo.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        // Posts the stored login token and doctorId; the response goes to
                        // showJump, and any error's message is shown as a short toast.
                        ViseHttp.RETROFIT()
                                .create(ApiWys.class)
                                .applyHospitalOrder(
                                        SPUtils.getInstance("JztUser").getString("token"),
                                        doctorId
                                )
                                .compose(RxSchedulers.<YLModel>applySchedulers())
                                .subscribe(new Consumer<YLModel>() {
                                    @Override
                                    public void accept(YLModel yYJkModelBase) throws Exception {
                                        // Reads the name from detailBean as it stands when the
                                        // response arrives.
                                        showJump(yYJkModelBase, detailBean.getName());
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        ToastUtils.showShort(throwable.getMessage());
                                    }
                                });
                    }
                });
            } else {
                // Offline: the avatar is grayed, the button gets a line-colored background, and
                // its listener is removed so taps do nothing.
                ivHide.setBackgroundResource(R.mipmap.consultation_icon_offline);
                ViewUtil.setImageToGray(ivPhoto, true);
                Drawable pressDrawable = new DrawableCreator.Builder()
                        .setCornersRadius(ConvertUtils.dp2px(3))
                        .setSolidColor(ContextCompat.getColor(this, R.color.base_color_line))
                        .build();
                btVideo.setBackground(pressDrawable);
                btVideo.setOnClickListener(null);
            }
        }
    }

    /**
     * Handles the apply response by code; codes other than 0 and 201 produce no visible reaction.
     */
    private void showJump(YLModel yYJkModelBase, String doctorName) {
        if (yYJkModelBase.getCode() == 0) {//视频问诊创建成功
            DialogUtil.getInstance().showTopImageDlg(
                    this,
                    R.mipmap.consultation_icon_succsess,
                    "发起成功",
                    doctorName + "医生的视频问诊已申请成功，请留意医生对您的视频呼叫",
                    "查看详情",
                    "知道了",
                    2,
                    new OnClickListener() {
                        @Override
                        public void click(View v, int position) {
                            // The dialog's click handler opens the order list whatever position is
                            // passed.
                            ARouter.getInstance().build("/video/order_list").navigation();
                        }
                    }
            );
        } else if (yYJkModelBase.getCode() == 201) {//视频问诊未结束，无需发送
            //跳转订单
            showDelayDialog();
            // Waits 2000 ms, then runs on the main thread to close the waiting dialog and open the
            // order list.
            Observable.just("click delay")
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        // Skips both steps when the activity is finishing, for example if the user
                        // leaves within the two seconds.
                        if (!isFinishing()) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ARouter.getInstance().build("/video/order_list").navigation();
                        }
                    });
        }
    }

    /**
     * The dialog's listener is empty, so the timer in showJump closes it rather than a click; the
     * reference replaces any earlier one held in dialog.
     */
    private void showDelayDialog() {
        dialog = DialogUtil.getInstance().showTopImageDlg(
                this,
                R.mipmap.consultation_icon_wait,
                "请耐心等待",
                "您已提交过问诊申请，无须再次申请。即将跳转本次问诊详情...",
                "",
                "",
                0,
                new OnClickListener() {
                    @Override
                    public void click(View v, int position) {

                    }
                }
        );
    }

    /**
     * Nothing is done on failure: detailBean stays null, so the views stay empty and onViewClicked
     * passes straight to super.
     */
    @Override
    public void FailBack(int requestCode, String failMsg) {

    }

    @Override
    public void SuccessBack(int requestCode, Object data) {
        // requestCode is not checked, since the only request sent is tagged 0; if getData()
        // returns null, setData leaves the views untouched.
        if (data != null) {
            detailBean = ((DoctorDetaiBean) data).getData();
            setData();
        }
    }

    @OnClick({R2.id.bt_video, R2.id.tv_good_at_more, R2.id.tv_introduce_more})
    @Override
    public void onViewClicked(View view) {
        // Before data arrives, clicks only reach the base handler.
        if (detailBean == null) {
            super.onViewClicked(view);
            return;
        }
        if (view.getId() == R.id.bt_video) {
            //判断问诊次数是否未达上限
            if (com.zallalio.common.utils.ConvertUtils.string2int(detailBean.getInquiryNum(), 0) < com.zallalio.common.utils.ConvertUtils.string2int(detailBean.getMaxInquiryNum(), 3)) {
                //发起
                ARouter.getInstance().build("/wys/wys_video").navigation();
            } else {
                ToastUtils.showLong(R.string.ask_video_count_exceed);
            }
        } else if (view.getId() == R.id.tv_good_at_more) {
            // Both "more" links open the full text beside the avatar in a dialog;
            // super.onViewClicked then runs for every click that gets this far.
            DialogUtil.getInstance().showImageDlg(this, detailBean.getAvartor(), "擅长:", detailBean.getSpecial_skill());
        } else if (view.getId() == R.id.tv_introduce_more) {
            DialogUtil.getInstance().showImageDlg(this, detailBean.getAvartor(), "简介:", detailBean.getSummary());
        }
        super.onViewClicked(view);
    }
}
