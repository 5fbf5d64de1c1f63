/*
 * Binds the BookBedActivity footer views from its layout and routes clicks on the submit view to
 * onViewClicked through a debouncing listener. The constructor fills the activity fields, and
 * unbind() clears them along with the click listener. unbind() may run only once for each binding.
 */
package com.obrenia.jztuser.manage.bedmanage.book;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrenia.jztuser.R;

public class BookBedActivity_ViewBinding implements Unbinder {
  private BookBedActivity target;

  private View view2131297214;

  @UiThread
  public BookBedActivity_ViewBinding(BookBedActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookBedActivity_ViewBinding(final BookBedActivity target, View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297214 = view;
    // Debounced, so a quick burst of taps is not sent as several clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookBedActivity target = this.target;
    // target is set to null before anything is cleared, so calling unbind() a second time fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvPrice = null;
    target.tvAllPrice = null;
    target.tvSubmit = null;

    // Removing the listener drops its reference to the activity.
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
  }
}
