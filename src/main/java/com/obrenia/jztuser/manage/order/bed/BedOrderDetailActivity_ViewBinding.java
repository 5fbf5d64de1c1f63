/*
 * Connects BedOrderDetailActivity's fields to the views in its layout and sends clicks on tv_ask
 * to the activity's onViewClicked. The constructor finds each view once and writes it into the
 * activity's package-visible fields. unbind reverses this: it clears the fields and the click
 * listener, and it may run only once per binding.
 */
package com.obrenia.jztuser.manage.order.bed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrenia.jztuser.R;

public class BedOrderDetailActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, so a null value marks a binding that has already been released.
     */
    private BedOrderDetailActivity target;

    /**
     * Keeps the tv_ask view that received the listener, so unbind can detach that listener from
     * the same view later.
     */
    private View view7f0902ee;

    @UiThread
    public BedOrderDetailActivity_ViewBinding(BedOrderDetailActivity target) {
        // With no root given, the whole window's decor view is searched, so every id must be
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BedOrderDetailActivity_ViewBinding(final BedOrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView, so a layout change shows up here on binding rather than later as a null field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
        target.tvImp = Utils.findRequiredViewAsType(source, R.id.tv_imp, "field 'tvImp'", TextView.class);
        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
        target.tvBookTime = Utils.findRequiredViewAsType(source, R.id.tv_book_time, "field 'tvBookTime'", TextView.class);
        target.tvBookPhone = Utils.findRequiredViewAsType(source, R.id.tv_book_phone, "field 'tvBookPhone'", TextView.class);
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
        target.tvBedNumber = Utils.findRequiredViewAsType(source, R.id.tv_bed_number, "field 'tvBedNumber'", TextView.class);
        target.tvBedAddress = Utils.findRequiredViewAsType(source, R.id.tv_bed_address, "field 'tvBedAddress'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.llPriceName = Utils.findRequiredViewAsType(source, R.id.ll_price_name, "field 'llPriceName'", LinearLayout.class);
        target.llPriceValue = Utils.findRequiredViewAsType(source, R.id.ll_price_value, "field 'llPriceValue'", LinearLayout.class);
        View view;
        // One lookup serves both the field and the click handler. The description string names
        // both so a failure message covers either use.
        view = Utils.findRequiredView(source, R.id.tv_ask, "field 'tvAsk' and method 'onViewClicked'");
        target.tvAsk = Utils.castView(view, R.id.tv_ask, "field 'tvAsk'", TextView.class);
        view7f0902ee = view;
        // ButterKnife's debouncing listener filters out rapid repeat clicks before forwarding a
        // click to the activity.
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
        // The binding is copied into a local and cleared first, so a second unbind call fails on
        // the null check instead of clearing the fields twice.
        BedOrderDetailActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvContent = null;
        target.tvExp = null;
        target.tvImp = null;
        target.tvBookName = null;
        target.tvBookTime = null;
        target.tvBookPhone = null;
        target.tvPatientName = null;
        target.tvIdcard = null;
        target.tvDept = null;
        target.tvBedNumber = null;
        target.tvBedAddress = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.llPriceName = null;
        target.llPriceValue = null;
        target.tvAsk = null;

        // The listener is removed as well as the field reference, so the view no longer points
        // back into the activity.
        view7f0902ee.setOnClickListener(null);
        view7f0902ee = null;
    }
}
