/*
 * Fills the activity's annotated view fields and sends clicks on five of them to its onViewClicked
 * method, then undoes both in unbind. The constructor looks each view up by id in the source view
 * and casts it where the field has a narrower type. It also keeps its own reference to every
 * clickable view, so unbind can remove the listeners after the activity fields are nulled. A null
 * target marks the bindings as cleared, so unbind may run only once.
 */
package com.zallalio.quota.presentation.introduce;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalio.quota.R;

public class PresentationIntroduceActivity_ViewBinding implements Unbinder {
  private PresentationIntroduceActivity target;

  private View ivBpClickView;

  private View ivBsClickView;

  private View ivHrClickView;

  private View tvAddClickView;

  private View llDemoClickView;

  @UiThread
  public PresentationIntroduceActivity_ViewBinding(PresentationIntroduceActivity target) {
    // Binding an activity searches its whole window decor view, so an id anywhere in the layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentationIntroduceActivity_ViewBinding(final PresentationIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife throws an error naming the field when a required id is absent; the quoted text
    // exists only for that message.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bp, "field 'ivBp' and method 'onViewClicked'");
    target.ivBp = Utils.castView(view, R.id.iv_bp, "field 'ivBp'", ImageView.class);
    ivBpClickView = view;
    // The debouncing listener ignores clicks that follow an accepted click too closely, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bs, "field 'ivBs' and method 'onViewClicked'");
    target.ivBs = Utils.castView(view, R.id.iv_bs, "field 'ivBs'", ImageView.class);
    ivBsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hr, "field 'ivHr' and method 'onViewClicked'");
    target.ivHr = Utils.castView(view, R.id.iv_hr, "field 'ivHr'", ImageView.class);
    ivHrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demo, "field 'llDemo' and method 'onViewClicked'");
    // llDemo is declared as a plain View, so it is assigned without a cast.
    target.llDemo = view;
    llDemoClickView = view;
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
    PresentationIntroduceActivity target = this.target;
    // A second call throws here, before it could touch references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.ivBp = null;
    target.ivBs = null;
    target.ivHr = null;
    target.tvAdd = null;
    target.llDemo = null;

    // Listeners are removed through the saved references because the activity's own fields were
    // set to null above.
    ivBpClickView.setOnClickListener(null);
    ivBpClickView = null;
    ivBsClickView.setOnClickListener(null);
    ivBsClickView = null;
    ivHrClickView.setOnClickListener(null);
    ivHrClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    llDemoClickView.setOnClickListener(null);
    llDemoClickView = null;
  }
}
