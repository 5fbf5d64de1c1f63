/*
 * Binds the views of BluetoochInputActivity's layout into its fields and sends clicks on the time,
 * Bluetooth and save views to its onViewClicked method. The one-argument constructor searches
 * under the window's decor view, so the activity's content view must already be set; the
 * two-argument constructor searches any root it is given. unbind clears every bound field and
 * detaches the three listeners, and it may run only once per binding, since a second call throws.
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

public class BluetoochInputActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and that is how a repeated unbind is detected.
   */
  private BluetoochInputActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners later.
   */
  private View typeTimeView;
  private View bluetoothView;
  private View saveView;

  @UiThread
  public BluetoochInputActivity_ViewBinding(BluetoochInputActivity target) {
    // The decor view is the search root, so every bound id must be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluetoochInputActivity_ViewBinding(final BluetoochInputActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error message.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.llTypeSugarState = Utils.findRequiredViewAsType(source, R.id.ll_type_sugar_state, "field 'llTypeSugarState'", LinearLayout.class);
    target.tvTypeValueName = Utils.findRequiredViewAsType(source, R.id.tv_type_value_name, "field 'tvTypeValueName'", TextView.class);
    target.tvTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tvTypeValue'", TextView.class);
    target.tvTypeUnit = Utils.findRequiredViewAsType(source, R.id.tv_type_unit, "field 'tvTypeUnit'", TextView.class);
    target.rvRuler = Utils.findRequiredViewAsType(source, R.id.rv_ruler, "field 'rvRuler'", JZTRulerView.class);
    target.tvTypeTwoName = Utils.findRequiredViewAsType(source, R.id.tv_type_two_name, "field 'tvTypeTwoName'", TextView.class);
    target.tvTypeTwoValue = Utils.findRequiredViewAsType(source, R.id.tv_type_two_value, "field 'tvTypeTwoValue'", TextView.class);
    target.tvTypeTwoUnit = Utils.findRequiredViewAsType(source, R.id.tv_type_two_unit, "field 'tvTypeTwoUnit'", TextView.class);
    target.rvTwoRuler = Utils.findRequiredViewAsType(source, R.id.rv_two_ruler, "field 'rvTwoRuler'", JZTRulerView.class);
    target.llRulerTwo = Utils.findRequiredViewAsType(source, R.id.ll_ruler_two, "field 'llRulerTwo'", LinearLayout.class);
    target.tvTypeOtherName = Utils.findRequiredViewAsType(source, R.id.tv_type_other_name, "field 'tvTypeOtherName'", TextView.class);
    target.etOtherValue = Utils.findRequiredViewAsType(source, R.id.et_other_value, "field 'etOtherValue'", EditText.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    // For clickable views the view is found first and cast afterwards, so one reference can fill
    // the field and also receive a listener.
    view = Utils.findRequiredView(source, R.id.tv_type_time, "field 'tvTypeTime' and method 'onViewClicked'");
    target.tvTypeTime = Utils.castView(view, R.id.tv_type_time, "field 'tvTypeTime'", TextView.class);
    typeTimeView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // gives one call to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views share this one handler, which must tell them apart by the
        // clicked view.
        target.onViewClicked(clicked);
      }
    });
    target.tvStateInfo = Utils.findRequiredViewAsType(source, R.id.tv_state_info, "field 'tvStateInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bluetooth, "field 'tvBluetooth' and method 'onViewClicked'");
    target.tvBluetooth = Utils.castView(view, R.id.tv_bluetooth, "field 'tvBluetooth'", TextView.class);
    bluetoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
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
    BluetoochInputActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding keeps no reference to the activity once unbinding starts.
    this.target = null;

    target.rvRecyclerView = null;
    target.llTypeSugarState = null;
    target.tvTypeValueName = null;
    target.tvTypeValue = null;
    target.tvTypeUnit = null;
    target.rvRuler = null;
    target.tvTypeTwoName = null;
    target.tvTypeTwoValue = null;
    target.tvTypeTwoUnit = null;
    target.rvTwoRuler = null;
    target.llRulerTwo = null;
    target.tvTypeOtherName = null;
    target.etOtherValue = null;
    target.llOther = null;
    target.tvTypeTime = null;
    target.tvStateInfo = null;
    target.tvBluetooth = null;
    target.tvSave = null;

    // Removing the listeners stops these views from holding the anonymous classes, which capture
    // the activity.
    typeTimeView.setOnClickListener(null);
    typeTimeView = null;
    bluetoothView.setOnClickListener(null);
    bluetoothView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
