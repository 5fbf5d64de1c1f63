/*
 * Connects DrugUseDetailActivity's annotated fields and its pharmacy click handler to the views of
 * its inflated layout, and undoes that link on unbind. Each field is looked up by id and cast to
 * its declared type in the constructor. The pharmacy view is also kept in a field so unbind() can
 * remove its click listener. unbind() may run only once per binding.
 */
package com.zallalio.wys.druguse.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalio.wys.R;

public class DrugUseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which uses the null value to detect a second unbind call.
   */
  private DrugUseDetailActivity target;

  /**
   * Kept only so unbind() can detach the click listener it registered; the activity's own field is
   * nulled separately.
   */
  private View tvPharmacyView;

  @UiThread
  public DrugUseDetailActivity_ViewBinding(DrugUseDetailActivity target) {
    // Binds against the window's decor view, so every id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugUseDetailActivity_ViewBinding(final DrugUseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so a layout change that drops a view fails at bind time, not later on use.
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPrescriptionNumber = Utils.findRequiredViewAsType(source, R.id.tv_prescription_number, "field 'tvPrescriptionNumber'", TextView.class);
    target.tvAskNumber = Utils.findRequiredViewAsType(source, R.id.tv_ask_number, "field 'tvAskNumber'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tvDiagnosis'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvPharmacistName = Utils.findRequiredViewAsType(source, R.id.tv_pharmacist_name, "field 'tvPharmacistName'", TextView.class);
    // Found as a plain View first because the same view is needed both as the typed field and as
    // the click listener source.
    view = Utils.findRequiredView(source, R.id.tv_pharmacy, "field 'tvPharmacy' and method 'onViewClicked'");
    target.tvPharmacy = Utils.castView(view, R.id.tv_pharmacy, "field 'tvPharmacy'", TextView.class);
    tvPharmacyView = view;
    // DebouncingOnClickListener discards a second click that arrives before the first has been
    // handled, so rapid taps open the pharmacy route once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugUseDetailActivity target = this.target;
    // Calling unbind() twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreateTime = null;
    target.tvPrescriptionNumber = null;
    target.tvAskNumber = null;
    target.tvHospitalName = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvDepartment = null;
    target.ivState = null;
    target.tvDiagnosis = null;
    target.tvDoctorName = null;
    target.tvPharmacistName = null;
    target.tvPharmacy = null;

    // The listener holds a reference to the activity, so removing it keeps the view from calling
    // into an unbound target.
    tvPharmacyView.setOnClickListener(null);
    tvPharmacyView = null;
  }
}
