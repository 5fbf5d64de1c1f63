/*
 * Copies three views of a BasthFragment into its fields, finding each by id in a given root view,
 * and sets the fields back to null on unbind.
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

public class BasthFragment_ViewBinding implements Unbinder {
  private BasthFragment target;

  @UiThread
  public BasthFragment_ViewBinding(BasthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has a
    // different type.
    target.ryBath = Utils.findRequiredViewAsType(source, R.id.ry_bath, "field 'ryBath'", RecyclerView.class);
    target.pull_refresh_view = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pull_refresh_view'", BGARefreshLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasthFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryBath = null;
    target.pull_refresh_view = null;
    target.iv_no_data = null;
  }
}
