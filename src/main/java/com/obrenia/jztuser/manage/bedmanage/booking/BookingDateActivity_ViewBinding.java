/*
 * Connects BookingDateActivity's fields to its views. The constructor finds the year, month, day
 * and confirm views under the window's decor view or a given root and assigns them to the fields.
 * Clicks on tv_sure go through a debouncing listener to onViewClicked. unbind() clears the fields
 * and that listener, and a second unbind throws.
 */
package com.obrenia.jztuser.manage.bedmanage.booking;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrenia.jztuser.R;

public class BookingDateActivity_ViewBinding implements Unbinder {
    private BookingDateActivity target;

    private View tvSureView;

    @UiThread
    public BookingDateActivity_ViewBinding(BookingDateActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookingDateActivity_ViewBinding(final BookingDateActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type.
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvMouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tvMouth'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        // The view is kept so unbind can remove its click listener.
        tvSureView = view;
        // DebouncingOnClickListener ignores a click that follows closely on the previous one, so a
        // rapid double tap does not confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookingDateActivity target = this.target;
        // Clearing target first means a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYear = null;
        target.tvMouth = null;
        target.tvDay = null;
        target.tvSure = null;

        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
