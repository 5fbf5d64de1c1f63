/*
 * Connects SucActivity to its layout: it looks up the three text views, stores them in the
 * activity's fields, and routes taps on tv_01 and tv_02 to the activity's click method. unbind
 * undoes all of it and may run only once.
 */
package com.obrenia.jztuser.tab1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrenia.jztuser.R;

public class SucActivity_ViewBinding implements Unbinder {
    private SucActivity target;

    private View tv01ClickView;
    private View tv02ClickView;

    @UiThread
    public SucActivity_ViewBinding(SucActivity target) {
        // With no root view given, the window's decor view is used, so every id in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SucActivity_ViewBinding(SucActivity target, View source) {
        this.target = target;

        target.tvSuc = Utils.findRequiredViewAsType(source, R.id.tv_suc, "field 'tvSuc'", TextView.class);
        View view;
        // A required lookup fails at once if the id is absent; the description names the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_01, "field 'tv01' and method 'click'");
        target.tv01 = Utils.castView(view, R.id.tv_01, "field 'tv01'", TextView.class);
        // The view is kept so that unbind can later detach its click listener.
        tv01ClickView = view;
        // The debouncing listener drops rapid repeat taps before they reach click, so a double tap
        // does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_02, "field 'tv02' and method 'click'");
        target.tv02 = Utils.castView(view, R.id.tv_02, "field 'tv02'", TextView.class);
        tv02ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SucActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSuc = null;
        target.tv01 = null;
        target.tv02 = null;

        // Removing the listeners stops later taps from reaching an activity whose fields have been
        // cleared.
        tv01ClickView.setOnClickListener(null);
        tv01ClickView = null;
        tv02ClickView.setOnClickListener(null);
        tv02ClickView = null;
    }
}
