/*
 * Assigns CleanFragment's three view fields from the given root view by id and type, and clears
 * them in unbind; no click handlers are bound here.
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

public class CleanFragment_ViewBinding implements Unbinder {
  private CleanFragment target;

  @UiThread
  public CleanFragment_ViewBinding(CleanFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the declared type, naming the
    // field in the message.
    target.ryClean = Utils.findRequiredViewAsType(source, R.id.ry_clean, "field 'ryClean'", RecyclerView.class);
    target.pull_refresh_view = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pull_refresh_view'", BGARefreshLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryClean = null;
    target.pull_refresh_view = null;
    target.iv_no_data = null;
  }
}
