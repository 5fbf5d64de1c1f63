/*
 * Wires a BathDetailsActivity to the views in its layout and later releases them. The constructor
 * looks up each view by resource id under a root view, casts it and stores it in the matching
 * activity field. It also gives the evaluate text a click handler that forwards to the activity's
 * click method. unbind reverses all of this: it clears every field it set, removes that listener
 * and drops its own reference, so it can run only once per binding.
 */
package com.obrenia.jztuser.tab3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.jztuser.R;

public class BathDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, and that null is how a second unbind
   * is detected.
   */
  private BathDetailsActivity target;

  /**
   * Keeps the evaluate view that was given a click listener, so unbind can detach that listener
   * again.
   */
  private View view7f090336;

  /**
   * Binds against the activity's window decor view, so the content view must already be set when
   * this runs, or the required lookups find nothing.
   */
  @UiThread
  public BathDetailsActivity_ViewBinding(BathDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BathDetailsActivity_ViewBinding(final BathDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception quoting the given description if the id is missing
    // under source or the view is not of the requested type. A layout change that drops or retypes
    // one of these views therefore fails here, not later.
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvCompletephoto = Utils.findRequiredViewAsType(source, R.id.rv_completephoto, "field 'rvCompletephoto'", RecyclerView.class);
    target.ryTitle = Utils.findRequiredViewAsType(source, R.id.ry_title, "field 'ryTitle'", RelativeLayout.class);
    target.rlInformation = Utils.findRequiredViewAsType(source, R.id.rl_information, "field 'rlInformation'", RelativeLayout.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.rlServicePersonal = Utils.findRequiredViewAsType(source, R.id.rl_service_personal, "field 'rlServicePersonal'", RelativeLayout.class);
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
    target.tvDetailedTime = Utils.findRequiredViewAsType(source, R.id.tv_detailed_time, "field 'tvDetailedTime'", TextView.class);
    target.tvCaution = Utils.findRequiredViewAsType(source, R.id.tv_caution, "field 'tvCaution'", TextView.class);
    target.rlSignin = Utils.findRequiredViewAsType(source, R.id.rl_signin, "field 'rlSignin'", RelativeLayout.class);
    target.tvSinginTime = Utils.findRequiredViewAsType(source, R.id.tv_singin_time, "field 'tvSinginTime'", TextView.class);
    target.tvSinginAddress = Utils.findRequiredViewAsType(source, R.id.tv_singin_address, "field 'tvSinginAddress'", TextView.class);
    target.tvCompletionTime = Utils.findRequiredViewAsType(source, R.id.tv_completion_time, "field 'tvCompletionTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.rlComplete = Utils.findRequiredViewAsType(source, R.id.rl_complete, "field 'rlComplete'", RelativeLayout.class);
    // The evaluate view is looked up first without a cast because the same view is both stored in
    // a field and given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'click'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    view7f090336 = view;
    // The debouncing listener ignores clicks that arrive right after one it has just accepted,
    // then hands the accepted click to the activity's click method with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tv_complete_content = Utils.findRequiredViewAsType(source, R.id.tv_complete_content, "field 'tv_complete_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BathDetailsActivity target = this.target;
    // A second unbind call ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvService = null;
    target.rvPhoto = null;
    target.rvCompletephoto = null;
    target.ryTitle = null;
    target.rlInformation = null;
    target.tvCharge = null;
    target.tvPrice = null;
    target.rlCategory = null;
    target.sdvImage = null;
    target.tvState = null;
    target.ivMoney = null;
    target.tvOrderNumber = null;
    target.tv_order_time = null;
    target.tvPhoneNumber = null;
    target.rlServicePersonal = null;
    target.tvDetailedAddress = null;
    target.tvDetailedTime = null;
    target.tvCaution = null;
    target.rlSignin = null;
    target.tvSinginTime = null;
    target.tvSinginAddress = null;
    target.tvCompletionTime = null;
    target.tvReply = null;
    target.rlComplete = null;
    target.tvEvaluate = null;
    target.tvService = null;
    target.tv_complete_content = null;

    // Detaching the listener drops the view's hold on the anonymous listener, which captures the
    // activity.
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
  }
}
