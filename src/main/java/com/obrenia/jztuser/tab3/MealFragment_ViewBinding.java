/*
 * Fills MealFragment's three view fields from its inflated layout and clears them again on unbind.
 * The constructor needs the inflated root. unbind may run only once, because it sets target to
 * null and a second call throws.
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

public class MealFragment_ViewBinding implements Unbinder {
  private MealFragment target;


  @UiThread
  public MealFragment_ViewBinding(MealFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and
    // names the field in its message.
    target.ryMeal = Utils.findRequiredViewAsType(source, R.id.ry_meal, "field 'ryMeal'", RecyclerView.class);
    target.pull_refresh_view = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pull_refresh_view'", BGARefreshLayout.class);
    target.iv_no_data=Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryMeal = null;
    target.pull_refresh_view = null;
    target.iv_no_data=null;
  }
}
