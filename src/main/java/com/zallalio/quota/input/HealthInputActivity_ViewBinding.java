/*
 * Binds HealthInputActivity's annotated fields and click handler to views in the Butter Knife
 * style. The constructor finds each view by id under the source view, throwing when a required
 * view is missing or of the wrong class. Clicks on the time, save and bluetooth views go through a
 * debouncing listener into onViewClicked. unbind clears the same fields and listeners and can
 * succeed only once per binding.
 */
package com.zallalio.quota.input;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalio.commonui.widgets.ruler.JZTRulerView;
import com.zallalio.quota.R;

public class HealthInputActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HealthInputActivity target;

  /**
   * The clickable views are kept so unbind can remove the listeners attached in the constructor.
   */
  private View tvTypeTimeView;
  private View tvSaveView;
  private View tvBluetoothView;

  @UiThread
  public HealthInputActivity_ViewBinding(HealthInputActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthInputActivity_ViewBinding(final HealthInputActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another class; the quoted field
    // name appears in that error message.
    target.tvTypeValueName = Utils.findRequiredViewAsType(source, R.id.tv_type_value_name, "field 'tvTypeValueName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tvValue'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_type_unit, "field 'tvUnit'", TextView.class);
    target.tvTwoValue = Utils.findRequiredViewAsType(source, R.id.tv_type_two_value, "field 'tvTwoValue'", TextView.class);
    target.tvTwoUnit = Utils.findRequiredViewAsType(source, R.id.tv_type_two_unit, "field 'tvTwoUnit'", TextView.class);
    target.etOtherValue = Utils.findRequiredViewAsType(source, R.id.et_other_value, "field 'etOtherValue'", EditText.class);
    target.rvRuler = Utils.findRequiredViewAsType(source, R.id.rv_ruler, "field 'rvRuler'", JZTRulerView.class);
    target.tvTypeTwoName = Utils.findRequiredViewAsType(source, R.id.tv_type_two_name, "field 'tvTypeTwoName'", TextView.class);
    target.rvTwoRuler = Utils.findRequiredViewAsType(source, R.id.rv_two_ruler, "field 'rvTwoRuler'", JZTRulerView.class);
    target.llRulerTwo = Utils.findRequiredViewAsType(source, R.id.ll_ruler_two, "field 'llRulerTwo'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.tvTypeOtherName = Utils.findRequiredViewAsType(source, R.id.tv_type_other_name, "field 'tvTypeOtherName'", TextView.class);
    // Views with a click handler are found untyped first, so the same view can be cast into its
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_type_time, "field 'tvTypeTime' and method 'onViewClicked'");
    target.tvTypeTime = Utils.castView(view, R.id.tv_type_time, "field 'tvTypeTime'", TextView.class);
    tvTypeTimeView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on save does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSugarState = Utils.findRequiredViewAsType(source, R.id.ll_type_sugar_state, "field 'llSugarState'", LinearLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bluetooth, "field 'tvBluetooth' and method 'onViewClicked'");
    target.tvBluetooth = Utils.castView(view, R.id.tv_bluetooth, "field 'tvBluetooth'", TextView.class);
    tvBluetoothView = view;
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
    // Throws if called a second time. It clears target first, then every field, then detaches the
    // listeners so the views no longer point back at the activity.
    HealthInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeValueName = null;
    target.tvValue = null;
    target.tvUnit = null;
    target.tvTwoValue = null;
    target.tvTwoUnit = null;
    target.etOtherValue = null;
    target.rvRuler = null;
    target.tvTypeTwoName = null;
    target.rvTwoRuler = null;
    target.llRulerTwo = null;
    target.llOther = null;
    target.tvTypeOtherName = null;
    target.tvTypeTime = null;
    target.tvSave = null;
    target.llSugarState = null;
    target.rvRecyclerView = null;
    target.tvBluetooth = null;

    tvTypeTimeView.setOnClickListener(null);
    tvTypeTimeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvBluetoothView.setOnClickListener(null);
    tvBluetoothView = null;
  }
}
