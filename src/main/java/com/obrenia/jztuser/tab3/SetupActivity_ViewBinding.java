/*
 * Connects SetupActivity's four tappable rows to its click method. The constructor finds each view
 * by id under a root view, keeps a reference to it and installs a debouncing listener that
 * forwards the tap to target.click. unbind detaches those listeners and drops every reference, and
 * it can succeed only once per binding.
 */
package com.obrenia.jztuser.tab3;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrenia.jztuser.R;

public class SetupActivity_ViewBinding implements Unbinder {
  private SetupActivity target;

  private View tvAboutView;
  private View tvFeedbackView;
  private View tvModifyPwdView;
  private View tvLoginOutView;

  @UiThread
  public SetupActivity_ViewBinding(SetupActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupActivity_ViewBinding(final SetupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the root; the description string names
    // the binding in that error.
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'click'");
    tvAboutView = view;
    // The debouncing listener skips a repeat click that arrives before the previous one has been
    // handed off, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'click'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "method 'click'");
    tvModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'click'");
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind call throw instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvModifyPwdView.setOnClickListener(null);
    tvModifyPwdView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
  }
}
