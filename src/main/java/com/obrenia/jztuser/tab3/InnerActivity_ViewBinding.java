/*
 * Connects the order screen's nine bound views from a root view and routes taps on the cancel
 * button to the activity's OnClick. The one-argument constructor uses the window's decor view as
 * that root. tvCancelView keeps the button so that unbind can detach its listener after clearing
 * the activity's fields. unbind may run only once.
 */
package com.obrenia.jztuser.tab3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.jztuser.R;

public class InnerActivity_ViewBinding implements Unbinder {
    private InnerActivity target;

    /**
     * Held only so that unbind can remove the click listener set in the constructor.
     */
    private View tvCancelView;

    @UiThread
    public InnerActivity_ViewBinding(InnerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InnerActivity_ViewBinding(final InnerActivity target, View source) {
        this.target = target;

        target.ryOutermost = Utils.findRequiredViewAsType(source, R.id.ry_outermost, "field 'ryOutermost'", RecyclerView.class);
        View view;
        // The button is looked up once as a plain view and then cast, so one reference serves the
        // field, the listener and tvCancelView. A missing id or a wrong type fails with the given
        // message.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // ButterKnife's debouncing listener drops taps that come too soon after a previous one
        // before it calls OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.sdvMeal = Utils.findRequiredViewAsType(source, R.id.sdv_meal, "field 'sdvMeal'", SimpleDraweeView.class);
        target.tvMonthlyMeal = Utils.findRequiredViewAsType(source, R.id.tv_monthly_meal, "field 'tvMonthlyMeal'", TextView.class);
        target.tvMealPrice = Utils.findRequiredViewAsType(source, R.id.tv_meal_price, "field 'tvMealPrice'", TextView.class);
        target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InnerActivity target = this.target;
        // target is cleared first, so a second unbind hits this exception instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ryOutermost = null;
        target.tvCancel = null;
        target.tvOrderNumber = null;
        target.tvTime = null;
        target.sdvMeal = null;
        target.tvMonthlyMeal = null;
        target.tvMealPrice = null;
        target.tvTerm = null;
        target.tvType = null;

        // The anonymous listener holds the activity, so removing it stops the button from keeping
        // the activity reachable.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
