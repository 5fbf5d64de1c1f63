/*
 * Binds the add button of the report list screen to its field and click handler, and releases both
 * on unbind.
 */
package com.zallalio.quota.presentation.analysisreport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalio.quota.R;

public class AnalysisReportListActivity_ViewBinding implements Unbinder {
  private AnalysisReportListActivity target;

  private View view7f0b0156;

  @UiThread
  public AnalysisReportListActivity_ViewBinding(AnalysisReportListActivity target) {
    // Uses the window's decor view as the root when searching for the button.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalysisReportListActivity_ViewBinding(final AnalysisReportListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f0b0156 = view;
    // Butterknife's debouncing listener drops clicks that arrive in quick succession, then
    // forwards the click to onViewClicked.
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
    AnalysisReportListActivity target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;

    // The listener is removed before the view reference is dropped, so the button no longer calls
    // back into the screen.
    view7f0b0156.setOnClickListener(null);
    view7f0b0156 = null;
  }
}
