/*
 * Connects OrderPreviewActivity's view fields to views found by id under a root view, and routes
 * taps on the meal-type row, the call row and the submit button to onViewClicked. The constructor
 * resolves every field at once, so a layout missing any listed id fails there rather than later.
 * unbind reverses this by nulling each field and detaching the three click listeners, and it can
 * succeed only once per binder.
 */
package com.obrenia.jztuser.manage.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrenia.jztuser.R;

/**
 * Holds the activity until unbind so the binding can be cleared a single time.
 */
public class OrderPreviewActivity_ViewBinding implements Unbinder {
    private OrderPreviewActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those fields before it removes
     * the click listeners from these views.
     */
    private View llMealTypeView;
    private View llCallView;
    private View tvSubmitView;

    @UiThread
    public OrderPreviewActivity_ViewBinding(OrderPreviewActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set before this binder is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPreviewActivity_ViewBinding(final OrderPreviewActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field in the given description
        // when the id is absent; the AsType form also throws when the view has another class.
        target.llUser = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tvMealName = Utils.findRequiredViewAsType(source, R.id.tv_meal_name, "field 'tvMealName'", TextView.class);
        target.tvMealTime = Utils.findRequiredViewAsType(source, R.id.tv_meal_time, "field 'tvMealTime'", TextView.class);
        target.tvAmPrice = Utils.findRequiredViewAsType(source, R.id.tv_am_price, "field 'tvAmPrice'", TextView.class);
        target.tvAmCount = Utils.findRequiredViewAsType(source, R.id.tv_am_count, "field 'tvAmCount'", TextView.class);
        target.llAm = Utils.findRequiredViewAsType(source, R.id.ll_am, "field 'llAm'", LinearLayout.class);
        target.tvPmPrice = Utils.findRequiredViewAsType(source, R.id.tv_pm_price, "field 'tvPmPrice'", TextView.class);
        target.tvPmCount = Utils.findRequiredViewAsType(source, R.id.tv_pm_count, "field 'tvPmCount'", TextView.class);
        target.llPm = Utils.findRequiredViewAsType(source, R.id.ll_pm, "field 'llPm'", LinearLayout.class);
        target.tvWmPrice = Utils.findRequiredViewAsType(source, R.id.tv_wm_price, "field 'tvWmPrice'", TextView.class);
        target.tvWmCount = Utils.findRequiredViewAsType(source, R.id.tv_wm_count, "field 'tvWmCount'", TextView.class);
        target.llWm = Utils.findRequiredViewAsType(source, R.id.ll_wm, "field 'llWm'", LinearLayout.class);
        target.tvMealType = Utils.findRequiredViewAsType(source, R.id.tv_meal_type, "field 'tvMealType'", TextView.class);
        View view;
        // Views that are both fields and click targets are found once, then cast for the field and
        // kept in a binder field so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.ll_meal_type, "field 'llMealType' and method 'onViewClicked'");
        target.llMealType = Utils.castView(view, R.id.ll_meal_type, "field 'llMealType'", LinearLayout.class);
        llMealTypeView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // next main-thread pass, so a quick double tap reaches onViewClicked once. This matters
        // most for submit, which sends an order each time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
        target.tvDeptPerson = Utils.findRequiredViewAsType(source, R.id.tv_dept_person, "field 'tvDeptPerson'", TextView.class);
        target.tvDeptCall = Utils.findRequiredViewAsType(source, R.id.tv_dept_call, "field 'tvDeptCall'", TextView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
        target.llCall = Utils.castView(view1, R.id.ll_call, "field 'llCall'", LinearLayout.class);
        llCallView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDeptAddress = Utils.findRequiredViewAsType(source, R.id.tv_dept_address, "field 'tvDeptAddress'", TextView.class);
        View view2;
        // The submit button uses the same pattern; its listener is what leads to newCommitPackage
        // through onViewClicked.
        view2 = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view2, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before the fields makes a second call hit the null check and throw
        // instead of touching released views.
        OrderPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the view tree.
        target.llUser = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.ivPicture = null;
        target.tvMealName = null;
        target.tvMealTime = null;
        target.tvAmPrice = null;
        target.tvAmCount = null;
        target.llAm = null;
        target.tvPmPrice = null;
        target.tvPmCount = null;
        target.llPm = null;
        target.tvWmPrice = null;
        target.tvWmCount = null;
        target.llWm = null;
        target.tvMealType = null;
        target.llMealType = null;
        target.tvDeptName = null;
        target.tvDeptPerson = null;
        target.tvDeptCall = null;
        target.llCall = null;
        target.tvDeptAddress = null;
        target.tvSubmit = null;

        // Listeners are removed so the views stop holding anonymous listeners that capture the
        // activity.
        llMealTypeView.setOnClickListener(null);
        llMealTypeView = null;
        llCallView.setOnClickListener(null);
        llCallView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
