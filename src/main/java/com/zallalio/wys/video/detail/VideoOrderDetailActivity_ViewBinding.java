/*
 * Binds the activity's view fields for Butter Knife. The constructor looks up each view by
 * resource id in the source view and assigns it to the matching activity field. unbind sets every
 * one of those fields back to null and drops the reference to the activity. Each binding object
 * can be unbound once; a second unbind throws.
 */
package com.zallalio.wys.video.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.commonui.widgets.view.StateView;
import com.zallalio.wys.R;

public class VideoOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private VideoOrderDetailActivity target;

  @UiThread
  public VideoOrderDetailActivity_ViewBinding(VideoOrderDetailActivity target) {
    // With no source view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoOrderDetailActivity_ViewBinding(VideoOrderDetailActivity target, View source) {
    this.target = target;

    // llMain is declared as a plain View, so it is looked up without a type check. The other
    // lookups also check the view's class and throw if a view with that id is missing or of the
    // wrong type. The field name in each message identifies which binding failed.
    target.llMain = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvCase = Utils.findRequiredViewAsType(source, R.id.tv_case, "field 'tvCase'", TextView.class);
    target.tvDrug = Utils.findRequiredViewAsType(source, R.id.tv_drug, "field 'tvDrug'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvRequestTime = Utils.findRequiredViewAsType(source, R.id.tv_request_time, "field 'tvRequestTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    target.llStateNo = Utils.findRequiredViewAsType(source, R.id.ll_state_no, "field 'llStateNo'", LinearLayout.class);
    target.llStateYes = Utils.findRequiredViewAsType(source, R.id.ll_state_yes, "field 'llStateYes'", LinearLayout.class);
    target.svState = Utils.findRequiredViewAsType(source, R.id.sv_state, "field 'svState'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is used so this.target can be cleared before the fields are nulled.
    VideoOrderDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvDoctorTitle = null;
    target.tvHospital = null;
    target.tvDept = null;
    target.ivState = null;
    target.tvInfo = null;
    target.tvCase = null;
    target.tvDrug = null;
    target.tvPatientName = null;
    target.tvAge = null;
    target.tvCall = null;
    target.tvOrderNo = null;
    target.tvRequestTime = null;
    target.tvStartTime = null;
    target.llStart = null;
    target.llStateNo = null;
    target.llStateYes = null;
    // After this, the activity no longer holds references to any of the bound views.
    target.svState = null;
  }
}
