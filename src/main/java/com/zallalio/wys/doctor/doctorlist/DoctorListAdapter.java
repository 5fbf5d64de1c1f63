/*
 * Binds each doctor to a list row: avatar, name, title, hospital, department and a "good at" text
 * that is shortened once its view has been laid out. Online doctors get an active video button
 * that posts a hospital order request. The result then goes to showJump, which shows a success
 * dialog, a waiting dialog followed by a delayed jump, or a toast. The dialog field is shared
 * between showDelayDialog and the delayed callback that dismisses it. The inquiry counts are
 * stored through chained setters called by the activity.
 */
package com.zallalio.wys.doctor.doctorlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.base.YLModel;
import com.zallalio.common.utils.RxSchedulers;
import com.zallalio.commonui.helper.GlideHelper;
import com.zallalio.commonui.listener.OnClickListener;
import com.zallalio.commonui.utils.DialogUtil;
import com.zallalio.commonui.utils.ViewUtil;
import com.zallalio.rxhttp.bean.wys.DoctorListBean;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.wys.R;
import com.zallalio.wys.common.ApiWys;
import com.noober.background.drawable.DrawableCreator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DoctorListAdapter extends BaseQuickAdapter<DoctorListBean.DoctorBean, BaseViewHolder> {

    private String maxinquiryNum;
    private String inquiryNum;
    private Dialog dialog;

    public DoctorListAdapter() {
        super(R.layout.item_doctor_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorListBean.DoctorBean bean) {
        // Rows are recycled, so an empty avatar must clear the image, or the previous doctor's
        // photo would stay.
        if (!StringUtils.isEmpty(bean.getAvartor())) {
            GlideHelper.setDefaultImage(bean.getAvartor(), (ImageView) helper.getView(R.id.iv_photo), 5);
        } else {
            ((ImageView) helper.getView(R.id.iv_photo)).setImageBitmap(null);
        }
        helper.setText(R.id.tv_name, bean.getName());
        helper.setText(R.id.tv_skill, bean.getDoctor_title());//职称
        helper.setText(R.id.tv_hospital, bean.getNetHospital_name());//医院
        helper.setText(R.id.tv_department, bean.getNetdept_child());//科室
        String finalStr = bean.getSpecial_skill();
        helper.setText(R.id.tv_good_at, finalStr);//擅长
        if (!StringUtils.isEmpty(finalStr)) {
            // Width and line count are only known after layout, so the trimming runs in a one-shot
            // layout listener.
            helper.getView(R.id.tv_good_at).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void onGlobalLayout() {
                    ((TextView) helper.getView(R.id.tv_good_at)).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Skips the trimming if the row was rebound to another doctor, or the text was
                    // changed, before layout happened.
                    if (!finalStr.equals(((TextView) helper.getView(R.id.tv_good_at)).getText().toString())) {
                        return;
                    }
                    // Estimated characters per line for 16dp text at the view's current width,
                    // rounded to an int.
                    int MaxNumber = Math.round(ViewUtil.getLineMaxNumber(finalStr, ConvertUtils.dp2px(16), helper.getView(R.id.tv_good_at).getWidth()));
                    if (((TextView) helper.getView(R.id.tv_good_at)).getLineCount() == 1) {
                        // On one line, a line break is appended when the estimate is below length
                        // + 10 and not equal to the length. For example, length 20 with estimate
                        // 25 gets the break, while estimate 40 does not.
                        if (MaxNumber < finalStr.length() + 10 && MaxNumber != finalStr.length()) {
                            helper.setText(R.id.tv_good_at, finalStr + "\r\n");
                        }
                    } else {//大于1行

                        // Over one line, the text is cut to two lines' estimate minus 10
                        // characters. For example, estimate 18 gives 26, so a 40-character text
                        // becomes its first 26 characters plus "...".
                        int operateLocation = MaxNumber * 2 - 10;
                        if (operateLocation < finalStr.length()) {
                            helper.setText(R.id.tv_good_at, finalStr.substring(0, operateLocation) + "...");
                        }
                    }
                }
            });
        }
        // string2int falls back to 0, so a missing or non-numeric status is handled as offline.
        if (com.zallalio.common.utils.ConvertUtils.string2int(bean.getIm_status(), 0) != 1) {

            helper.getView(R.id.iv_hide).setBackgroundResource(R.mipmap.consultation_icon_offline);
            ViewUtil.setImageToGray((ImageView) helper.getView(R.id.iv_photo), true);
            Drawable d = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(3))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.base_color_line))
                    .build();
            helper.getView(R.id.tv_video).setBackground(d);
            // The listener is cleared because a recycled row may still hold one bound to an online
            // doctor.
            helper.getView(R.id.tv_video).setOnClickListener(null);
        } else {
            ViewUtil.setImageToGray((ImageView) helper.getView(R.id.iv_photo), false);
            Drawable d = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(3))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.text_color_blue))
                    .build();
            helper.getView(R.id.tv_video).setBackground(d);
            helper.getView(R.id.iv_hide).setBackgroundResource(R.mipmap.consultation_icon_online);
            helper.getView(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick(View view) {

                    // Sends the stored token and the doctor's id. The response goes to showJump,
                    // and a failure shows its message as a toast.
                    ViseHttp.RETROFIT().create(ApiWys.class)
                            .applyHospitalOrder(SPUtils.getInstance("JztUser").getString("token"), bean.getId())
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(r -> {
                                        showJump(r, bean.getName());
                                    }, error -> ToastUtils.showShort(error.getMessage())
                            );
                }
            });
        }
        // Tapping the row opens the detail route with this doctor's id.
        helper.getView(R.id.cl_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ARouter.getInstance().build("/wys/wys_doctor_detail").withString("doctorId", bean.getId()).navigation();
            }
        });
    }

    /**
     * Code 0 shows a success dialog whose button opens the video order list. Code 201 shows the
     * waiting dialog and opens the same list after a delay. Any other code shows the server
     * message.
     */
    private void showJump(YLModel r, String name) {
        if (r.getCode() == 0) {
            DialogUtil.getInstance().showTopImageDlg(mContext,
                    R.mipmap.consultation_icon_succsess,
                    "发起成功",
                    name + "医生的视频问诊已申请成功，请留意医生对您的视频呼叫"
                    , "查看详情", "知道了",
                    2, new OnClickListener() {
                        @Override
                        public void click(View view, int position) {
                            ARouter.getInstance().build("/video/order_list").navigation();
                        }
                    });
        } else if (r.getCode() == 201) {
            showDelayDialog();
            // Waits 2000 ms off the main thread, then continues on the main thread. mContext is
            // cast to Activity, so the adapter must be created with an Activity context.
            Observable.just("click delay").
                    delay(2000, TimeUnit.MILLISECONDS).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(s -> {
                        // If the activity is already finishing, the callback does nothing, so no
                        // dialog is dismissed and no navigation happens.
                        if (!((Activity) mContext).isFinishing()) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ARouter.getInstance().build("/video/order_list").navigation();
                        }
                    });
        } else {
            ToastUtils.showLong(r.getMsg());
        }
    }

    private void showDelayDialog() {
        // Kept in the field so the delayed callback in showJump can dismiss it. It has empty
        // button labels and a no-op click handler.
        dialog = DialogUtil.getInstance().showTopImageDlg(mContext,
                R.mipmap.consultation_icon_wait,
                "请耐心等待",
                "您已提交过问诊申请，无须再次申请。即将跳转本次问诊详情..."
                , "", "",
                0, new OnClickListener() {
                    @Override
                    public void click(View view, int position) {
                    }
                });
    }

    /**
     * Both setters return this so the activity can chain them in one statement.
     */
    public DoctorListAdapter setMaxinquiryNum(String maxinquiryNum) {
        this.maxinquiryNum = maxinquiryNum;
        return this;
    }

    public DoctorListAdapter setInquiryNum(String inquiryNum) {
        this.inquiryNum = inquiryNum;
        return this;
    }
}
