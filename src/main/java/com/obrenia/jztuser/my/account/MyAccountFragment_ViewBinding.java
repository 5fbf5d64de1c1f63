/*
 * Finds tvTime and tvType inside source, stores them on a MyAccountFragment, and sends clicks on
 * both to its onViewClicked through debouncing listeners. unbind can run once: it clears the
 * fields and removes both listeners.
 */
package com.obrenia.jztuser.my.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrenia.jztuser.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. null then marks the bindings as cleared.
     */
    private MyAccountFragment target;

    /**
     * view2131296697 holds the tv_time view and view2131296684 holds the tv_type view, so that
     * unbind can remove their listeners.
     */
    private View view2131296697;
    private View view2131296684;

    @UiThread
    public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view2131296697 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so rapid taps do not open a picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        view2131296684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyAccountFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvType = null;

        // Removing the listeners stops the views from keeping a reference to the fragment.
        view2131296697.setOnClickListener(null);
        view2131296697 = null;
        view2131296684.setOnClickListener(null);
        view2131296684 = null;
    }
}
