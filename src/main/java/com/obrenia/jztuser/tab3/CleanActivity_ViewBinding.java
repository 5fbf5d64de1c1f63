/*
 * Fills CleanActivity's list, refresh-layout and empty-state image fields from its layout and
 * clears them again in unbind, which can run only once.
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

public class CleanActivity_ViewBinding implements Unbinder {
  private CleanActivity target;

  @UiThread
  public CleanActivity_ViewBinding(CleanActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanActivity_ViewBinding(CleanActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.ryClean = Utils.findRequiredViewAsType(source, R.id.ry_clean, "field 'ryClean'", RecyclerView.class);
    target.pull_refresh_view = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pull_refresh_view'", BGARefreshLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanActivity target = this.target;
    // Throws on a second unbind, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryClean = null;
    target.pull_refresh_view = null;
    target.iv_no_data = null;
  }
}
