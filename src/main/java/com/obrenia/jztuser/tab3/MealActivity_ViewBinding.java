/*
 * Binds the three MealActivity view fields by id from a source view, which defaults to the
 * window's decor view, and clears them again in unbind.
 */
package com.obrenia.jztuser.tab3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrenia.jztuser.R;

public class MealActivity_ViewBinding implements Unbinder {
  private MealActivity target;

  @UiThread
  public MealActivity_ViewBinding(MealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MealActivity_ViewBinding(MealActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class.
    target.ryMeal = Utils.findRequiredViewAsType(source, R.id.ry_meal, "field 'ryMeal'", RecyclerView.class);
    target.pull_refresh_view = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pull_refresh_view'", BGARefreshLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryMeal = null;
    target.pull_refresh_view = null;
    target.iv_no_data = null;
  }
}
