/*
 * Looks up ActiveDetailActivity's image, banner, four text views and action button by resource id
 * and stores them in its fields. The lookups fail with an exception naming the field if a view is
 * missing. A debounced click listener on tv_sure forwards to onViewClicked. unbind nulls every
 * field and detaches that listener, and once target is cleared a second call throws
 * IllegalStateException.
 */
package com.obrenia.jztuser.home.active.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.obrenia.jztuser.R;

public class ActiveDetailActivity_ViewBinding implements Unbinder {
  private ActiveDetailActivity target;

  private View view7f0903c1;

  @UiThread
  public ActiveDetailActivity_ViewBinding(ActiveDetailActivity target) {
    // Without an explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveDetailActivity_ViewBinding(final ActiveDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tvActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'tvActiveTitle'", TextView.class);
    target.tvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
    target.tvActiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_active_address, "field 'tvActiveAddress'", TextView.class);
    target.tvActiveContent = Utils.findRequiredViewAsType(source, R.id.tv_active_content, "field 'tvActiveContent'", TextView.class);
    // tv_sure serves both the tvSure field and the click handler, so one lookup covers both.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // Kept only so unbind can remove the listener from this view.
    view7f0903c1 = view;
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
    ActiveDetailActivity target = this.target;
    // Guards against a second unbind after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.banner = null;
    target.tvActiveTitle = null;
    target.tvActiveTime = null;
    target.tvActiveAddress = null;
    target.tvActiveContent = null;
    target.tvSure = null;

    // Detaching the listener stops later clicks from reaching the released activity.
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
  }
}
