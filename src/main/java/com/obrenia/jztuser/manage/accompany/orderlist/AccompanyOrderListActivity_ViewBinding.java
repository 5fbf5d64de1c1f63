/*
 * Looks up fl_main and stores it in AccompanyOrderListActivity's flMain field. The lookup uses the
 * window's decor view unless a root view is passed in. unbind clears the field again.
 */
package com.obrenia.jztuser.manage.accompany.orderlist;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrenia.jztuser.R;

public class AccompanyOrderListActivity_ViewBinding implements Unbinder {
  private AccompanyOrderListActivity target;

  @UiThread
  public AccompanyOrderListActivity_ViewBinding(AccompanyOrderListActivity target) {
    // Searching the whole window only works after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccompanyOrderListActivity_ViewBinding(AccompanyOrderListActivity target, View source) {
    this.target = target;

    // Throws if fl_main is missing or is not a FrameLayout, and the quoted field name goes into
    // that error.
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccompanyOrderListActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMain = null;
  }
}
