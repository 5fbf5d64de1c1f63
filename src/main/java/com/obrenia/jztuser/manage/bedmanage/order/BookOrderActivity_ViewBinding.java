/*
 * Connects BookOrderActivity's annotated views to their layout ids and sends submit-button clicks
 * to onViewClicked. The one-argument constructor searches the activity's whole window. unbind
 * clears every field and the click listener, and may run only once.
 */
package com.obrenia.jztuser.manage.bedmanage.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrenia.jztuser.R;

public class BookOrderActivity_ViewBinding implements Unbinder {
  private BookOrderActivity target;

  /**
   * The submit view is kept apart so unbind can detach its listener after the activity's field is
   * cleared.
   */
  private View tvSubmitView;

  @UiThread
  public BookOrderActivity_ViewBinding(BookOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookOrderActivity_ViewBinding(final BookOrderActivity target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener keeps quick repeated taps from calling onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookOrderActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvPrice = null;
    target.tvAllPrice = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
