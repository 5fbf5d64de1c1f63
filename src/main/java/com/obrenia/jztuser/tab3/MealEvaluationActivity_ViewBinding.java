/*
 * Binds the evaluation screen's four view fields and its submit button from a source view, which
 * by default is the window's decor view, and undoes both in unbind. The button is held in a field
 * only so that unbind can detach its listener.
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

public class MealEvaluationActivity_ViewBinding implements Unbinder {
  private MealEvaluationActivity target;

  private View tvMealEvaluation;

  @UiThread
  public MealEvaluationActivity_ViewBinding(MealEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MealEvaluationActivity_ViewBinding(final MealEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or, for the typed lookups, the view
    // is of another class.
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.rating1 = Utils.findRequiredViewAsType(source, R.id.rating1, "field 'rating1'", RatingBar.class);
    target.rating2 = Utils.findRequiredViewAsType(source, R.id.rating2, "field 'rating2'", RatingBar.class);
    target.edEvaluationDescription = Utils.findRequiredViewAsType(source, R.id.ed_evaluation_description, "field 'edEvaluationDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_meal_evaluation, "method 'click'");
    tvMealEvaluation = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap reaches click only once.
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
    MealEvaluationActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxLayout = null;
    target.rating1 = null;
    target.rating2 = null;
    target.edEvaluationDescription = null;

    // Removing the listener drops the button's reference to the activity.
    tvMealEvaluation.setOnClickListener(null);
    tvMealEvaluation = null;
  }
}
