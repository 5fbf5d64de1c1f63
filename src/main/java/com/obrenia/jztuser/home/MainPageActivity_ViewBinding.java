/*
 * Looks up MainPageActivity's views by resource id and stores them in its fields. It also puts a
 * debounced click listener on the call layout that forwards to onViewClicked. unbind clears those
 * fields and the listener, and a second unbind throws IllegalStateException.
 */
package com.obrenia.jztuser.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.obrenia.jztuser.R;

public class MainPageActivity_ViewBinding implements Unbinder {
  private MainPageActivity target;

  private View view7f09017a;

  @UiThread
  public MainPageActivity_ViewBinding(MainPageActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainPageActivity_ViewBinding(final MainPageActivity target, View source) {
    this.target = target;

    View view;
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'vpPage'", ViewPager.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", CommonTabLayout.class);
    // One lookup serves both the llCall field and the click handler. The description string names
    // both in the failure message if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    // Kept so unbind can detach the listener from this exact view.
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPage = null;
    target.tlTab = null;
    target.llCall = null;

    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}
