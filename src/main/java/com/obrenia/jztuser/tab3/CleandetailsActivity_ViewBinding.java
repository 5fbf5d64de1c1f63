/*
 * Connects CleandetailsActivity's view fields to the views in its layout through ButterKnife. The
 * constructor looks up each id in the source view, casts it and assigns it to the matching field.
 * For tvEvaluate it also attaches a debounced click listener that calls the activity's click
 * method. unbind reverses this: it clears every field and the listener so the activity can be
 * released, and it refuses to run a second time.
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

public class CleandetailsActivity_ViewBinding implements Unbinder {
	private CleandetailsActivity target;

	/**
	 * Kept separately because unbind needs the view to detach its listener after target.tvEvaluate
	 * has been nulled.
	 */
	private View tvEvaluateView;

	@UiThread
	public CleandetailsActivity_ViewBinding(CleandetailsActivity target) {
		// With no source view, the activity's window decor view is searched, which covers its
		// whole content layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CleandetailsActivity_ViewBinding(final CleandetailsActivity target, View source) {
		this.target = target;

		// Each required lookup fails with an exception naming the field if the id is missing or
		// has the wrong type, so the layout must contain every bound id.
		target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
		target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
		target.rvCompletephoto = Utils.findRequiredViewAsType(source, R.id.rv_completephoto, "field 'rvCompletephoto'", RecyclerView.class);
		target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
		target.ryTitle = Utils.findRequiredViewAsType(source, R.id.ry_title, "field 'ryTitle'", RelativeLayout.class);
		target.rlInformation = Utils.findRequiredViewAsType(source, R.id.rl_information, "field 'rlInformation'", RelativeLayout.class);
		target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
		target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
		target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
		target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
		target.rlServicePersonal = Utils.findRequiredViewAsType(source, R.id.rl_service_personal, "field 'rlServicePersonal'", RelativeLayout.class);
		target.rlSignin = Utils.findRequiredViewAsType(source, R.id.rl_signin, "field 'rlSignin'", RelativeLayout.class);
		target.rlComplete = Utils.findRequiredViewAsType(source, R.id.rl_complete, "field 'rlComplete'", RelativeLayout.class);
		View view;
		// The view is looked up once and used for both the tvEvaluate field and the click binding.
		view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'click'");
		target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
		tvEvaluateView = view;
		// ButterKnife's debouncing listener drops further clicks until the current one has been
		// handled. This stops a double tap from starting two activities.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
		target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
		target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
		target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
		target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
		target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
		target.tvDetailedTime = Utils.findRequiredViewAsType(source, R.id.tv_detailed_time, "field 'tvDetailedTime'", TextView.class);
		target.tvLengthService = Utils.findRequiredViewAsType(source, R.id.tv_length_service, "field 'tvLengthService'", TextView.class);
		target.tvHouseArea = Utils.findRequiredViewAsType(source, R.id.tv_house_area, "field 'tvHouseArea'", TextView.class);
		target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
		target.tvSinginTime = Utils.findRequiredViewAsType(source, R.id.tv_singin_time, "field 'tvSinginTime'", TextView.class);
		target.tvSinginAddress = Utils.findRequiredViewAsType(source, R.id.tv_singin_address, "field 'tvSinginAddress'", TextView.class);
		target.tvCompletionTime = Utils.findRequiredViewAsType(source, R.id.tv_completion_time, "field 'tvCompletionTime'", TextView.class);
		target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
		target.tv_complete_content = Utils.findRequiredViewAsType(source, R.id.tv_complete_content, "field 'tv_complete_content'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CleandetailsActivity target = this.target;
		// target is cleared before the fields, so a second call finds null and throws instead of
		// running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvService = null;
		target.rvPhoto = null;
		target.rvCompletephoto = null;
		target.tvCharge = null;
		target.ryTitle = null;
		target.rlInformation = null;
		target.tvState = null;
		target.tvPrice = null;
		target.ivMoney = null;
		target.rlCategory = null;
		target.rlServicePersonal = null;
		target.rlSignin = null;
		target.rlComplete = null;
		target.tvEvaluate = null;
		target.tvService = null;
		target.tvOrderNumber = null;
		target.tv_order_time = null;
		target.sdvImage = null;
		target.tvPhone = null;
		target.tvDetailedAddress = null;
		target.tvDetailedTime = null;
		target.tvLengthService = null;
		target.tvHouseArea = null;
		target.tvPhoneNumber = null;
		target.tvSinginTime = null;
		target.tvSinginAddress = null;
		target.tvCompletionTime = null;
		target.tvReply = null;
		target.tv_complete_content = null;

		// Removing the listener drops the anonymous class's reference to the activity, which would
		// otherwise keep it reachable from the view.
		tvEvaluateView.setOnClickListener(null);
		tvEvaluateView = null;
	}
}
