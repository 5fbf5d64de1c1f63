/*
 * Binds OpinionActivity's two edit fields and sends taps on them and on the submit view to its
 * click method. Each view is looked up once. A view that also fills a field is cast for it, and
 * each is kept in its own field so unbind can clear its listener. unbind clears the activity's
 * fields and removes all three listeners. A second unbind throws.
 */
package com.obrenia.jztuser.tab3;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrenia.jztuser.R;

public class OpinionActivity_ViewBinding implements Unbinder {
    private OpinionActivity target;

    private View view7f0900cd;
    private View view7f0900d5;
    private View view7f0903bd;

    @UiThread
    public OpinionActivity_ViewBinding(OpinionActivity target) {
        // Searches from the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ed_contact, "field 'edContact' and method 'click'");
        // castView reuses the view already found for the listener instead of looking it up again,
        // and fails if that view is not an EditText.
        target.edContact = Utils.castView(view, R.id.ed_contact, "field 'edContact'", EditText.class);
        view7f0900cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ed_say, "field 'edSay' and method 'click'");
        target.edSay = Utils.castView(view, R.id.ed_say, "field 'edSay'", EditText.class);
        view7f0900d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submission, "method 'click'");
        view7f0903bd = view;
        // DebouncingOnClickListener ignores a repeat tap that comes before the first is handled,
        // so one press submits once.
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
        OpinionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail the check above.
        this.target = null;

        target.edContact = null;
        target.edSay = null;

        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
        view7f0900d5.setOnClickListener(null);
        view7f0900d5 = null;
        view7f0903bd.setOnClickListener(null);
        view7f0903bd = null;
    }
}
