/*
 * Attaches OrderSuccessAcitity's image, text and button fields to their layout views. It sends
 * clicks on the link and look buttons to onViewClicked, which tells them apart by view id. Binding
 * from the activity alone uses its window's decor view as the root. unbind may run at most once
 * and clears every bound field and both listeners.
 */
package com.obrenia.jztuser.manage.bedmanage.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrenia.jztuser.R;

public class OrderSuccessAcitity_ViewBinding implements Unbinder {
  private OrderSuccessAcitity target;

  /**
   * Both clickable views are held apart so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View tvLinkView;

  private View tvLookView;

  @UiThread
  public OrderSuccessAcitity_ViewBinding(OrderSuccessAcitity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessAcitity_ViewBinding(final OrderSuccessAcitity target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // If the layout lacks this id, findRequiredView fails and names the field and method in its
    // message.
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onViewClicked'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkView = view;
    // Debounced, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The local view variable is reused for the second button once the first button's listener is
    // set.
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    tvLookView = view;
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
    OrderSuccessAcitity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvInfo = null;
    target.tvContent = null;
    target.tvLink = null;
    target.tvLook = null;

    // Removing the listeners drops the activity reference that the anonymous listeners captured.
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
