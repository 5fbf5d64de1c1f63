/*
 * Connects AccompanyOrderDetailActivity's view fields to the views in its layout and wires the
 * evaluate button's click handler. The constructor looks up each id under a root view, casts it to
 * the field's type, and assigns it to the target. unbind reverses this by nulling every field and
 * detaching the click listener, and may run only once.
 */
package com.obrenia.jztuser.manage.accompany.orderdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrenia.jztuser.R;
import com.zallalio.commonui.widgets.view.StateView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class AccompanyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private AccompanyOrderDetailActivity target;

  /**
   * Separate reference to the evaluate button, so unbind can detach its listener after the
   * target's fields have been nulled.
   */
  private View tvEvaluateView;

  @UiThread
  public AccompanyOrderDetailActivity_ViewBinding(AccompanyOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccompanyOrderDetailActivity_ViewBinding(final AccompanyOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id fails here with a message naming the field, instead of
    // leaving a null field for later code.
    target.llMain = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvServiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'tvServiceInfo'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvNewPriceInfo = Utils.findRequiredViewAsType(source, R.id.tv_new_price_info, "field 'tvNewPriceInfo'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderCall = Utils.findRequiredViewAsType(source, R.id.tv_order_call, "field 'tvOrderCall'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    // llMain and llServiceLong are looked up without a cast because their fields are typed as
    // plain View.
    target.llServiceLong = Utils.findRequiredView(source, R.id.ll_service_long, "field 'llServiceLong'");
    target.tvServiceLong = Utils.findRequiredViewAsType(source, R.id.tv_service_long, "field 'tvServiceLong'", TextView.class);
    target.tvTypeHint = Utils.findRequiredViewAsType(source, R.id.tv_type_hint, "field 'tvTypeHint'", TextView.class);
    target.tvOrderBig = Utils.findRequiredViewAsType(source, R.id.tv_order_big, "field 'tvOrderBig'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.rvWaiter = Utils.findRequiredViewAsType(source, R.id.rv_waiter, "field 'rvWaiter'", RecyclerView.class);
    target.llWaiter = Utils.findRequiredViewAsType(source, R.id.ll_waiter, "field 'llWaiter'", LinearLayout.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_address, "field 'tvSignAddress'", TextView.class);
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    target.llSignIn = Utils.findRequiredViewAsType(source, R.id.ll_sign_in, "field 'llSignIn'", LinearLayout.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.rvComplete = Utils.findRequiredViewAsType(source, R.id.rv_complete, "field 'rvComplete'", RecyclerView.class);
    target.tvCompleteInfo = Utils.findRequiredViewAsType(source, R.id.tv_complete_info, "field 'tvCompleteInfo'", TextView.class);
    target.llSignOver = Utils.findRequiredViewAsType(source, R.id.ll_sign_over, "field 'llSignOver'", LinearLayout.class);
    target.tvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_time, "field 'tvEvaluateTime'", TextView.class);
    target.mrbEvaluate = Utils.findRequiredViewAsType(source, R.id.mrb_evaluate, "field 'mrbEvaluate'", MaterialRatingBar.class);
    target.tvEvaluateInfo = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_info, "field 'tvEvaluateInfo'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    // The evaluate button is looked up once and used both as the field value and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    tvEvaluateView = view;
    // The click goes through ButterKnife's debouncing listener before reaching onViewClicked, so
    // rapid repeated taps are filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The state view is bound last, after the click wiring, and is still required like every other
    // field.
    target.svState = Utils.findRequiredViewAsType(source, R.id.sv_state, "field 'svState'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken first so the field can be cleared before the views are released.
    AccompanyOrderDetailActivity target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.ivPhoto = null;
    target.tvServiceName = null;
    target.tvServiceInfo = null;
    target.tvOldPrice = null;
    target.tvNewPrice = null;
    target.tvNewPriceInfo = null;
    target.ivState = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvOrderCall = null;
    target.tvOrderAddress = null;
    target.llOrder = null;
    target.tvServiceTime = null;
    target.llServiceLong = null;
    target.tvServiceLong = null;
    target.tvTypeHint = null;
    target.tvOrderBig = null;
    target.llService = null;
    target.rvWaiter = null;
    target.llWaiter = null;
    target.tvSignTime = null;
    target.tvSignAddress = null;
    target.rvSign = null;
    target.llSignIn = null;
    target.tvCompleteTime = null;
    target.tvScan = null;
    target.rvComplete = null;
    target.tvCompleteInfo = null;
    target.llSignOver = null;
    target.tvEvaluateTime = null;
    target.mrbEvaluate = null;
    target.tvEvaluateInfo = null;
    target.llEvaluate = null;
    target.tvEvaluate = null;
    target.svState = null;

    // The listener is removed so the button no longer holds a reference back to the activity.
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
  }
}
