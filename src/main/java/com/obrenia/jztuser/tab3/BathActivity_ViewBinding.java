/*
 * Fills three view fields of a BathActivity by looking up their ids in a root view, and nulls them
 * on unbind. The one-argument constructor searches the activity's whole window.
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

public class BathActivity_ViewBinding implements Unbinder {
  private BathActivity target;

  @UiThread
  public BathActivity_ViewBinding(BathActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BathActivity_ViewBinding(BathActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type.
    target.ryBath = Utils.findRequiredViewAsType(source, R.id.ry_bath, "field 'ryBath'", RecyclerView.class);
    target.pull_refresh_view = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pull_refresh_view'", BGARefreshLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BathActivity target = this.target;
    // target is cleared on the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryBath = null;
    target.pull_refresh_view = null;
    target.iv_no_data = null;
  }
}
