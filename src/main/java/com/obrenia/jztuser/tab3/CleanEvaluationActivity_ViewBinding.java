/*
 * Connects CleanEvaluationActivity's annotated fields and its click handler to views found by id,
 * and undoes that wiring in unbind. Each lookup throws, naming the field or method, if the id is
 * missing or the view has the wrong type.
 */
package com.obrenia.jztuser.tab3;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.obrenia.jztuser.R;

public class CleanEvaluationActivity_ViewBinding implements Unbinder {
  private CleanEvaluationActivity target;

  private View tvCleanEvaluation;

  @UiThread
  public CleanEvaluationActivity_ViewBinding(CleanEvaluationActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanEvaluationActivity_ViewBinding(final CleanEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.edEvaluationDescription = Utils.findRequiredViewAsType(source, R.id.ed_evaluation_description, "field 'edEvaluationDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clean_evaluation, "method 'click'");
    tvCleanEvaluation = view;
    // The debouncing listener forwards taps to click, so the view passed to click is this submit
    // view.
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
    CleanEvaluationActivity target = this.target;
    // A second unbind call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxLayout = null;
    target.rating = null;
    target.edEvaluationDescription = null;

    tvCleanEvaluation.setOnClickListener(null);
    tvCleanEvaluation = null;
  }
}
