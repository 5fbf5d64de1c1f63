/*
 * Connects ActiveTabActivity's title, tab strip and pager fields to their views by id, searching
 * the window's decor view when no source view is given. unbind nulls those fields and this
 * binding's target, so a second call throws IllegalStateException.
 */
package com.obrenia.jztuser.home.active.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrenia.jztuser.R;

public class ActiveTabActivity_ViewBinding implements Unbinder {
  private ActiveTabActivity target;

  @UiThread
  public ActiveTabActivity_ViewBinding(ActiveTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveTabActivity_ViewBinding(ActiveTabActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the view is missing or of another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'vpPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stlTab = null;
    target.vpPage = null;
  }
}
