/*
 * Connects SignInDetailActivity's banner, labels, input fields and submit button to their views by
 * id. Submit clicks are routed to onViewClicked through a debouncing listener. unbind clears every
 * field, detaches that click listener and drops the target, so calling it twice throws
 * IllegalStateException.
 */
package com.obrenia.jztuser.home.active.signin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.obrenia.jztuser.R;

public class SignInDetailActivity_ViewBinding implements Unbinder {
  private SignInDetailActivity target;

  private View tvSureView;

  @UiThread
  public SignInDetailActivity_ViewBinding(SignInDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInDetailActivity_ViewBinding(final SignInDetailActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tvActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'tvActiveTitle'", TextView.class);
    target.tvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
    target.tvActiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_active_address, "field 'tvActiveAddress'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    // The submit view is looked up once and serves as both the tvSure field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // DebouncingOnClickListener ignores taps that follow one another too closely, so a quick
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvActiveTitle = null;
    target.tvActiveTime = null;
    target.tvActiveAddress = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSure = null;

    // Detaching through the kept reference stops a late tap from reaching an activity whose fields
    // are already null.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
